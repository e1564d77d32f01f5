<%@ page contentType="text/html;charset=UTF-8" %>
<%@ taglib prefix="c" uri="http://java.sun.com/jsp/jstl/core" %>
<html><body>
<h3>总部进价促销查询</h3>
<p>今天：${nowDate}（日历 ${calendarL}）</p>
<form action="/prom/nondm/ho/searchPromotionMessage">
促销编号 <input name="promNo" value="${parm.promNo}"> 主题 <input name="subjName" value="<c:out value="${parm.subjName}"/>">
部类 <input name="catlgId" value="${parm.catlgId}"> 单元类型 <input name="unitType" value="${parm.unitType}">
单元编号 <input name="unitNo" value="${parm.unitNo}"><br>
采购开始日期 <input name="buyBeginDateStart" value="${parm.buyBeginDateStart}"> ~ <input name="buyBeginDateEnd" value="${parm.buyBeginDateEnd}">
采购结束日期 <input name="buyEndDateStart" value="${parm.buyEndDateStart}"> ~ <input name="buyEndDateEnd" value="${parm.buyEndDateEnd}"> (yyyy-MM-dd)
每页 <input name="pageSize" value="${page.pageSize}"> <button>查询</button>
</form>
<p><a href="/prom/nondm/ho/createPromotionPage?parm=%7B%7D">新建促销</a></p>
<form action="/prom/nondm/ho/searchHOPromPricesAction">促销的单元 (JSON) <input name="promNo"> <button>显示</button></form>
</body></html>

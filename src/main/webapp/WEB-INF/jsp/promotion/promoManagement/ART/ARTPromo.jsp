<%@ page contentType="text/html;charset=UTF-8" %>
<%@ taglib prefix="c" uri="http://java.sun.com/jsp/jstl/core" %>
<%@ taglib prefix="fmt" uri="http://java.sun.com/jsp/jstl/fmt" %>
<html lang="${calendarL}"><head><title>ART促销查询</title></head><body>
<h1>ART促销查询</h1>
<c:if test="${jump == 'jump'}"><p>返回第${page.pageNo}页（每页${page.pageSize}条）</p></c:if>
<form action="/prom/nondm/art/searchARTPromoList" method="post">
<c:forEach var="f" items="promNo,subjName,catlgId,unitType,unitNo,pricePromType">${f} <input name="${f}" value="<c:out value='${promART[f]}'/>"><br></c:forEach>
<c:forEach var="d" items="buyBeginDateStart,buyBeginDateEnd,buyEndDateStart,buyEndDateEnd,promBeginDateStart,promBeginDateEnd,promEndDateStart,promEndDateEnd">${d} <input name="${d}" value="<fmt:formatDate value='${promART[d]}' pattern='yyyy-MM-dd'/>"><br></c:forEach>
PNo <input name="PNo" value="${page.pageNo}"> PSize <input name="PSize" value="${page.pageSize}">
<button>查询</button>
</form>
<a href="/prom/nondm/art/createARTPromo">新建ART促销</a>
</body></html>

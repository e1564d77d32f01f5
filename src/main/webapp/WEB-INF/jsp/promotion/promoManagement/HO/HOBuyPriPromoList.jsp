<%@ page contentType="text/html;charset=UTF-8" %>
<%@ taglib prefix="c" uri="http://java.sun.com/jsp/jstl/core" %>
<html><body>
<h3>Head-office buy-price promotions</h3>
<p>Today: ${nowDate} (calendar ${calendarL})</p>
<form action="/prom/nondm/ho/searchPromotionMessage">
Promotion no <input name="promNo" value="${parm.promNo}"> Subject <input name="subjName" value="<c:out value="${parm.subjName}"/>">
Section <input name="catlgId" value="${parm.catlgId}"> Unit type <input name="unitType" value="${parm.unitType}">
Unit no <input name="unitNo" value="${parm.unitNo}"><br>
Buy begin from <input name="buyBeginDateStart" value="${parm.buyBeginDateStart}"> to <input name="buyBeginDateEnd" value="${parm.buyBeginDateEnd}">
Buy end from <input name="buyEndDateStart" value="${parm.buyEndDateStart}"> to <input name="buyEndDateEnd" value="${parm.buyEndDateEnd}"> (yyyy-MM-dd)
Page size <input name="pageSize" value="${page.pageSize}"> <button>Search</button>
</form>
<p><a href="/prom/nondm/ho/createPromotionPage?parm=%7B%7D">New promotion</a></p>
<form action="/prom/nondm/ho/searchHOPromPricesAction">Units of promotion (JSON) <input name="promNo"> <button>Show</button></form>
</body></html>

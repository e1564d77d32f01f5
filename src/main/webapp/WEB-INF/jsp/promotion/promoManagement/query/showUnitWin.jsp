<%@ page contentType="text/html;charset=UTF-8" %>
<%@ taglib prefix="c" uri="http://java.sun.com/jsp/jstl/core" %>
<html lang="${calendarL}"><head><title>选择促销单元</title></head><body>
<form action="/prom/nondm/store/showUnitData" target="units">
<input type="hidden" name="flag" value="${flag}"><input type="hidden" name="pageSize" value="${page.pageSize}">
<c:forEach var="f" items="unitType,catlgId,storeNo,pricePromType,itemNo,itemName">${f} <input name="${f}" value="<c:out value='${requestScope[f]}'/>" size="8"> </c:forEach>
<button>查询单元</button></form>
<iframe name="units" width="100%" height="400"></iframe>
<c:if test="${not empty page.result}">
<table border="1"><tr><th>单元编号</th><th>单元名称</th></tr>
<c:forEach var="u" items="${page.result}"><tr><td>${u.clstrId}</td><td>${u.clstrName}</td></tr></c:forEach>
</table>
</c:if>
<c:if test="${flag == 'promART'}">
<form action="/prom/nondm/art/newGetARTJsonData" method="post">${isSearch}
<c:forEach var="f" items="unitType,catlgId,buyStartDate,buyEndDate,promStartDate,promEndDate,promNo,singleUnitNo"><input type="hidden" name="${f}" value="<c:out value='${requestScope[f]}'/>"></c:forEach>
<input type="hidden" name="promType" value="${pricePromType}">
unitNo <input name="unitNo"> <button>取单元商品与门店</button></form>
</c:if>
</body></html>

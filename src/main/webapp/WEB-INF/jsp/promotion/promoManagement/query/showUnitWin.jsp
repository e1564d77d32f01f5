<%@ page contentType="text/html;charset=UTF-8" %>
<%@ taglib prefix="c" uri="http://java.sun.com/jsp/jstl/core" %>
<html><body>
<form action="/prom/nondm/store/showUnitData" target="units">
<c:forEach items="unitType,catlgId,storeNo,pricePromType" var="k">${k} <input name="${k}" value="${requestScope[k]}" size="8"> </c:forEach>
<input type="hidden" name="flag" value="${flag}"><input type="hidden" name="pageSize" value="${page.pageSize}">
商品号 <input name="itemNo" size="8"> 商品名 <input name="itemName"> <button>查询</button></form>
<iframe name="units" width="100%" height="400"></iframe>
</body></html>

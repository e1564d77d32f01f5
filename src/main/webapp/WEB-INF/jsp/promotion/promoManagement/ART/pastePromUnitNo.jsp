<%@ page contentType="text/html;charset=UTF-8" %>
<%@ taglib prefix="c" uri="http://java.sun.com/jsp/jstl/core" %>
<html lang="${calendarL}"><head><title>粘贴促销单元</title></head><body>
<form action="/prom/nondm/art/getARTJsonData" method="post">
<c:forEach var="f" items="unitNo,unitType,catlgId,promType">${f} <input name="${f}"> </c:forEach>
<button>查询单元</button></form>
</body></html>

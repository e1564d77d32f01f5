<%@ page contentType="text/html;charset=UTF-8" %>
<%@ taglib prefix="c" uri="http://java.sun.com/jsp/jstl/core" %>
<html lang="${calendarL}"><head><title>商品</title></head><body>
<p>${flag} ${basiecInfo}</p>
<table border="1"><tr><th>商品编号</th><th>商品名称</th><th>状态</th></tr>
<c:forEach var="i" items="${itemList}"><tr><td>${i.itemNo}</td><td><c:out value="${i.itemName}"/></td><td>${i.status}</td></tr></c:forEach>
</table></body></html>

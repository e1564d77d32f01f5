<%@ page contentType="text/html;charset=UTF-8" %>
<%@ taglib prefix="c" uri="http://java.sun.com/jsp/jstl/core" %>
<html><body>
<h1>Midsize groups</h1>
<table border="1">
<tr><th>Id</th><th>No</th><th>Name</th><th>Group</th><th></th></tr>
<c:forEach items="${page.result}" var="m">
<tr><td>${m.catlgId}</td><td>${m.code}</td><td>${m.name}</td><td>${m.grpNo} ${m.grpName}</td>
<td><a href="/catalog/getMidGroupExtInfo?midGroupId=${m.catlgId}">Control</a> <a href="/catalog/midsizeMessagesAction?midsizeCode=${m.catlgId}">JSON</a>
<a href="/catalog/updateMidGroup?midGroupId=${m.catlgId}">Edit</a>
<form method="post" action="/catalog/deleteMidsizeAction"><input type="hidden" name="midsizeCode" value="${m.catlgId}"><button>Delete</button></form></td></tr>
</c:forEach>
</table>
<%@ include file="pager.jspf" %>
</body></html>

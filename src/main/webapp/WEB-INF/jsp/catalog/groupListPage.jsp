<%@ page contentType="text/html;charset=UTF-8" %>
<%@ taglib prefix="c" uri="http://java.sun.com/jsp/jstl/core" %>
<html><body>
<h1>Groups</h1>
<table border="1">
<tr><th>Id</th><th>No</th><th>Name</th><th>Section</th><th>Idle days</th><th></th></tr>
<c:forEach items="${page.result}" var="g">
<tr><td>${g.catlgId}</td><td>${g.catlgNo}</td><td>${g.name}</td><td>${g.secName}</td><td>${g.idleDays}</td>
<td><a href="/catalog/getGroupExtInfo?groupCode=${g.catlgId}">Control</a> <a href="/catalog/updateGroup?catlgId=${g.catlgId}">Edit</a>
<form method="post" action="/catalog/deleteGroupAction"><input type="hidden" name="groupCode" value="${g.catlgId}"><button>Delete</button></form></td></tr>
</c:forEach>
</table>
<%@ include file="pager.jspf" %>
</body></html>

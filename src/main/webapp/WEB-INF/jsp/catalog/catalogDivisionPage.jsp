<%@ page contentType="text/html;charset=UTF-8" %>
<%@ taglib prefix="c" uri="http://java.sun.com/jsp/jstl/core" %>
<html><body>
<h1>Divisions</h1>
<p><a href="/catalog/createSection">New section</a> | <a href="/catalog/sectionForm">Pick a section</a></p>
<table border="1">
<tr><th>Id</th><th>No</th><th>Name</th><th></th></tr>
<c:forEach items="${divisionList}" var="d">
<tr><td>${d.catlgId}</td><td>${d.catlgNo}</td><td>${d.name}</td><td><a href="/catalog/getSectionByPage?divisionId=${d.catlgId}">Sections</a></td></tr>
</c:forEach>
</table>
</body></html>

<%@ page contentType="text/html;charset=UTF-8" %>
<%@ taglib prefix="c" uri="http://java.sun.com/jsp/jstl/core" %>
<html><body>
<h3>Create a sub-group</h3>
<form action="/catalog/doCreateSubGroup" method="post">
Division <select name="divisionId"><c:forEach items="${divisionList}" var="d"><option value="${d.catlgId}">${d.catlgNo} ${d.name}</option></c:forEach></select>
Midsize group id <input name="parentId"><br>
No. <input name="catlgNo"> Name <input name="name"> <input type="submit" value="Save">
</form>
</body></html>

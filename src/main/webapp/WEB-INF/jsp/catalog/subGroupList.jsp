<%@ page contentType="text/html;charset=UTF-8" %>
<%@ taglib prefix="c" uri="http://java.sun.com/jsp/jstl/core" %>
<html><body>
<h3>Sub-groups</h3>
<form action="/catalog/subGroupListPage">
Division <select name="divisionId"><option value=""></option>
<c:forEach items="${divisionList}" var="d"><option value="${d.catlgId}">${d.catlgNo} ${d.name}</option></c:forEach></select>
Section id <input name="sectionId"> Group id <input name="groupId"> Midsize group id <input name="midsizeId">
No. <input name="catlgNo"> Name <input name="name"> <input type="submit" value="Search">
</form>
<a href="/catalog/createSubGroup">Create a sub-group</a>
</body></html>

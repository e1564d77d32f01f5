<%@ page contentType="text/html;charset=UTF-8" %>
<%@ taglib prefix="c" uri="http://java.sun.com/jsp/jstl/core" %>
<html><head><script src="/js/catalog.js"></script></head><body>
<h1>Groups</h1>
<form action="/catalog/groupListPage">
Division <select name="divisionId" onchange="fillSelect('/catalog/groupShowSectionAction?divisionId=' + this.value, 'sectionId')"><option value=""></option>
<c:forEach items="${divisionList}" var="d"><option value="${d.catlgId}">${d.catlgNo} ${d.name}</option></c:forEach></select>
Section <select name="sectionId"><option value=""></option></select>
No <input name="catlgNo"> Name <input name="name">
<button>Search</button>
</form>
<p><a href="/catalog/createGroup">New group</a></p>
</body></html>

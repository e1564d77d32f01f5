<%@ page contentType="text/html;charset=UTF-8" %>
<%@ taglib prefix="c" uri="http://java.sun.com/jsp/jstl/core" %>
<html><head><script src="/js/catalog.js"></script></head><body>
<h3>Create a sub-group</h3>
<form action="/catalog/doCreateSubGroup" method="post">
Division <select name="divisionId" onchange="fillSelect('/catalog/groupShowSectionAction?divisionId=' + this.value, 'sectionId', 'groupId', 'parentId')"><option value=""></option>
<c:forEach items="${divisionList}" var="d"><option value="${d.catlgId}">${d.catlgNo} ${d.name}</option></c:forEach></select>
Section <select name="sectionId" onchange="fillSelect('/catalog/midsizeShowGroupAction?sectionId=' + this.value, 'groupId', 'parentId')"><option value=""></option></select>
Group <select name="groupId" onchange="fillSelect('/catalog/subShowMidsizeAction?gourpCode=' + this.value, 'parentId')"><option value=""></option></select>
Midsize group <select name="parentId"><option value=""></option></select><br>
No. <input name="catlgNo"> Name <input name="name"> <input type="submit" value="Save">
</form>
</body></html>

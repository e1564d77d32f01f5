<%@ page contentType="text/html;charset=UTF-8" %>
<%@ taglib prefix="c" uri="http://java.sun.com/jsp/jstl/core" %>
<html><body>
<h1>${action == 'update' ? 'Edit' : 'New'} section</h1>
<form method="post" action="/catalog/${action == 'update' ? 'doUpdateSection' : 'doCreateSection'}">
<input type="hidden" name="catlgId" value="${sectionInfoVO.catlgId}">
Division <select name="parentId"><c:forEach items="${divisionList}" var="d">
<option value="${d.catlgId}" ${d.catlgId == sectionInfoVO.parentId ? 'selected' : ''}>${d.catlgNo} ${d.name}</option></c:forEach></select><br>
No <input name="catlgNo" value="${sectionInfoVO.catlgNo}"><br>
Name <input name="name" value="${sectionInfoVO.name}"><br>
Idle days <input name="idleDays" value="${sectionInfoVO.idleDays}"><br>
<button>Save</button>
</form>
</body></html>

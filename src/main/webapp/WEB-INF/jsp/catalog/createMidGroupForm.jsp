<%@ page contentType="text/html;charset=UTF-8" %>
<%@ taglib prefix="c" uri="http://java.sun.com/jsp/jstl/core" %>
<html><head><script src="/js/catalog.js"></script></head><body>
<h1>New midsize group</h1>
<form method="post" action="/catalog/doCreateMidGroup">
Division <select name="divisionId" onchange="fillSelect('/catalog/groupShowSectionAction?divisionId=' + this.value, 'sectionId', 'groupId')"><option value=""></option>
<c:forEach items="${divisionList}" var="d"><option value="${d.catlgId}">${d.catlgNo} ${d.name}</option></c:forEach></select><br>
Section <select name="sectionId" onchange="fillSelect('/catalog/midsizeShowGroupAction?sectionId=' + this.value, 'groupId')"><option value=""></option></select><br>
Group <select name="groupId"><option value=""></option></select><br>
No <input name="code"><br>
Name <input name="name"><br>
Idle days <input name="idleDays"><br>
<button>Save</button>
</form>
</body></html>

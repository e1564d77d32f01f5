<%@ page contentType="text/html;charset=UTF-8" %>
<%@ taglib prefix="c" uri="http://java.sun.com/jsp/jstl/core" %>
<html><head><script src="/js/catalog.js"></script></head><body>
<h3>Update sub-group ${subGroupVO.catlgNo} (${subGroupVO.divNo} / ${subGroupVO.secNo} / ${subGroupVO.grpNo} / ${subGroupVO.midNo})</h3>
<form action="/catalog/doUpdateSubGroup" method="post">
<input type="hidden" name="catlgId" value="${subGroupVO.catlgId}">
Move: Division <select name="divisionId" onchange="fillSelect('/catalog/groupShowSectionAction?divisionId=' + this.value, 'sectionId', 'groupId', 'parentId')"><option value=""></option>
<c:forEach items="${divisionList}" var="d"><option value="${d.catlgId}">${d.catlgNo} ${d.name}</option></c:forEach></select>
Section <select name="sectionId" onchange="fillSelect('/catalog/midsizeShowGroupAction?sectionId=' + this.value, 'groupId', 'parentId')"><option value=""></option></select>
Group <select name="groupId" onchange="fillSelect('/catalog/subShowMidsizeAction?gourpCode=' + this.value, 'parentId')"><option value=""></option></select>
Midsize group <select name="parentId"><option value="${subGroupVO.parentId}">${subGroupVO.midNo} (unchanged)</option></select><br>
No. <input name="catlgNo" value="${subGroupVO.catlgNo}"> Name <input name="name" value="${subGroupVO.name}"> <input type="submit" value="Save">
</form>
</body></html>

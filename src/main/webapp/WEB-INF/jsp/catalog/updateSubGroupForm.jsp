<%@ page contentType="text/html;charset=UTF-8" %>
<%@ taglib prefix="c" uri="http://java.sun.com/jsp/jstl/core" %>
<html><body>
<h3>Update sub-group ${subGroupVO.catlgNo}</h3>
<form action="/catalog/doUpdateSubGroup" method="post">
<input type="hidden" name="catlgId" value="${subGroupVO.catlgId}">
Division <select name="divisionId"><c:forEach items="${divisionList}" var="d"><option value="${d.catlgId}" ${d.catlgNo == subGroupVO.divNo ? 'selected' : ''}>${d.catlgNo} ${d.name}</option></c:forEach></select>
Section ${subGroupVO.secNo} Group ${subGroupVO.grpNo} Midsize group ${subGroupVO.midNo} (id <input name="parentId" value="${subGroupVO.parentId}">)<br>
No. <input name="catlgNo" value="${subGroupVO.catlgNo}"> Name <input name="name" value="${subGroupVO.name}"> <input type="submit" value="Save">
</form>
</body></html>

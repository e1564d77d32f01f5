<%@ page contentType="text/html;charset=UTF-8" %>
<%@ taglib prefix="c" uri="http://java.sun.com/jsp/jstl/core" %>
<html><body>
<h1>Edit group ${groupVO.catlgId} (section ${groupVO.secName})</h1>
<form method="post" action="/catalog/doUpdataGroup">
<input type="hidden" name="catlgId" value="${groupVO.catlgId}">
No <input name="catlgNo" value="${groupVO.catlgNo}"><br>
Name <input name="name" value="${groupVO.name}"><br>
Idle days <input name="idleDays" value="${groupVO.idleDays}"><br>
<button>Save</button>
</form>
</body></html>

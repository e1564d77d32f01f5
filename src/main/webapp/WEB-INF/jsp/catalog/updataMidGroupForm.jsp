<%@ page contentType="text/html;charset=UTF-8" %>
<%@ taglib prefix="c" uri="http://java.sun.com/jsp/jstl/core" %>
<html><body>
<h1>Edit midsize group ${midsizeGroupVO.catlgId} (group ${midsizeGroupVO.grpNo} ${midsizeGroupVO.grpName})</h1>
<form method="post" action="/catalog/doUpdateMidGroup">
<input type="hidden" name="catlgId" value="${midsizeGroupVO.catlgId}">
No <input name="code" value="${midsizeGroupVO.code}"><br>
Name <input name="name" value="${midsizeGroupVO.name}"><br>
Idle days <input name="idleDays" value="${idleDays}"><br>
<button>Save</button>
</form>
</body></html>

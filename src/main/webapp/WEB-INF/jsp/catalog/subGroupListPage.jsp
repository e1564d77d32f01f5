<%@ page contentType="text/html;charset=UTF-8" %>
<%@ taglib prefix="c" uri="http://java.sun.com/jsp/jstl/core" %>
<html><body>
<table border="1"><tr><th>Division</th><th>Section</th><th>Group</th><th>Midsize group</th><th>No.</th><th>Name</th><th></th></tr>
<c:forEach items="${page.result}" var="r"><tr><td>${r.divNo}</td><td>${r.secNo}</td><td>${r.grpNo}</td><td>${r.midNo}</td><td>${r.catlgNo}</td><td>${r.name}</td>
<td><a href="/catalog/updateSubGroup?subGroupId=${r.catlgId}">update</a> <a href="/catalog/getSubGroupExtInfo?groupCode=${r.catlgId}">regions</a> <a href="/catalog/deleteSubGroupAction?subCode=${r.catlgId}">delete</a></td></tr></c:forEach>
</table>
<%@ include file="pager.jspf" %>
</body></html>

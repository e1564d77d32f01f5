<%@ page contentType="text/html;charset=UTF-8" %>
<%@ taglib prefix="c" uri="http://java.sun.com/jsp/jstl/core" %>
<html><body>
<table border="1"><tr><th>Region</th><th>Division</th><th>Section</th><th>Group</th><th>Midsize group</th><th>Sub-group</th><th>Name</th><th>Control type</th><th>Value</th></tr>
<c:forEach items="${page.result}" var="r"><tr><td>${r.regnNo}</td><td>${r.divNo}</td><td>${r.secNo}</td><td>${r.grpNo}</td><td>${r.midNo}</td><td>${r.catlgNo}</td><td>${r.name}</td><td>${r.ctrlType}</td><td>${r.ctrlVal}</td></tr></c:forEach>
</table>
<%@ include file="pager.jspf" %>
</body></html>

<%@ page contentType="text/html;charset=UTF-8" %>
<%@ taglib prefix="c" uri="http://java.sun.com/jsp/jstl/core" %>
<html><body>
<h1>Group control record</h1>
<c:choose><c:when test="${empty grpCtrlVOs}"><p>No control record.</p></c:when>
<c:otherwise><p>Group ${grpCtrlVOs.catlgId}: idle days ${grpCtrlVOs.idleDays}</p></c:otherwise></c:choose>
</body></html>

<%@ page contentType="text/html;charset=UTF-8" %>
<%@ taglib prefix="c" uri="http://java.sun.com/jsp/jstl/core" %>
<html><body>
<h1>Midsize group control record</h1>
<c:choose><c:when test="${empty midGrpCtrlVO}"><p>No control record.</p></c:when>
<c:otherwise><p>Midsize group ${midGrpCtrlVO.catlgId}: idle days ${midGrpCtrlVO.idleDays}</p></c:otherwise></c:choose>
</body></html>

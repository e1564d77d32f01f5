<%@ page contentType="text/html;charset=UTF-8" %>
<%@ taglib prefix="c" uri="http://java.sun.com/jsp/jstl/core" %>
<html><body>
<h1>中分类控制记录</h1>
<c:choose><c:when test="${empty midGrpCtrlVO}"><p>没有控制记录。</p></c:when>
<c:otherwise><p>中分类 ${midGrpCtrlVO.catlgId}：闲置天数 ${midGrpCtrlVO.idleDays}</p></c:otherwise></c:choose>
</body></html>

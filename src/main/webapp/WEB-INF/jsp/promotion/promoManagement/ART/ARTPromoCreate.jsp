<%@ page contentType="text/html;charset=UTF-8" %>
<%@ taglib prefix="c" uri="http://java.sun.com/jsp/jstl/core" %>
<html lang="${calendarL}"><head><title>新建ART促销</title></head><body>
<h1>新建ART促销</h1>
<%-- a section chosen in showCatlgWin comes as the parameters catlgId and catlgName; else the first section --%>
<c:if test="${not empty param.catlgId}"><c:set var="catlg" value="${param}"/></c:if>
<p>部类 <c:out value="${catlg.catlgId} ${catlg.catlgName}"/></p>
<c:set var="toDoFlag" value="create"/>
<%@ include file="saveForm.jspf" %>
</body></html>

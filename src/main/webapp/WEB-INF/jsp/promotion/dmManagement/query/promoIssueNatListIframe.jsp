<%@ page contentType="text/html;charset=UTF-8" %>
<%@ taglib prefix="c" uri="http://java.sun.com/jsp/jstl/core" %>
<%@ taglib prefix="fmt" uri="http://java.sun.com/jsp/jstl/fmt" %>
<html><body>
<c:set var="action" value="/promotion/DMManagement/searchPeriodToTheTopicAction"/>
<c:set var="rows" value="${page.result}"/>
<%@ include file="themeRows.jspf" %>
</body></html>

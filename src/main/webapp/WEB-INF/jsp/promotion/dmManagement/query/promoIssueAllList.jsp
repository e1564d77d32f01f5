<%@ page contentType="text/html;charset=UTF-8" %>
<%@ taglib prefix="c" uri="http://java.sun.com/jsp/jstl/core" %>
<%@ taglib prefix="fmt" uri="http://java.sun.com/jsp/jstl/fmt" %>
<html><body>
<c:set var="action" value="/promotion/DMManagement/promoIssueAllList"/>
<%-- promThemeVOList is the rows when the search gave rows, otherwise a single empty search VO --%>
<c:if test="${not empty page.result}"><c:set var="rows" value="${promThemeVOList}"/></c:if>
<%@ include file="themeRows.jspf" %>
</body></html>

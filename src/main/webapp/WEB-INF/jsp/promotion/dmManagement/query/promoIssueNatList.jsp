<%@ page contentType="text/html;charset=UTF-8" %>
<%@ taglib prefix="c" uri="http://java.sun.com/jsp/jstl/core" %>
<html><body><h3>促销期数查询</h3>
<c:set var="action" value="/promotion/DMManagement/searchPeriodToTheTopicAction"/>
<%@ include file="/WEB-INF/jsp/promotion/dmManagement/query/themeForm.jspf" %>
</body></html>

<%@ page contentType="text/html;charset=UTF-8" %>
<%@ taglib prefix="c" uri="http://java.sun.com/jsp/jstl/core" %>
<html><body><h3>全国促销信息发布</h3>
<c:set var="action" value="/promotion/DMManagement/promoIssueAllList"/>
<%@ include file="/WEB-INF/jsp/promotion/dmManagement/query/themeForm.jspf" %>
</body></html>

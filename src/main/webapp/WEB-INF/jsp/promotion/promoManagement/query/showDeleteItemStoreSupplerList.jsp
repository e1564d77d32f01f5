<%@ page contentType="text/html;charset=UTF-8" %>
<%@ taglib prefix="c" uri="http://java.sun.com/jsp/jstl/core" %>
<html><body>
<c:set var="rows" value="${itemList}"/>
<%@ include file="../Store/items.jspf" %>
</body></html>

<%@ page contentType="text/html;charset=UTF-8" %>
<%@ taglib prefix="c" uri="http://java.sun.com/jsp/jstl/core" %>
<html><body>
<p>类型 ${pricePromType}; 采购已开始 ${buyBegin}; 售价已开始 ${sellBegin}</p>
<c:set var="rows" value="${itemStoreList}"/>
<%@ include file="items.jspf" %>
</body></html>

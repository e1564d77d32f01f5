<%@ page contentType="text/html;charset=UTF-8" %>
<%@ taglib prefix="c" uri="http://java.sun.com/jsp/jstl/core" %>
<html><body>
<p>Unit type ${unitType}, unit ${promStoreItemVO.promUnitNo}; order ${orderStr}</p>
<table border="1"><tr><th>Item</th><th>Name</th><th>Status</th></tr>
<c:forEach items="${itemList}" var="i"><tr><td>${i.itemNo}</td><td><c:out value="${i.itemName}"/></td><td>${i.status}</td></tr></c:forEach>
</table>
<jsp:include page="prom_item_store.jsp"/>
</body></html>

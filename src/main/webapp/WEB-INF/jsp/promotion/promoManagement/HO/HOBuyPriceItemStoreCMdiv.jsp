<%@ page contentType="text/html;charset=UTF-8" %>
<%@ taglib prefix="c" uri="http://java.sun.com/jsp/jstl/core" %>
<html><body>
<p>单元类型 ${unitType}，单元 ${promStoreItemVO.promUnitNo}；排序 ${orderStr}</p>
<table border="1"><tr><th>商品编号</th><th>商品名称</th><th>状态</th></tr>
<c:forEach items="${itemList}" var="i"><tr><td>${i.itemNo}</td><td><c:out value="${i.itemName}"/></td><td>${i.status}</td></tr></c:forEach>
</table>
<jsp:include page="prom_item_store.jsp"/>
</body></html>

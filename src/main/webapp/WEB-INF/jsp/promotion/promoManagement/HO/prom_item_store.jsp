<%@ page contentType="text/html;charset=UTF-8" %>
<%@ taglib prefix="c" uri="http://java.sun.com/jsp/jstl/core" %>
<html><body>
<p>Item ${promStoreItemVO.itemNo}, unit ${promStoreItemVO.promUnitNo}; items ${itemNoList}; order ${orderStr}</p>
<table border="1"><tr><th>Item</th><th>Store</th><th>Supplier</th><th>Normal buy</th><th>Normal sell</th><th>Promotion buy</th></tr>
<c:forEach items="${empty itemStoreList ? storeList : itemStoreList}" var="r"><tr><td>${r.itemNo} <c:out value="${r.itemName}"/></td>
<td>${r.storeNo} <c:out value="${r.storeName}"/></td><td>${r.promSupNo}</td><td>${r.normBuyPrice}</td><td>${r.normSellPrice}</td><td>${r.promBuyPrice}</td></tr></c:forEach>
</table>
</body></html>

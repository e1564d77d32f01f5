<%@ page contentType="text/html;charset=UTF-8" %>
<%@ taglib prefix="c" uri="http://java.sun.com/jsp/jstl/core" %>
<html><body>
<p>Promotion ${promStoreItemVO.promSubjId}, unit ${promStoreItemVO.unitType} / ${promStoreItemVO.promUnitNo}; may update: ${checkUpdate}; show ${show}; order ${orderStr}</p>
<table border="1"><tr><th>Item</th><th>Name</th><th>Store</th><th>Name</th><th>Supplier</th><th>Normal buy</th><th>Normal sell</th><th>Promotion buy</th></tr>
<c:forEach items="${itemStoreList}" var="r"><tr><td>${r.itemNo}</td><td><c:out value="${r.itemName}"/></td><td>${r.storeNo}</td>
<td><c:out value="${r.storeName}"/></td><td>${r.promSupNo}</td><td>${r.normBuyPrice}</td><td>${r.normSellPrice}</td><td>${r.promBuyPrice}</td></tr></c:forEach>
</table>
</body></html>

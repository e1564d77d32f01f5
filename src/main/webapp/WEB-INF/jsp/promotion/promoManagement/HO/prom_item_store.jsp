<%@ page contentType="text/html;charset=UTF-8" %>
<%@ taglib prefix="c" uri="http://java.sun.com/jsp/jstl/core" %>
<html><body>
<p>商品 ${promStoreItemVO.itemNo}，单元 ${promStoreItemVO.promUnitNo}；商品编号 ${itemNoList}；排序 ${orderStr}</p>
<table border="1"><tr><th>商品</th><th>门店</th><th>供应商</th><th>正常进价</th><th>正常售价</th><th>促销进价</th></tr>
<c:forEach items="${empty itemStoreList ? storeList : itemStoreList}" var="r"><tr><td>${r.itemNo} <c:out value="${r.itemName}"/></td>
<td>${r.storeNo} <c:out value="${r.storeName}"/></td><td>${r.promSupNo}</td><td>${r.normBuyPrice}</td><td>${r.normSellPrice}</td><td>${r.promBuyPrice}</td></tr></c:forEach>
</table>
</body></html>

<%@ page contentType="text/html;charset=UTF-8" %>
<%@ taglib prefix="c" uri="http://java.sun.com/jsp/jstl/core" %>
<html><body>
<p>促销 ${promStoreItemVO.promSubjId}，单元 ${promStoreItemVO.unitType} / ${promStoreItemVO.promUnitNo}；可修改：${checkUpdate}；显示 ${show}；排序 ${orderStr}</p>
<table border="1"><tr><th>商品编号</th><th>商品名称</th><th>门店编号</th><th>门店名称</th><th>供应商</th><th>正常进价</th><th>正常售价</th><th>促销进价</th></tr>
<c:forEach items="${itemStoreList}" var="r"><tr><td>${r.itemNo}</td><td><c:out value="${r.itemName}"/></td><td>${r.storeNo}</td>
<td><c:out value="${r.storeName}"/></td><td>${r.promSupNo}</td><td>${r.normBuyPrice}</td><td>${r.normSellPrice}</td><td>${r.promBuyPrice}</td></tr></c:forEach>
</table>
</body></html>

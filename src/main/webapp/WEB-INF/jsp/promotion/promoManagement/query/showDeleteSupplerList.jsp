<%@ page contentType="text/html;charset=UTF-8" %>
<%@ taglib prefix="c" uri="http://java.sun.com/jsp/jstl/core" %>
<html lang="${calendarL}"><head><title>门店供应商</title></head><body>
<p>单元 ${unitNo}，部类 ${catlgId}，商品 ${itemNo} ${flag}</p>
<table border="1"><tr><th>门店</th><th>商品</th><th>供应商</th><th>采购价</th><th>售价</th></tr>
<c:forEach var="s" items="${storelist}"><tr><td>${s.storeNo}<c:if test="${flag == 'promART'}"> ${s.storeName}</c:if></td><td>${s.itemNo}</td>
<td><c:choose><c:when test="${flag == 'promART'}">${s.stMainSupNo} ${s.mainComName}</c:when><c:otherwise>${s.promSupNo}</c:otherwise></c:choose></td>
<td>${s.normBuyPrice}</td><td>${s.normSellPrice}</td></tr></c:forEach>
</table></body></html>

<%@ page contentType="text/html;charset=UTF-8" %>
<%@ taglib prefix="c" uri="http://java.sun.com/jsp/jstl/core" %>
<html lang="${calendarL}"><head><title>商品门店供应商</title></head><body>
<p>单元 ${unitNo}（类型 ${unitType}），部类 ${catlgId}，促销类型 ${promType}，显示 ${show}</p>
<table border="1"><tr><th>商品</th><th>门店</th><th>促销供应商</th><th>采购价</th><th>售价</th><th>促销采购价</th></tr>
<c:forEach var="s" items="${storelist}"><tr><td>${s.itemNo}</td><td>${s.storeNo}</td><td>${s.promSupNo}</td><td>${s.normBuyPrice}</td><td>${s.normSellPrice}</td><td>${s.promBuyPrice}</td></tr></c:forEach>
</table></body></html>

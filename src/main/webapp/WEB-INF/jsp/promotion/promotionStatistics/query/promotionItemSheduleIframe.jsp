<%@ page contentType="text/html;charset=UTF-8" %>
<%@ taglib prefix="c" uri="http://java.sun.com/jsp/jstl/core" %>
<html><body>期间 ${beginDate} - ${endDate}
<table border="1"><tr><th>促销期数</th><th>门店</th><th>采购期间</th><th>促销进价</th><th>正常进价</th><th>促销期间</th><th>促销售价</th><th>正常售价</th></tr>
<c:forEach items="${promItemPeriodsArr}" var="p"><tr><td>${p.promNo}</td><td>${p.storeNo}-<c:out value="${p.storeName}"/></td>
<td>${p.buyBeginDateStr} - ${p.buyEndDateStr}</td><td>${p.promBuyPrice}</td><td>${p.normBuyPrice}</td>
<td>${p.promBeginDateStr} - ${p.promEndDateStr}</td><td>${p.promSellPrice}</td><td>${p.normSellPrice}</td></tr></c:forEach></table>
<p>门店组</p><pre><c:out value="${groups}"/></pre>
<p>图条</p><pre><c:out value="${items}"/></pre>
</body></html>

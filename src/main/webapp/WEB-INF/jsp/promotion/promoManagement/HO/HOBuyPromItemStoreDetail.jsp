<%@ page contentType="text/html;charset=UTF-8" %>
<%@ taglib prefix="c" uri="http://java.sun.com/jsp/jstl/core" %>
<%@ taglib prefix="fmt" uri="http://java.sun.com/jsp/jstl/fmt" %>
<html><body>
<h3>已有总部进价促销的商品</h3>
<table border="1"><tr><th>促销编号</th><th>单元</th><th>商品编号</th><th>商品名称</th><th>门店</th><th>采购开始日期</th><th>采购结束日期</th></tr>
<c:forEach items="${pcmVOList}" var="r"><tr><td>${r.promSubjId}</td><td>${r.unitType} / ${r.promUnitNo}</td><td>${r.itemNo}</td>
<td><c:out value="${r.itemName}"/></td><td>${r.storeNo}</td><td><fmt:formatDate value="${r.buyBeginDate}" pattern="yyyy-MM-dd"/></td>
<td><fmt:formatDate value="${r.buyEndDate}" pattern="yyyy-MM-dd"/></td></tr></c:forEach>
</table>
</body></html>

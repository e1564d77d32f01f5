<%@ page contentType="text/html;charset=UTF-8" %>
<%@ taglib prefix="c" uri="http://java.sun.com/jsp/jstl/core" %>
<%@ taglib prefix="fmt" uri="http://java.sun.com/jsp/jstl/fmt" %>
<html><body>
<h3>Head-office buy prices already set</h3>
<table border="1"><tr><th>Promotion</th><th>Unit</th><th>Item</th><th>Name</th><th>Store</th><th>Buy begin</th><th>Buy end</th></tr>
<c:forEach items="${pcmVOList}" var="r"><tr><td>${r.promSubjId}</td><td>${r.unitType} / ${r.promUnitNo}</td><td>${r.itemNo}</td>
<td><c:out value="${r.itemName}"/></td><td>${r.storeNo}</td><td><fmt:formatDate value="${r.buyBeginDate}" pattern="yyyy-MM-dd"/></td>
<td><fmt:formatDate value="${r.buyEndDate}" pattern="yyyy-MM-dd"/></td></tr></c:forEach>
</table>
</body></html>

<%@ page contentType="text/html;charset=UTF-8" %>
<%@ taglib prefix="c" uri="http://java.sun.com/jsp/jstl/core" %>
<html><body>
<h2>仓库</h2>
<table border="1"><tr><th>仓库编号</th><th>仓库名称</th><th>公司编号</th><th>省份</th><th>城市</th><th>地址</th><th></th></tr>
<c:forEach items="${page.result}" var="w"><tr><td>${w.whseNo}</td><td>${w.whseName}</td><td>${w.comNo}</td><td>${w.province}</td><td>${w.city}</td><td>${w.address}</td>
<td><a href="/catalog/updataWarehouse?whseNo=${w.whseNo}">修改</a></td></tr></c:forEach>
</table>
<form action="/catalog/getWarehouseByPage" method="post">
<%@ include file="keepParams.jspf" %>
共 ${page.totalCount} 条，页：<c:forEach begin="1" end="${page.pageCount}" var="n"><button name="pageNo" value="${n}">${n}</button> </c:forEach>
</form>
</body></html>

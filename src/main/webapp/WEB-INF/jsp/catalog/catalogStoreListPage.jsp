<%@ page contentType="text/html;charset=UTF-8" %>
<%@ taglib prefix="c" uri="http://java.sun.com/jsp/jstl/core" %>
<html><body>
<h2>门店</h2>
<form action="/catalog/catalogStoreListAction" method="post">
<%@ include file="keepParams.jspf" %>
<table border="1"><tr><th>门店编号</th><th>门店名称</th><th>公司编号</th><th>状态</th><th>业态</th><th></th></tr>
<c:forEach items="${page.result}" var="v" varStatus="i"><tr><td>${v.storeNo}</td><td>${v.storeName}</td><td>${v.comNo}</td><td>${v.status}</td><td>${v.bizType}</td>
<td><button formaction="/catalog/doGeneralSearchStore" name="pageNo" value="${(page.pageNo - 1) * page.pageSize + i.count}">详情</button></td></tr></c:forEach>
</table>
共 ${page.totalCount} 条，页：<c:forEach begin="1" end="${page.pageCount}" var="n"><button name="pageNo" value="${n}">${n}</button> </c:forEach>
</form>
</body></html>

<%@ page contentType="text/html;charset=UTF-8" %>
<%@ taglib prefix="c" uri="http://java.sun.com/jsp/jstl/core" %>
<%@ taglib prefix="fmt" uri="http://java.sun.com/jsp/jstl/fmt" %>
<%@ taglib prefix="fn" uri="http://java.sun.com/jsp/jstl/functions" %>
<html><body>
<c:set var="pa" value="paramArray=${fn:replace(paramArray, '#&', '&paramArray=')}"/>
<a href="/prom/nondm/store/search?pageNoList=${pageNoList}&pageSizeList=${pageSizeList}&${pa}">返回查询</a>
<c:set var="d" value="${promSubjDetail}"/>
<c:if test="${not empty d}">
<a href="/prom/nondm/store/edit?promNo=${d.promNo}&storeNo=${d.storeNo}&pageNo=${pageNoList}&pageSize=${pageSizeList}&${pa}">编辑</a> (第 ${page.pageNo} 条)
<table border="1"><tr><th>期数<td>${d.promNo}<th>门店<td>${d.storeNo}-${d.storeName}<th>主题<td>${d.subjName}
<tr><th>类型<td>${d.pricePromType}<th>发起方<td>${d.promPartyName}<th>已开始/已结束<td>${d.promBegin}/${d.promEnd}
<tr><th>采购期间<td><fmt:formatDate value="${d.beginDate}" pattern="yyyy-MM-dd"/> ~ <fmt:formatDate value="${d.endDate}" pattern="yyyy-MM-dd"/>
<th>促销期间<td colspan="3"><fmt:formatDate value="${d.promBeginDate}" pattern="yyyy-MM-dd"/> ~ <fmt:formatDate value="${d.promEndDate}" pattern="yyyy-MM-dd"/></table>
</c:if>
<h4>单元</h4><table id="units" border="1"></table>
<h4>商品</h4><table id="items" border="1"></table>
<%@ include file="jsonTable.jspf" %>
<script>table('units', ${initJsonArray}); table('items', ${empty promItemStoreLs ? '[]' : promItemStoreLs});</script>
</body></html>

<%@ page contentType="text/html;charset=UTF-8" %>
<%@ taglib prefix="c" uri="http://java.sun.com/jsp/jstl/core" %>
<%@ taglib prefix="fmt" uri="http://java.sun.com/jsp/jstl/fmt" %>
<html><body>
<c:set var="f" value="${searchPromStoreVO}"/>
<c:url var="pa" value=""><c:forEach items="promNo,subjName,catlgId,unitType,promUnitNo,pricePromType" var="k"><c:param name="paramArray" value="${f[k]}"/></c:forEach><c:forEach items="beginDate1,beginDate2,endDate1,endDate2,promBeginDate1,promBeginDate2,promEndDate1,promEndDate2" var="k"><c:param name="paramArray"><fmt:formatDate value="${f[k]}" pattern="yyyy-MM-dd"/></c:param></c:forEach></c:url>
<table border="1"><tr><th>期数<th>门店<th>主题<th>类型<th>采购期间<th>促销期间<th>单元<th>已开始<th>已结束<th></tr>
<c:forEach items="${page.result}" var="r" varStatus="st">
<c:set var="to" value="${pa}&paramArray=${st.count}&paramArray=${f.storeNo}&paramArray=${f.promParty}&promNo=${r.promNo}&storeNo=${r.storeNo}&pageNo=${page.pageNo}&pageSize=${page.pageSize}"/>
<tr><td>${r.promNo}<td>${r.storeNo}-${r.storeName}<td>${r.subjName}<td>${r.pricePromType}
<td><fmt:formatDate value="${r.beginDate}" pattern="yyyy-MM-dd"/> ~ <fmt:formatDate value="${r.endDate}" pattern="yyyy-MM-dd"/>
<td><fmt:formatDate value="${r.promBeginDate}" pattern="yyyy-MM-dd"/> ~ <fmt:formatDate value="${r.promEndDate}" pattern="yyyy-MM-dd"/>
<td><a href="/prom/nondm/store/searchUnitByPromNo?promNo=${r.promNo}&storeNo=${r.storeNo}" target="_blank">${r.unitName}</a><td>${r.promBegin}<td>${r.promEnd}
<td><a href="/prom/nondm/store/detail${to}" target="_top">详细</a> <a href="/prom/nondm/store/edit${to}" target="_top">编辑</a>
<form method="post" action="/prom/nondm/store/delPromotionItem" target="_blank"><input type="hidden" name="promNo" value="${r.promNo}"><button>删除</button></form></tr>
</c:forEach></table>
<form action="/prom/nondm/store/getPromStoreList"><c:forEach items="promNo,subjName,catlgId,unitType,promUnitNo,pricePromType,storeNo,promParty" var="k"><input type="hidden" name="${k}" value="${f[k]}"></c:forEach><c:forEach items="beginDate1,beginDate2,endDate1,endDate2,promBeginDate1,promBeginDate2,promEndDate1,promEndDate2" var="k"><input type="hidden" name="${k}" value="<fmt:formatDate value="${f[k]}" pattern="yyyy-MM-dd"/>"></c:forEach>
<input type="hidden" name="pageSize" value="${page.pageSize}">第 ${page.pageNo} 页
<c:if test="${page.pageNo > 1}"><button name="pageNo" value="${page.pageNo - 1}">上一页</button></c:if><c:if test="${isEnd == 0}"><button name="pageNo" value="${page.pageNo + 1}">下一页</button></c:if>
</form></body></html>

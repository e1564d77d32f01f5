<%@ page contentType="text/html;charset=UTF-8" %>
<%@ taglib prefix="c" uri="http://java.sun.com/jsp/jstl/core" %>
<%@ taglib prefix="fmt" uri="http://java.sun.com/jsp/jstl/fmt" %>
<html lang="${calendarL}"><head><title>ART促销详情</title></head><body>
<c:set var="p" value="${promMgVO}"/>
<h1>ART促销 ${p.promNo}（主题编号 ${promSubjNo}）</h1>
<p>主题 <c:out value="${p.subjName}"/>；部类 ${p.catlgId} ${p.catlgName}；促销类型 ${p.pricePromName}；已开始 ${p.promStart}；已结束 ${p.promEnd}<br>
采购 <fmt:formatDate value="${p.buyBeginDate}" pattern="yyyy-MM-dd"/> ~ <fmt:formatDate value="${p.buyEndDate}" pattern="yyyy-MM-dd"/>；
售价 <fmt:formatDate value="${p.promBeginDate}" pattern="yyyy-MM-dd"/> ~ <fmt:formatDate value="${p.promEndDate}" pattern="yyyy-MM-dd"/></p>
<table border="1"><tr><th>单元编号</th><th>单元类型</th><th>单元名称</th></tr>
<c:forEach var="u" items="${page.result}"><tr><td>${u.unitNo}</td><td>${u.unitType} ${u.unitTypeName}</td><td>${u.unitName}</td></tr></c:forEach>
</table>
<h2>单元、门店与价格（降价幅度 priceCut %，净毛利 netMaori %）</h2>
<pre><c:out value="${initJsonArray}"/></pre>
<c:url var="back" value="/prom/nondm/art/ARTPromo"><c:param name="paramArray" value="${paramArray}"/>
<c:param name="pageNoList" value="${empty pageNoList ? param.pageNoList : pageNoList}"/><c:param name="pageSizeList" value="${empty pageSizeList ? param.pageSizeList : pageSizeList}"/></c:url>
<a href="${back}">返回查询</a> <a href="/prom/nondm/art/editARTPromo?promNo=${p.promNo}">修改</a>
</body></html>

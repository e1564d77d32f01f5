<%@ page contentType="text/html;charset=UTF-8" %>
<%@ taglib prefix="c" uri="http://java.sun.com/jsp/jstl/core" %>
<%@ taglib prefix="fmt" uri="http://java.sun.com/jsp/jstl/fmt" %>
<html><body>
<table border="1"><tr><th>促销编号</th><th>单元类型</th><th>单元编号</th><th>单元名称</th><th>采购开始日期</th><th>采购结束日期</th><th></th></tr>
<c:forEach items="${List}" var="u"><c:set var="unit" value="promUnitNo=${u.unitNo}&unitType=${u.unitType}"/>
<fmt:formatDate var="b" value="${u.buyBeginDate}" pattern="yyyy-MM-dd"/><fmt:formatDate var="e" value="${u.buyEndDate}" pattern="yyyy-MM-dd"/>
<c:url var="edit" value="/prom/nondm/ho/createPromotionPage"><c:param name="promType" value="update"/><c:param name="updatePromNo" value="${u.promNo}"/>
<c:param name="updatePromUnitNo" value="${u.unitNo}"/><c:param name="updateUnitType" value="${u.unitType}"/><c:param name="buyBeginDate" value="${b}"/>
<c:param name="buyEndDate" value="${e}"/><c:param name="subjName" value="${u.subjName}"/><c:param name="catlgId" value="${u.catlgId}"/><c:param name="parm" value="{}"/></c:url>
<tr><td>${u.promNo}</td><td>${u.unitType}</td><td>${u.unitNo}</td><td><c:out value="${u.clstrName}"/></td><td>${b}</td><td>${e}</td>
<td><a href="/prom/nondm/ho/detailPromotionMessage?promSubjId=${u.promNo}&${unit}">详情</a>
<a href="/prom/nondm/ho/promItemNoListAction?promSubjId=${u.promNo}&${unit}">商品 (JSON)</a>
<a href="<c:out value="${edit}"/>">修改</a></td></tr>
</c:forEach></table>
</body></html>

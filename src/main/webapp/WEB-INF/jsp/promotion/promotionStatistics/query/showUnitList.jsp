<%@ page contentType="text/html;charset=UTF-8" %>
<%@ taglib prefix="c" uri="http://java.sun.com/jsp/jstl/core" %>
<html><body>单位类型 ${unitType}，共 ${page.totalCount} 个
<table border="1"><tr><th>单位编号</th><th>单位名称</th></tr><c:forEach items="${page.result}" var="u">
<tr><td>${u.clstrId}</td><td><c:out value="${u.clstrName}"/></td></tr></c:forEach></table>
<c:forEach begin="1" end="${page.pageCount}" var="n"><c:url var="l" value="/promotion/promotionItemStatistics/showUnitData">
<c:param name="pageNo" value="${n}"/><c:param name="pageSize" value="${page.pageSize}"/><c:param name="itemNo" value="${searchUnitVO.itemNo}"/>
<c:param name="itemName" value="${searchUnitVO.itemName}"/><c:param name="catlgId" value="${searchUnitVO.catlgId}"/></c:url><a href="${l}">${n}</a> </c:forEach>
<c:if test="${isEnd == 1}">（最后一页）</c:if>
</body></html>

<%@ page contentType="text/html;charset=UTF-8" %>
<%@ taglib prefix="c" uri="http://java.sun.com/jsp/jstl/core" %>
<%@ taglib prefix="fmt" uri="http://java.sun.com/jsp/jstl/fmt" %>
<html><body>
<c:set var="p" value="${promPeriodVO}"/>
<c:if test="${empty p}"><p>No promotion ${promParatmerVO.promSubjId}.</p></c:if>
<c:if test="${not empty p}">
<h3>Promotion ${p.promNo}: <c:out value="${p.subjName}"/></h3>
<p>Section ${p.catlgName} (${p.catlgId}); unit ${p.unitType} / ${p.promUnitNo} <c:out value="${p.clstrName}"/>;
buying <fmt:formatDate value="${p.buyBeginDate}" pattern="yyyy-MM-dd"/> to <fmt:formatDate value="${p.buyEndDate}" pattern="yyyy-MM-dd"/>
(begun: ${buyBegin}, ended: ${buyEnd})</p>
<form action="/prom/nondm/ho/detailItemStoreList"><input type="hidden" name="promSubjId" value="${p.promNo}">
Unit no <input name="promUnitNo" value="${p.promUnitNo}"> type <input name="unitType" value="${p.unitType}"> item <input name="itemNo">
<input type="hidden" name="show" value="1"><input type="hidden" name="checkUpdate" value="${buyEnd == 0}"> <button>Items at stores</button></form>
</c:if>
</body></html>

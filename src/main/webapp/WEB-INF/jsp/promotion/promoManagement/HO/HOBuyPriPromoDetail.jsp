<%@ page contentType="text/html;charset=UTF-8" %>
<%@ taglib prefix="c" uri="http://java.sun.com/jsp/jstl/core" %>
<%@ taglib prefix="fmt" uri="http://java.sun.com/jsp/jstl/fmt" %>
<html><body>
<c:set var="p" value="${promPeriodVO}"/>
<c:if test="${empty p}"><p>没有促销 ${promParatmerVO.promSubjId}。</p></c:if>
<c:if test="${not empty p}">
<h3>总部进价促销 ${p.promNo}：<c:out value="${p.subjName}"/></h3>
<p>部类 ${p.catlgName}（${p.catlgId}）；单元 ${p.unitType} / ${p.promUnitNo} <c:out value="${p.clstrName}"/>；
采购 <fmt:formatDate value="${p.buyBeginDate}" pattern="yyyy-MM-dd"/> ~ <fmt:formatDate value="${p.buyEndDate}" pattern="yyyy-MM-dd"/>
（已开始 ${buyBegin}，已结束 ${buyEnd}）</p>
<form action="/prom/nondm/ho/detailItemStoreList"><input type="hidden" name="promSubjId" value="${p.promNo}">
单元编号 <input name="promUnitNo" value="${p.promUnitNo}"> 单元类型 <input name="unitType" value="${p.unitType}"> 商品编号 <input name="itemNo">
<input type="hidden" name="show" value="1"><input type="hidden" name="checkUpdate" value="${buyEnd == 0}"> <button>商品门店</button></form>
</c:if>
</body></html>

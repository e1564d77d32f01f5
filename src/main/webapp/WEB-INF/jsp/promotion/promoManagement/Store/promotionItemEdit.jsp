<%@ page contentType="text/html;charset=UTF-8" %>
<%@ taglib prefix="c" uri="http://java.sun.com/jsp/jstl/core" %>
<%@ taglib prefix="fmt" uri="http://java.sun.com/jsp/jstl/fmt" %>
<%@ taglib prefix="fn" uri="http://java.sun.com/jsp/jstl/functions" %>
<c:set var="s" value="${promSchedule}"/>
<fmt:formatDate var="bb" value="${s.buyBeginDate}" pattern="yyyy-MM-dd"/><fmt:formatDate var="be" value="${s.buyEndDate}" pattern="yyyy-MM-dd"/>
<fmt:formatDate var="pb" value="${s.promBeginDate}" pattern="yyyy-MM-dd"/><fmt:formatDate var="pe" value="${s.promEndDate}" pattern="yyyy-MM-dd"/>
<html lang="${calendarL}"><body>
<a href="/prom/nondm/store/search?pageNoList=${pageNoList}&pageSizeList=${pageSizeList}&paramArray=${fn:replace(paramArray, '#&', '&paramArray=')}">返回查询</a>
<h3>编辑促销 ${s.promNo}: ${s.storeNo}-${s.storeName}, 类型 ${s.pricePromType}, 主题 ${promSubj.subjName}</h3>
<p>今天 ${nowDate}, 采购开始最早 ${minBuyDate}, 促销开始最早 ${minPromDate}; 采购已开始/已结束 ${buyBegin}/${buyEnd}, 售价已开始/已结束 ${sellBegin}/${sellEnd}</p>
<table border="1"><tr><th>单元类型<th>单元号<th>单元<th>活动<th>赠品提示</tr>
<c:forEach items="${promUnitByStLs}" var="u"><tr><td>${u.unitType}<td>${u.promUnitNo}<td>${u.unitName}<td>${u.promActvy}<td>${u.promGiftHint}</tr></c:forEach></table>
<h4>商品</h4><table id="items" border="1"></table>
活动: <c:forEach items="${actvyList}" var="a">${a.promActvy}-${a.promActvyName} </c:forEach>
<form method="post" action="/prom/nondm/store/checkUpdateTime" target="out">
采购 <input name="buyDateStart" value="${bb}"> ~ <input name="buyDateEnd" value="${be}"> 促销 <input name="promDateStart" value="${pb}"> ~ <input name="promDateEnd" value="${pe}">
<input type="hidden" name="beforeBuyBeginDate" value="${bb}"><input type="hidden" name="beforeBuyEndDate" value="${be}"><input type="hidden" name="beforePromBeginDate" value="${pb}">
<input type="hidden" name="promNo" value="${s.promNo}"><input type="hidden" name="buyBeginFlag" value="${buyBegin}"><input type="hidden" name="sellBeginFlag" value="${sellBegin}">
<button>检查日期</button></form>
<form method="post" action="/prom/nondm/store/checkOrderItem" target="out"><input type="hidden" name="promNo" value="${s.promNo}">
商品号(逗号分隔) <input name="itemStr"> <select name="flag"><c:forEach items="11,12,21,22,31,32" var="g"><option>${g}</option></c:forEach></select> <button>检查订单</button></form>
<form method="post" action="/prom/nondm/store/promotionItemEdit" target="out">
<c:forEach items="promSchedule,subject,promUnitSt,promItem" var="k">${k}<br><textarea id="${k}" name="${k}" rows="3" cols="120"></textarea><br></c:forEach>
<button>保存</button></form>
<iframe name="out" width="100%"></iframe>
<%@ include file="jsonTable.jspf" %>
<script>
var units = ${unitArr}, us = [], is = [], rows = [];
units.forEach(function (u) {
    us.push(JSON.stringify({unitType: u.unitType, promUnitNo: u.promUnitNo, promActvy: u.promActvy, promGiftHint: u.promGiftHint}));
    u.itemArr.forEach(function (i) {
        rows.push(i);
        is.push(JSON.stringify({storeNo: '${s.storeNo}', itemNo: i.itemNo, unitType: u.unitType, promUnitNo: u.promUnitNo,
            promSupNo: i.promSupNo, promBuyPrice: i.promBuyPrice || 0, promSellPrice: i.promSellPrice || 0}));
    });
});
table('items', rows);
document.getElementById('promSchedule').value = JSON.stringify({promNo: '${s.promNo}', storeNo: '${s.storeNo}', catlgId: '${s.catlgId}' || null,
    pricePromType: '${s.pricePromType}', promParty: '${s.promParty}', buyBeginDate: '${bb}' || null, buyEndDate: '${be}' || null,
    promBeginDate: '${pb}' || null, promEndDate: '${pe}' || null});
document.getElementById('subject').value = JSON.stringify({promSubjId: '${promSubj.promSubjId}' || null, subjName: '${promSubj.subjName}'});
document.getElementById('promUnitSt').value = us.join('--');
document.getElementById('promItem').value = is.join('--');
</script>
</body></html>

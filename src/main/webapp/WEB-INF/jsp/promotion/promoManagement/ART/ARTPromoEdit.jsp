<%@ page contentType="text/html;charset=UTF-8" %>
<%@ taglib prefix="c" uri="http://java.sun.com/jsp/jstl/core" %>
<html lang="${calendarL}"><head><title>修改ART促销</title></head><body>
<h1>修改ART促销 <c:out value="${param.promNo}"/></h1>
<p>今天 ${nowDate}；采购已开始 ${buyBegin}，已结束 ${buyEnd}；售价已开始 ${sellBegin}，已结束 ${sellEnd}</p>
<h2>基本信息</h2><pre><c:out value="${promMgVO}"/></pre>
<h2>单元</h2><pre><c:out value="${unitList}"/></pre>
<h2>单元的商品与门店</h2><pre><c:out value="${itemStoreList}"/></pre>
<c:set var="toDoFlag" value="update"/>
<%@ include file="saveForm.jspf" %>
<script>
// the save document of the saved promotion: a modify replaces all its rows with those of the document
var b = ${promMgVO}[0], unitItems = {}, itemStores = {};
${itemStoreList}.forEach(function (u) {
    var items = unitItems[u.unitNo] = {data: []};
    // by item, then store, as the pickers list them: a unit's row of a store takes the supplier of its first item there
    JSON.parse(u.datas).sort(function (x, y) { return x.itemNo - y.itemNo || x.storeNo - y.storeNo; }).forEach(function (r) {
        if (!items.data.some(function (i) { return i.itemNo == r.itemNo; })) items.data.push({itemNo: r.itemNo});
        (itemStores[r.itemNo] = itemStores[r.itemNo] || {data: []}).data.push({storeNo: r.storeNo, stMainSupNo: r.stMainSupNo,
            normBuyPrice: r.normBuyPrice, normSellPrice: r.normSellPrice, promBuyPrice: r.promBuyPrice, promSellPrice: r.promSellPrice});
    });
});
document.getElementsByName('artSaveOrUpdateParamJsonStr')[0].value = JSON.stringify({basicInfo: {promNo: b.subjNo,
    catlgId: b.catlgId, pricePromType: b.promType, subjName: b.subjName, buyBeginDate: b.buyBeginDate, buyEndDate: b.buyEndDate,
    promBeginDate: b.promBeginDate, promEndDate: b.promEndDate},
    units: ${unitList}.map(function (u) { return {unitNo: u.unitNo, unitType: u.unitType}; }), unitItems: unitItems, itemStores: itemStores});
var unitWin = document.querySelector('a[href^="/prom/nondm/art/showUnitWin"]');
unitWin.href = unitWin.href.replace('catlgId=', 'catlgId=' + b.catlgId);
</script>
<c:url var="back" value="/prom/nondm/art/ARTPromo"><c:param name="paramArray" value="${paramArrayJson}"/></c:url>
<a href="${back}">返回查询</a>
</body></html>

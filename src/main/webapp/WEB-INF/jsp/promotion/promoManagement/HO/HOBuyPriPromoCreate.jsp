<%@ page contentType="text/html;charset=UTF-8" %>
<%@ taglib prefix="c" uri="http://java.sun.com/jsp/jstl/core" %>
<%@ taglib prefix="fmt" uri="http://java.sun.com/jsp/jstl/fmt" %>
<html><body>
<h3>${promType == 'update' ? 'Update' : 'New'} head-office buy-price promotion ${updatePromNo}</h3>
<p>Section ${catlg.catlgName} (${catlg.catlgId}); today <fmt:formatDate value="${nowDate}" pattern="yyyy-MM-dd"/>; earliest buy begin ${minDate}
<c:if test="${buyBegin == 1}">; buying has begun, only the buy end may change</c:if>; calendar ${calendarL}; list state <c:out value="${parm}"/></p>
<c:set var="ho" value="/prom/nondm/ho/"/>
<form method="post" action="${ho}savePromotionMessage">
<textarea name="jsonStr" rows="6" cols="120">{"promType":"${promType}","promSubjId":"${updatePromNo}","promNo":"${updatePromNo}","catlgId":"${catlg.catlgId}","subjName":"","buyBeginDate":"${empty param.buyBeginDate ? minDate : param.buyBeginDate}","buyEndDate":"${empty param.buyEndDate ? minDate : param.buyEndDate}","promCodeMess":"","delCodeMess":"","delItemMess":"","delSupMess":"","itemSupMessStr":[]}</textarea><br>
promCodeMess: units {"promUnitNo":5,"unitType":1} joined by "--"; delCodeMess the same; delItemMess {"itemNo":100}; delSupMess {"itemNo":100,"storeNo":1};
itemSupMessStr: [{"unitType","promUnitNo","itemNo","storeNo","promSupNo","promBuyPrice","normBuyPrice","normSellPrice"}]
<button>Save</button></form>
<form>Unit type <input name="unitType"> holding item <input name="itemNo"><input type="hidden" name="catlgId" value="${catlg.catlgId}">
<button formaction="${ho}showUnitWin">Pick a unit</button> <button formaction="${ho}showUnitDataAction">Items and stores (JSON)</button>
<button formaction="${ho}searchPromUnitNameAction">Unit name (JSON)</button></form>
<p><a href="${ho}addItemStoreMessAction?catlgId=${catlg.catlgId}">Items and stores of a unit</a>
<a href="${ho}pastePromUnitNoAndBuyPrice?catlgId=${catlg.catlgId}">Paste item numbers and prices</a>
<c:if test="${promType == 'update'}"><a href="${ho}updateHOPromPriceAction?updatePromNo=${updatePromNo}&updateUnitType=${updateUnitType}&updatePromUnitNo=${updatePromUnitNo}">Saved units and items (JSON)</a></c:if></p>
<c:if test="${promType == 'update'}"><form action="${ho}checkPromIsInOrder"><input type="hidden" name="promNo" value="${updatePromNo}">
Orders outside new dates: flag <input name="falg" value="2"> from <input name="startDate"> to <input name="endDate"> items <input name="itemNo"> <button>Check</button></form></c:if>
</body></html>

<%@ page contentType="text/html;charset=UTF-8" %>
<%@ taglib prefix="c" uri="http://java.sun.com/jsp/jstl/core" %>
<%@ taglib prefix="fmt" uri="http://java.sun.com/jsp/jstl/fmt" %>
<html><body>
<h3>${promType == 'update' ? '修改' : '新建'}总部进价促销 ${updatePromNo}</h3>
<%-- An edit link brings the saved subject and section, as it brings the saved dates. --%>
<c:set var="catlgId" value="${empty param.catlgId ? catlg.catlgId : param.catlgId}"/>
<p>部类 ${empty param.catlgId ? catlg.catlgName : ''} (${catlgId})；今天 <fmt:formatDate value="${nowDate}" pattern="yyyy-MM-dd"/>；最早采购开始日期 ${minDate}
<c:if test="${buyBegin == 1}">；采购已开始，只能修改采购结束日期</c:if>；日历 ${calendarL}；查询条件 <c:out value="${parm}"/></p>
<c:set var="ho" value="/prom/nondm/ho/"/>
<form method="post" action="${ho}savePromotionMessage">
<textarea name="jsonStr" rows="6" cols="120">{"promType":"${promType}","promSubjId":"${updatePromNo}","promNo":"${updatePromNo}","catlgId":"${catlgId}","subjName":"<c:out value="${param.subjName}"/>","buyBeginDate":"${empty param.buyBeginDate ? minDate : param.buyBeginDate}","buyEndDate":"${empty param.buyEndDate ? minDate : param.buyEndDate}","promCodeMess":"","delCodeMess":"","delItemMess":"","delSupMess":"","itemSupMessStr":[]}</textarea><br>
promCodeMess：单元 {"promUnitNo":5,"unitType":1}，多个以 "--" 分隔；delCodeMess 同上；delItemMess {"itemNo":100}；delSupMess {"itemNo":100,"storeNo":1}；
itemSupMessStr: [{"unitType","promUnitNo","itemNo","storeNo","promSupNo","promBuyPrice","normBuyPrice","normSellPrice"}]
<button>保存</button></form>
<form>单元类型 <input name="unitType"> 含商品编号 <input name="itemNo"><input type="hidden" name="catlgId" value="${catlgId}">
<button formaction="${ho}showUnitWin">选择单元</button> <button formaction="${ho}showUnitDataAction">商品与门店 (JSON)</button>
<button formaction="${ho}searchPromUnitNameAction">单元名称 (JSON)</button></form>
<p><a href="${ho}addItemStoreMessAction?catlgId=${catlgId}">单元的商品与门店</a>
<a href="${ho}pastePromUnitNoAndBuyPrice?catlgId=${catlgId}">粘贴商品编号与总部进价</a>
<c:if test="${promType == 'update'}"><a href="${ho}updateHOPromPriceAction?updatePromNo=${updatePromNo}&updateUnitType=${updateUnitType}&updatePromUnitNo=${updatePromUnitNo}">已存单元与商品 (JSON)</a></c:if></p>
<c:if test="${promType == 'update'}"><form action="${ho}checkPromIsInOrder"><input type="hidden" name="promNo" value="${updatePromNo}">
新日期之外的订单：标志 <input name="falg" value="2"> 从 <input name="startDate"> 到 <input name="endDate"> 商品 <input name="itemNo"> <button>检查订单</button></form></c:if>
</body></html>

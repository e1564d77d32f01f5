<%@ page contentType="text/html;charset=UTF-8" %>
<%@ taglib prefix="c" uri="http://java.sun.com/jsp/jstl/core" %>
<html lang="${calendarL}"><body>
<h3>新建生鲜促销</h3> <a href="/prom/nondm/store/search">返回查询</a>
<c:if test="${not empty store}"><c:set var="st" value="${store.storeNo}"/></c:if>
<p>课别 ${catlg.catlgId}-${catlg.catlgName}; 总部最低毛利 ${headMinMargin}; 门店最低毛利 ${branchMinMargin}; 最早开始日期 ${minDate}<br>
门店: <c:forEach items="${storeLs}" var="s">${s.storeNo}-${s.storeName} </c:forEach><br>
活动: <c:forEach items="${actvyList}" var="a">${a.promActvy}-${a.promActvyName} </c:forEach></p>
<c:set var="common">门店 <input name="storeNo" value="${st}"> 类型 <input name="pricePromType" value="1" size="2"><input type="hidden" name="catlgId" value="${catlg.catlgId}"></c:set>
<form action="/prom/nondm/store/showUnitWin" target="out">选单元: 单元类型 <input name="unitType" value="1" size="2"> ${common} <button>选择</button></form>
<form action="/prom/nondm/store/getPromItemStoreSupplier" target="out">单元的商品: 单元号 <input name="clstrId"> 单元类型 <input name="unitType" value="1" size="2"> ${common} <button>查询</button></form>
<form action="/prom/nondm/store/showDeleteItemsList" target="out">单元的其余商品: 单元号 <input name="unitNo"> 单元类型 <input name="unitType" value="1" size="2"> 已选商品号 <input name="itemsValue"> ${common} <button>查询</button></form>
<form method="post" action="/prom/nondm/store/getPromItemStoreList" target="out">已选商品 (JSON 数组) <input name="storeItemJs" size="60"> 类型 <input name="pricePromType" value="1" size="2">
<input type="hidden" name="buyBegin" value="0"><input type="hidden" name="sellBegin" value="0"><button>显示</button></form>
<form method="post" action="/prom/nondm/store/checkTime" target="out">采购 <input name="buyDateStart" value="${minDate}"> ~ <input name="buyDateEnd" value="${minDate}">
促销 <input name="promDateStart" value="${minDate}"> ~ <input name="promDateEnd" value="${minDate}"> <button>检查日期</button></form>
<form method="post" action="/prom/nondm/store/addPromotionItem" target="out">多个单元或商品以 -- 分隔; 价格 0 表示无<br>
<textarea name="promSchedule" rows="2" cols="120">{"storeNo":"${st}","catlgId":"${catlg.catlgId}","pricePromType":1,"promParty":"L","buyBeginDate":"${minDate}","buyEndDate":"${minDate}","promBeginDate":"${minDate}","promEndDate":"${minDate}"}</textarea><br>
<textarea name="subject" rows="1" cols="120">{"subjName":""}</textarea><br>
<textarea name="promUnitSt" rows="2" cols="120">{"unitType":1,"promUnitNo":0,"promActvy":"","promGiftHint":""}</textarea><br>
<textarea name="promItem" rows="3" cols="120">{"storeNo":"${st}","itemNo":0,"unitType":1,"promUnitNo":0,"promSupNo":0,"promBuyPrice":0,"promSellPrice":0}</textarea><br>
<button>保存</button></form>
<iframe name="out" width="100%" height="400"></iframe>
</body></html>

<%@ page contentType="text/html;charset=UTF-8" %>
<%@ taglib prefix="c" uri="http://java.sun.com/jsp/jstl/core" %>
<html><body>
<h3>单元的商品与门店</h3>
<c:set var="ho" value="/prom/nondm/ho/"/><c:set var="s" value="${param.catlgId}"/>
<form action="${ho}allItemStoreMessAction">部类 <input name="catlgId" value="${s}"> 单元编号 <input name="promUnitNo"> 单元类型 <input name="unitType">
<input type="hidden" name="orderStr" value=""> <button>全部商品与门店</button>
商品编号 <input name="itemNoArray"> <button formaction="${ho}otherItemStoreMessAction">这些商品的门店</button></form>
<form action="${ho}searchStoreMessageList">部类 <input name="catlgId" value="${s}"> 单元编号 <input name="promUnitNo"> 单元类型 (clstrId) <input name="clstrId">
商品编号 <input name="itemNo"> <button>该商品的门店</button> <button formaction="${ho}getPromItemSupListAction">(JSON)</button></form>
<form action="${ho}searchItemList">部类 <input name="catalgId" value="${s}"> 单元编号 <input name="promUnitNo"> 单元类型 <input name="unitType"> <button>商品 (JSON)</button></form>
<form action="${ho}showDeleteSupplerList">部类 <input name="catlgId" value="${s}"> 单元编号 <input name="unitNo"> 单元类型 <input name="unitType">
商品编号 <input name="itemNo"> 排除的门店 <input name="storeNos"><input type="hidden" name="promType" value="promHO"> <button>其余门店</button></form>
</body></html>

<%@ page contentType="text/html;charset=UTF-8" %>
<%@ taglib prefix="c" uri="http://java.sun.com/jsp/jstl/core" %>
<html><body>
<h3>Items and stores of a unit</h3>
<c:set var="ho" value="/prom/nondm/ho/"/><c:set var="s" value="${param.catlgId}"/>
<form action="${ho}allItemStoreMessAction">Section <input name="catlgId" value="${s}"> unit no <input name="promUnitNo"> type <input name="unitType">
<input type="hidden" name="orderStr" value=""> <button>All items and stores</button>
items <input name="itemNoArray"> <button formaction="${ho}otherItemStoreMessAction">Stores of these items</button></form>
<form action="${ho}searchStoreMessageList">Section <input name="catlgId" value="${s}"> unit no <input name="promUnitNo"> unit type (clstrId) <input name="clstrId">
item <input name="itemNo"> <button>Stores of the item</button> <button formaction="${ho}getPromItemSupListAction">(JSON)</button></form>
<form action="${ho}searchItemList">Section <input name="catalgId" value="${s}"> unit no <input name="promUnitNo"> type <input name="unitType"> <button>Items (JSON)</button></form>
<form action="${ho}showDeleteSupplerList">Section <input name="catlgId" value="${s}"> unit no <input name="unitNo"> type <input name="unitType">
item <input name="itemNo"> stores to leave out <input name="storeNos"><input type="hidden" name="promType" value="promHO"> <button>Other stores</button></form>
</body></html>

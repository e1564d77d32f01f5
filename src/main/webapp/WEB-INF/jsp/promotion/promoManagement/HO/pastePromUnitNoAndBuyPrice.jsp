<%@ page contentType="text/html;charset=UTF-8" %>
<html><body>
<h3>粘贴商品编号与总部进价</h3>
<form action="/prom/nondm/ho/batchUnitDataAction" method="post"
 onsubmit="this.itemNoArray.value = this.itemNoArray.value.trim().split(/\s+/).join(',')">
部类 <input name="catlgId" value="${param.catlgId}"><br>
<textarea name="itemNoArray" rows="10" cols="30"></textarea><br>每行一条 "商品编号--进价" <button>查询</button></form>
</body></html>

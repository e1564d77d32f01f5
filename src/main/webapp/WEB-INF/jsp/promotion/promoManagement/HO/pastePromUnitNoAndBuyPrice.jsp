<%@ page contentType="text/html;charset=UTF-8" %>
<html><body>
<h3>Paste item numbers and head-office buy prices</h3>
<form action="/prom/nondm/ho/batchUnitDataAction" method="post"
 onsubmit="this.itemNoArray.value = this.itemNoArray.value.trim().split(/\s+/).join(',')">
Section <input name="catlgId" value="${param.catlgId}"><br>
<textarea name="itemNoArray" rows="10" cols="30"></textarea><br>one "itemNo--price" a line <button>Look up</button></form>
</body></html>

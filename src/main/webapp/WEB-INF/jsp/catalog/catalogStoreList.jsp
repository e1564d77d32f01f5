<%@ page contentType="text/html;charset=UTF-8" %>
<%@ taglib prefix="c" uri="http://java.sun.com/jsp/jstl/core" %>
<html><body>
<h2>门店</h2>
<form action="/catalog/catalogStoreListAction" method="post">
门店编号 <input name="storeNo"> 门店名称 <input name="storeName"> 公司编号 <input name="comNo">
状态 <input name="status"> 业态 <input name="bizType">
<button>查询</button> <button formaction="/catalog/doGeneralSearchStore">逐条查看</button>
</form>
</body></html>

<%@ page contentType="text/html;charset=UTF-8" %>
<%@ taglib prefix="c" uri="http://java.sun.com/jsp/jstl/core" %>
<html><body>
<h2>仓库</h2>
<form action="/catalog/getWarehouseByPage" method="post">
仓库编号 <input name="whseNo"> 仓库名称 <input name="whseName"> 公司编号 <input name="comNo"> <button>查询</button>
</form>
<a href="/catalog/createWarehouse">新建仓库</a>
</body></html>

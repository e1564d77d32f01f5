<%@ page contentType="text/html;charset=UTF-8" %>
<%@ taglib prefix="c" uri="http://java.sun.com/jsp/jstl/core" %>
<html><body>
<h2>选择公司</h2>
<form action="/catalog/companyWindowAction" method="post">
公司编号 <input name="comNo"> 公司名称 <input name="comName"> 页 <input name="page" value="1"> 每页 <input name="rows" value="10">
<button>查询</button> <button formaction="/catalog/checkCompanyAction">检查编号</button>
</form>
</body></html>

<%@ page contentType="text/html;charset=UTF-8" %>
<html><body>
<h3>小分类的商品</h3>
<a href="/catalog/subGroupHaseeList">返回设置</a>
</body></html>

<%@ page contentType="text/html;charset=UTF-8" %>
<html><body>
<h3>修改控制设置</h3>
<a href="/catalog/subGroupHaseeList">返回设置</a>
</body></html>

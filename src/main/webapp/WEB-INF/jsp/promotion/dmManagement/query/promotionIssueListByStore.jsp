<%@ page contentType="text/html;charset=UTF-8" %>
<html><body><h3>门店实施查询</h3></body></html>

<%@ page contentType="text/html;charset=UTF-8" %>
<html><body><h3>按门店信息发布</h3></body></html>

<%@ page contentType="text/html;charset=UTF-8" %>
<html><body><h3>全国信息发布：查看详情</h3></body></html>

<%@ page contentType="text/html;charset=UTF-8" %>
<html><body><h3>按商品启动(日清)：创建新期数</h3></body></html>

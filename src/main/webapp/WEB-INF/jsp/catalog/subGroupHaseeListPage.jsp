<%@ page contentType="text/html;charset=UTF-8" %>
<%@ taglib prefix="c" uri="http://java.sun.com/jsp/jstl/core" %>
<html><body>
<table border="1"><tr><th>区域</th><th>处</th><th>部类</th><th>大分类</th><th>中分类</th><th>小分类</th><th>名称</th><th>控制类型</th><th>控制值</th></tr>
<c:forEach items="${page.result}" var="r"><tr><td>${r.regnNo}</td><td>${r.divNo}</td><td>${r.secNo}</td><td>${r.grpNo}</td><td>${r.midNo}</td><td>${r.catlgNo}</td><td>${r.name}</td><td>${r.ctrlType}</td><td>${r.ctrlVal}</td></tr></c:forEach>
</table>
<%@ include file="pager.jspf" %>
</body></html>

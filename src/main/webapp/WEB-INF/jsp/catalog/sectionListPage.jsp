<%@ page contentType="text/html;charset=UTF-8" %>
<%@ taglib prefix="c" uri="http://java.sun.com/jsp/jstl/core" %>
<html><body>
<h1>处 ${param.divisionId} 的部类</h1>
<table border="1">
<tr><th>代码</th><th>编号</th><th>名称</th><th></th></tr>
<c:forEach items="${page.result}" var="s">
<tr><td>${s.catlgId}</td><td>${s.catlgNo}</td><td>${s.name}</td>
<td><a href="/catalog/updateSection?catlgId=${s.catlgId}">修改</a> <a href="/catalog/searchSectionMessAction?catlgId=${s.catlgId}">JSON</a></td></tr>
</c:forEach>
</table>
<%@ include file="pager.jspf" %>
</body></html>

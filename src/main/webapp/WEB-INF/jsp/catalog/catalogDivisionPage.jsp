<%@ page contentType="text/html;charset=UTF-8" %>
<%@ taglib prefix="c" uri="http://java.sun.com/jsp/jstl/core" %>
<html><body>
<h1>处</h1>
<p><a href="/catalog/createSection">新建部类</a> | <a href="/catalog/sectionForm">选择部类</a></p>
<table border="1">
<tr><th>代码</th><th>编号</th><th>名称</th><th></th></tr>
<c:forEach items="${divisionList}" var="d">
<tr><td>${d.catlgId}</td><td>${d.catlgNo}</td><td>${d.name}</td><td><a href="/catalog/getSectionByPage?divisionId=${d.catlgId}">部类</a></td></tr>
</c:forEach>
</table>
</body></html>

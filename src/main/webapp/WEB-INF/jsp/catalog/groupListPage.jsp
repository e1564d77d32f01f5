<%@ page contentType="text/html;charset=UTF-8" %>
<%@ taglib prefix="c" uri="http://java.sun.com/jsp/jstl/core" %>
<html><body>
<h1>大分类</h1>
<table border="1">
<tr><th>代码</th><th>编号</th><th>名称</th><th>部类</th><th>闲置天数</th><th></th></tr>
<c:forEach items="${page.result}" var="g">
<tr><td>${g.catlgId}</td><td>${g.catlgNo}</td><td>${g.name}</td><td>${g.secName}</td><td>${g.idleDays}</td>
<td><a href="/catalog/getGroupExtInfo?groupCode=${g.catlgId}">控制</a> <a href="/catalog/updateGroup?catlgId=${g.catlgId}">修改</a>
<form method="post" action="/catalog/deleteGroupAction"><input type="hidden" name="groupCode" value="${g.catlgId}"><button>删除</button></form></td></tr>
</c:forEach>
</table>
<%@ include file="pager.jspf" %>
</body></html>

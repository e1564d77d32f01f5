<%@ page contentType="text/html;charset=UTF-8" %>
<%@ taglib prefix="c" uri="http://java.sun.com/jsp/jstl/core" %>
<html><body>
<h1>中分类</h1>
<table border="1">
<tr><th>代码</th><th>编号</th><th>名称</th><th>大分类</th><th></th></tr>
<c:forEach items="${page.result}" var="m">
<tr><td>${m.catlgId}</td><td>${m.code}</td><td>${m.name}</td><td>${m.grpNo} ${m.grpName}</td>
<td><a href="/catalog/getMidGroupExtInfo?midGroupId=${m.catlgId}">控制</a> <a href="/catalog/midsizeMessagesAction?midsizeCode=${m.catlgId}">JSON</a>
<a href="/catalog/updateMidGroup?midGroupId=${m.catlgId}">修改</a>
<form method="post" action="/catalog/deleteMidsizeAction"><input type="hidden" name="midsizeCode" value="${m.catlgId}"><button>删除</button></form></td></tr>
</c:forEach>
</table>
<%@ include file="pager.jspf" %>
</body></html>

<%@ page contentType="text/html;charset=UTF-8" %>
<%@ taglib prefix="c" uri="http://java.sun.com/jsp/jstl/core" %>
<html><body>
<table border="1"><tr><th>处</th><th>部类</th><th>大分类</th><th>中分类</th><th>编号</th><th>名称</th><th></th></tr>
<c:forEach items="${page.result}" var="r"><tr><td>${r.divNo}</td><td>${r.secNo}</td><td>${r.grpNo}</td><td>${r.midNo}</td><td>${r.catlgNo}</td><td>${r.name}</td>
<td><a href="/catalog/updateSubGroup?subGroupId=${r.catlgId}">修改</a> <a href="/catalog/getSubGroupExtInfo?groupCode=${r.catlgId}">区域</a> <a href="/catalog/deleteSubGroupAction?subCode=${r.catlgId}">删除</a></td></tr></c:forEach>
</table>
<%@ include file="pager.jspf" %>
</body></html>

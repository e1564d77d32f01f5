<%@ page contentType="text/html;charset=UTF-8" %>
<%@ taglib prefix="c" uri="http://java.sun.com/jsp/jstl/core" %>
<html><head><script src="/js/catalog.js"></script></head><body>
<h1>中分类</h1>
<form action="/catalog/midGroupListPage">
处 <select name="divisionId" onchange="fillSelect('/catalog/groupShowSectionAction?divisionId=' + this.value, 'sectionId', 'groupId')"><option value=""></option>
<c:forEach items="${divisionList}" var="d"><option value="${d.catlgId}">${d.catlgNo} ${d.name}</option></c:forEach></select>
部类 <select name="sectionId" onchange="fillSelect('/catalog/midsizeShowGroupAction?sectionId=' + this.value, 'groupId')"><option value=""></option></select>
大分类 <select name="groupId"><option value=""></option></select>
编号 <input name="catlgNo"> 名称 <input name="name">
<button>查询</button>
</form>
<p><a href="/catalog/createMidGroup">新建中分类</a></p>
</body></html>

<%@ page contentType="text/html;charset=UTF-8" %>
<%@ taglib prefix="c" uri="http://java.sun.com/jsp/jstl/core" %>
<html><head><script src="/js/catalog.js"></script></head><body>
<h3>小分类</h3>
<form action="/catalog/subGroupListPage">
处 <select name="divisionId" onchange="fillSelect('/catalog/groupShowSectionAction?divisionId=' + this.value, 'sectionId', 'groupId', 'midsizeId')"><option value=""></option>
<c:forEach items="${divisionList}" var="d"><option value="${d.catlgId}">${d.catlgNo} ${d.name}</option></c:forEach></select>
部类 <select name="sectionId" onchange="fillSelect('/catalog/midsizeShowGroupAction?sectionId=' + this.value, 'groupId', 'midsizeId')"><option value=""></option></select>
大分类 <select name="groupId" onchange="fillSelect('/catalog/subShowMidsizeAction?gourpCode=' + this.value, 'midsizeId')"><option value=""></option></select>
中分类 <select name="midsizeId"><option value=""></option></select>
编号 <input name="catlgNo"> 名称 <input name="name"> <input type="submit" value="查询">
</form>
<a href="/catalog/createSubGroup">新建小分类</a>
</body></html>

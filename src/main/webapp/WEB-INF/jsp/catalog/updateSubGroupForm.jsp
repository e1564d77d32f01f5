<%@ page contentType="text/html;charset=UTF-8" %>
<%@ taglib prefix="c" uri="http://java.sun.com/jsp/jstl/core" %>
<html><head><script src="/js/catalog.js"></script></head><body>
<h3>修改小分类 ${subGroupVO.catlgNo}（${subGroupVO.divNo} / ${subGroupVO.secNo} / ${subGroupVO.grpNo} / ${subGroupVO.midNo}）</h3>
<form action="/catalog/doUpdateSubGroup" method="post">
<input type="hidden" name="catlgId" value="${subGroupVO.catlgId}">
移至：处 <select name="divisionId" onchange="fillSelect('/catalog/groupShowSectionAction?divisionId=' + this.value, 'sectionId', 'groupId', 'parentId')"><option value=""></option>
<c:forEach items="${divisionList}" var="d"><option value="${d.catlgId}">${d.catlgNo} ${d.name}</option></c:forEach></select>
部类 <select name="sectionId" onchange="fillSelect('/catalog/midsizeShowGroupAction?sectionId=' + this.value, 'groupId', 'parentId')"><option value=""></option></select>
大分类 <select name="groupId" onchange="fillSelect('/catalog/subShowMidsizeAction?gourpCode=' + this.value, 'parentId')"><option value=""></option></select>
中分类 <select name="parentId"><option value="${subGroupVO.parentId}">${subGroupVO.midNo}（不变）</option></select><br>
编号 <input name="catlgNo" value="${subGroupVO.catlgNo}"> 名称 <input name="name" value="${subGroupVO.name}"> <input type="submit" value="保存">
</form>
</body></html>

<%@ page contentType="text/html;charset=UTF-8" %>
<%@ taglib prefix="c" uri="http://java.sun.com/jsp/jstl/core" %>
<html><body>
<h3>小分类控制设置（按区域）</h3>
<form action="/catalog/subGroupHaseeListPage">
区域 <input name="regnNo"> 处 <select name="divNo"><option value=""></option>
<c:forEach items="${divisionList}" var="d"><option value="${d.catlgNo}">${d.catlgNo} ${d.name}</option></c:forEach></select>
部类 <input name="secNo"> 大分类 <input name="grpNo"> 中分类 <input name="midNo"> 小分类 <input name="catlgNo">
<input type="submit" value="查询">
</form>
<a href="/catalog/subGroupShowAction">商品</a> <a href="/catalog/haseeSettingUpdataAction">修改设置</a>
</body></html>

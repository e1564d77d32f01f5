<%@ page contentType="text/html;charset=UTF-8" %>
<%@ taglib prefix="c" uri="http://java.sun.com/jsp/jstl/core" %>
<html><body>
<h3>Sub-group control settings by region</h3>
<form action="/catalog/subGroupHaseeListPage">
Region <input name="regnNo"> Division <select name="divNo"><option value=""></option>
<c:forEach items="${divisionList}" var="d"><option value="${d.catlgNo}">${d.catlgNo} ${d.name}</option></c:forEach></select>
Section <input name="secNo"> Group <input name="grpNo"> Midsize group <input name="midNo"> Sub-group <input name="catlgNo">
<input type="submit" value="Search">
</form>
<a href="/catalog/subGroupShowAction">Items</a> <a href="/catalog/haseeSettingUpdataAction">Update settings</a>
</body></html>

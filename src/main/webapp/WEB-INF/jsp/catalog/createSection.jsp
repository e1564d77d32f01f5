<%@ page contentType="text/html;charset=UTF-8" %>
<%@ taglib prefix="c" uri="http://java.sun.com/jsp/jstl/core" %>
<html><body>
<h1>${action == 'update' ? '修改' : '新建'}部类</h1>
<form method="post" action="/catalog/${action == 'update' ? 'doUpdateSection' : 'doCreateSection'}">
<input type="hidden" name="catlgId" value="${sectionInfoVO.catlgId}">
处 <select name="parentId"><c:forEach items="${divisionList}" var="d">
<option value="${d.catlgId}" ${d.catlgId == sectionInfoVO.parentId ? 'selected' : ''}>${d.catlgNo} ${d.name}</option></c:forEach></select><br>
编号 <input name="catlgNo" value="${sectionInfoVO.catlgNo}"><br>
名称 <input name="name" value="${sectionInfoVO.name}"><br>
闲置天数 <input name="idleDays" value="${sectionInfoVO.idleDays}"><br>
<button>保存</button>
</form>
</body></html>

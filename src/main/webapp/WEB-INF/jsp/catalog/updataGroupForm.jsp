<%@ page contentType="text/html;charset=UTF-8" %>
<%@ taglib prefix="c" uri="http://java.sun.com/jsp/jstl/core" %>
<html><body>
<h1>修改大分类 ${groupVO.catlgId}（部类 ${groupVO.secName}）</h1>
<form method="post" action="/catalog/doUpdataGroup">
<input type="hidden" name="catlgId" value="${groupVO.catlgId}">
编号 <input name="catlgNo" value="${groupVO.catlgNo}"><br>
名称 <input name="name" value="${groupVO.name}"><br>
闲置天数 <input name="idleDays" value="${groupVO.idleDays}"><br>
<button>保存</button>
</form>
</body></html>

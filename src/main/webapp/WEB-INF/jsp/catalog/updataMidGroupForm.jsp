<%@ page contentType="text/html;charset=UTF-8" %>
<%@ taglib prefix="c" uri="http://java.sun.com/jsp/jstl/core" %>
<html><body>
<h1>修改中分类 ${midsizeGroupVO.catlgId}（大分类 ${midsizeGroupVO.grpNo} ${midsizeGroupVO.grpName}）</h1>
<form method="post" action="/catalog/doUpdateMidGroup">
<input type="hidden" name="catlgId" value="${midsizeGroupVO.catlgId}">
编号 <input name="code" value="${midsizeGroupVO.code}"><br>
名称 <input name="name" value="${midsizeGroupVO.name}"><br>
闲置天数 <input name="idleDays" value="${idleDays}"><br>
<button>保存</button>
</form>
</body></html>

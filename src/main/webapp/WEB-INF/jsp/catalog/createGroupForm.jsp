<%@ page contentType="text/html;charset=UTF-8" %>
<%@ taglib prefix="c" uri="http://java.sun.com/jsp/jstl/core" %>
<html><head><script src="/js/catalog.js"></script></head><body>
<h1>新建大分类</h1>
<form method="post" action="/catalog/doCreateGroup">
处 <select name="divisionId" onchange="fillSelect('/catalog/groupShowSectionAction?divisionId=' + this.value, 'parentId')"><option value=""></option>
<c:forEach items="${divisionList}" var="d"><option value="${d.catlgId}">${d.catlgNo} ${d.name}</option></c:forEach></select><br>
部类 <select name="parentId"><option value=""></option></select><br>
编号 <input name="catlgNo"><br>
名称 <input name="name"><br>
闲置天数 <input name="idleDays"><br>
<button>保存</button>
</form>
</body></html>

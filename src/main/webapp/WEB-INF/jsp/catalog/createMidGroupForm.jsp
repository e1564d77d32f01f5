<%@ page contentType="text/html;charset=UTF-8" %>
<%@ taglib prefix="c" uri="http://java.sun.com/jsp/jstl/core" %>
<html><head><script src="/js/catalog.js"></script></head><body>
<h1>新建中分类</h1>
<form method="post" action="/catalog/doCreateMidGroup">
处 <select name="divisionId" onchange="fillSelect('/catalog/groupShowSectionAction?divisionId=' + this.value, 'sectionId', 'groupId')"><option value=""></option>
<c:forEach items="${divisionList}" var="d"><option value="${d.catlgId}">${d.catlgNo} ${d.name}</option></c:forEach></select><br>
部类 <select name="sectionId" onchange="fillSelect('/catalog/midsizeShowGroupAction?sectionId=' + this.value, 'groupId')"><option value=""></option></select><br>
大分类 <select name="groupId"><option value=""></option></select><br>
编号 <input name="code"><br>
名称 <input name="name"><br>
闲置天数 <input name="idleDays"><br>
<button>保存</button>
</form>
</body></html>

<%@ page contentType="text/html;charset=UTF-8" %>
<%@ taglib prefix="c" uri="http://java.sun.com/jsp/jstl/core" %>
<html><body>
<h1>选择部类</h1>
<form action="/catalog/updateSection">
部类代码 <input name="catlgId">
<button>修改</button> <button formaction="/catalog/searchSectionMessAction">JSON</button>
</form>
<p><a href="/catalog/createSection">新建部类</a></p>
</body></html>

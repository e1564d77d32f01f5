<%@ page contentType="text/html;charset=UTF-8" %>
<%@ taglib prefix="c" uri="http://java.sun.com/jsp/jstl/core" %>
<html><body>
<h1>Pick a section</h1>
<form action="/catalog/updateSection">
Section id <input name="catlgId">
<button>Edit</button> <button formaction="/catalog/searchSectionMessAction">JSON</button>
</form>
<p><a href="/catalog/createSection">New section</a></p>
</body></html>

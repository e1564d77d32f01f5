<%@ page contentType="text/html;charset=UTF-8" %>
<%@ taglib prefix="c" uri="http://java.sun.com/jsp/jstl/core" %>
<html><body>
<h2>选择城市</h2>
<table border="1"><tr><th>省份</th><th>城市</th></tr>
<c:forEach items="${provinceList}" var="p"><tr><td>${p.province}</td><td>${p.city}</td></tr></c:forEach>
</table>
</body></html>

<%@ page contentType="text/html;charset=UTF-8" %>
<%@ taglib prefix="c" uri="http://java.sun.com/jsp/jstl/core" %>
<html><body>
<table border="1"><tr><th><th>单元类型<th>单元号<th>单元</tr>
<c:forEach items="${List}" var="u"><tr><td>${u.promUnitNo == unitNo ? '*' : ''}<td>${u.unitType}<td>${u.promUnitNo}<td>${u.unitName}</tr></c:forEach></table>
</body></html>

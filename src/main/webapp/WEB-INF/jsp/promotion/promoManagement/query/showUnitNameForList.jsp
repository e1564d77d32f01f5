<%@ page contentType="text/html;charset=UTF-8" %>
<%@ taglib prefix="c" uri="http://java.sun.com/jsp/jstl/core" %>
<html lang="${calendarL}"><head><title>促销单元</title></head><body>
<table border="1"><tr><th>单元编号</th><th>单元类型</th><th>单元名称</th></tr>
<c:forEach var="u" items="${List}"><tr><td>${u.promUnitNo}<c:if test="${u.promUnitNo == unitNo}"> *</c:if></td><td>${u.unitType} ${u.unitTypeName}</td><td>${u.unitName}</td></tr></c:forEach>
</table></body></html>

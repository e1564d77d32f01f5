<%@ page contentType="text/html;charset=UTF-8" %>
<%@ taglib prefix="c" uri="http://java.sun.com/jsp/jstl/core" %>
<html><body>
<table border="1"><tr><th>单元号<th>单元<th>单元类型<th>课别</tr>
<c:forEach items="${page.result}" var="u"><tr><td>${u.clstrId}<td>${u.clstrName}<td>${u.clstrType}<td>${u.catlgId}</tr></c:forEach></table>
<form action="/prom/nondm/store/showUnitData"><c:forEach items="unitType,catlgId,flag,storeNo,pricePromType,itemNo,itemName,pageSize" var="k"><input type="hidden" name="${k}" value="${param[k]}"></c:forEach>
第 ${page.pageNo} 页 <c:if test="${page.pageNo > 1}"><button name="pageNo" value="${page.pageNo - 1}">上一页</button></c:if><c:if test="${isEnd == 0}"><button name="pageNo" value="${page.pageNo + 1}">下一页</button></c:if>
</form></body></html>

<%@ page contentType="text/html;charset=UTF-8" %>
<%@ taglib prefix="c" uri="http://java.sun.com/jsp/jstl/core" %>
<%@ taglib prefix="fmt" uri="http://java.sun.com/jsp/jstl/fmt" %>
<html><body>
<table border="1"><tr><th>Promotion</th><th>Unit type</th><th>Unit</th><th>Name</th><th>Buy begin</th><th>Buy end</th><th></th></tr>
<c:forEach items="${List}" var="u"><c:set var="unit" value="promUnitNo=${u.unitNo}&unitType=${u.unitType}"/>
<fmt:formatDate var="b" value="${u.buyBeginDate}" pattern="yyyy-MM-dd"/><fmt:formatDate var="e" value="${u.buyEndDate}" pattern="yyyy-MM-dd"/>
<tr><td>${u.promNo}</td><td>${u.unitType}</td><td>${u.unitNo}</td><td><c:out value="${u.clstrName}"/></td><td>${b}</td><td>${e}</td>
<td><a href="/prom/nondm/ho/detailPromotionMessage?promSubjId=${u.promNo}&${unit}">detail</a>
<a href="/prom/nondm/ho/promItemNoListAction?promSubjId=${u.promNo}&${unit}">items (JSON)</a>
<a href="/prom/nondm/ho/createPromotionPage?promType=update&updatePromNo=${u.promNo}&updatePromUnitNo=${u.unitNo}&updateUnitType=${u.unitType}&buyBeginDate=${b}&buyEndDate=${e}&parm=%7B%7D">edit</a></td></tr>
</c:forEach></table>
</body></html>

<%@ page contentType="text/html;charset=UTF-8" %>
<%@ taglib prefix="c" uri="http://java.sun.com/jsp/jstl/core" %>
<%@ taglib prefix="fmt" uri="http://java.sun.com/jsp/jstl/fmt" %>
<html><body>
<table border="1"><tr><th>Promotion</th><th>Subject</th><th>Section</th><th>Buy begin</th><th>Buy end</th><th></th></tr>
<c:forEach items="${page.result}" var="p"><c:set var="no" value="dmPromNo=${p.promNo}"/>
<fmt:formatDate var="b" value="${p.buyBeginDate}" pattern="yyyy-MM-dd"/><fmt:formatDate var="e" value="${p.buyEndDate}" pattern="yyyy-MM-dd"/>
<tr><td>${p.promNo}</td><td><c:out value="${p.subjName}"/></td><td>${p.catlgName} (${p.catlgId})</td><td>${b}</td><td>${e}</td>
<td><a href="/prom/nondm/ho/searchPromotionSeriesListMessage?promNo=${p.promNo}">units</a>
<a href="/prom/nondm/ho/detailPromotionMessage?promSubjId=${p.promNo}">detail</a>
<a href="/prom/nondm/ho/createPromotionPage?promType=update&updatePromNo=${p.promNo}&buyBeginDate=${b}&buyEndDate=${e}&parm=%7B%7D">edit</a>
<a href="/prom/nondm/ho/getOrdersPromtions?${no}">has orders?</a> <a href="/prom/nondm/ho/getOrdersDate?${no}">order dates</a>
<a href="/prom/nondm/ho/deletePromotionMessage?${no}">delete</a></td></tr>
</c:forEach></table>
<form action="/prom/nondm/ho/searchPromotionMessage">Page ${page.pageNo}
<c:forEach items="${param}" var="f"><c:if test="${f.key != 'pageNo'}"><input type="hidden" name="${f.key}" value="<c:out value="${f.value}"/>"></c:if></c:forEach>
<c:if test="${page.pageNo > 1}"><button name="pageNo" value="${page.pageNo - 1}">previous</button></c:if>
<c:if test="${isEnd == 0}"><button name="pageNo" value="${page.pageNo + 1}">next</button></c:if>
</form>
</body></html>

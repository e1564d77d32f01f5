<%@ page contentType="text/html;charset=UTF-8" %>
<%@ taglib prefix="c" uri="http://java.sun.com/jsp/jstl/core" %>
<%@ taglib prefix="fmt" uri="http://java.sun.com/jsp/jstl/fmt" %>
<html><body>
<h2>${CompanyInformation}</h2>
<form action="/catalog/getCompanyByPage" method="post">
<%@ include file="keepParams.jspf" %>
<table border="1">
<tr><th>公司编号</th><th>公司名称</th><th>英文名称</th><th>状态</th><th>法人代表</th><th>成立日期</th><th>注册城市</th><th>统一编号</th><th></th></tr>
<c:forEach items="${page.result}" var="v" varStatus="i"><tr><td>${v.comNo}</td><td>${v.comName}</td><td>${v.comEnName}</td><td>${v.status}</td>
<td>${v.legalRpstv}</td><td><fmt:formatDate value="${v.setupDate}" pattern="yyyy-MM-dd"/></td><td>${v.regCity}</td><td>${v.unifmNo}</td>
<td><button formaction="/catalog/doGeneralSearch" name="pageNo" value="${(page.pageNo - 1) * page.pageSize + i.count}">详情</button></td></tr></c:forEach>
</table>
共 ${page.totalCount} 条，页：<c:forEach begin="1" end="${page.pageCount}" var="n"><button name="pageNo" value="${n}">${n}</button> </c:forEach>
</form>
</body></html>

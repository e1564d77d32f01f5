<%@ page contentType="text/html;charset=UTF-8" %>
<%@ taglib prefix="c" uri="http://java.sun.com/jsp/jstl/core" %>
<html><body>
<h2>${CompanyInformation}</h2>
<table border="1"><tr><th>公司编号</th><th>公司名称</th><th>英文名称</th></tr>
<c:forEach items="${companyList}" var="v"><tr><td>${v.comNo}</td><td>${v.comName}</td><td>${v.comEnName}</td></tr></c:forEach>
</table>
</body></html>

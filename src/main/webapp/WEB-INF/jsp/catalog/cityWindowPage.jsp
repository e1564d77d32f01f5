<%@ page contentType="text/html;charset=UTF-8" %>
<%@ taglib prefix="c" uri="http://java.sun.com/jsp/jstl/core" %>
<html><body>
<h2>${CompanyInformation}</h2>
<p>注册公司</p>
<a href="/catalog/catalogCompanyAction">返回</a>
</body></html>

<%@ page contentType="text/html;charset=UTF-8" %>
<%@ taglib prefix="c" uri="http://java.sun.com/jsp/jstl/core" %>
<html><body>
<h2>${CompanyInformation}</h2>
<form action="/catalog/getCompanyByPage" method="post">
公司编号 <input name="comNo" value="${comNo}"> 公司名称 <input name="comName" value="${comName}">
英文名称 <input name="comEnName" value="${comEnName}">
状态 <select name="status"><option value=""></option><c:forEach items="${comStatusList}" var="s">
<option value="${s.code}"<c:if test="${s.code == status}"> selected</c:if>>${s.name}</option></c:forEach></select><br>
法人代表 <input name="legalRpstv" value="${legalRpstv}"> 经营范围 <input name="bizScopeDesc" value="${bizScopeDesc}">
成立日期 <input name="setupDate" value="${setupDate}"> 注册城市 <input name="regCity" value="${regCity}">
统一编号 <input name="unifmNo" value="${unifmNo}">
<button>查询</button> <button formaction="/catalog/doGeneralSearch">逐条查看</button>
</form>
<a href="/catalog/createCompanyAction">新建公司</a> | <a href="/catalog/openRegisterCompanyAction">注册公司</a> |
<a href="/catalog/upplierCompanyWindowAction">全部公司</a> | <a href="/catalog/openCompanyWindowAction">选择公司</a>
</body></html>

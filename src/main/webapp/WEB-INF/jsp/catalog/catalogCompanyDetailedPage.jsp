<%@ page contentType="text/html;charset=UTF-8" %>
<%@ taglib prefix="c" uri="http://java.sun.com/jsp/jstl/core" %>
<%@ taglib prefix="fmt" uri="http://java.sun.com/jsp/jstl/fmt" %>
<html><body>
<h2>${CompanyInformation}</h2>
<c:if test="${not empty locale}">语言：${locale}</c:if>
<c:if test="${empty companyVO}"><p>没有此公司</p></c:if>
<table border="1">
<tr><th>公司编号</th><td>${companyVO.comNo}</td><th>公司名称</th><td>${companyVO.comName}</td></tr>
<tr><th>英文名称</th><td>${companyVO.comEnName}</td><th>状态</th><td>${companyVO.status}</td></tr>
<tr><th>法人代表</th><td>${companyVO.legalRpstv}</td><th>成立日期</th><td><fmt:formatDate value="${companyVO.setupDate}" pattern="yyyy-MM-dd"/></td></tr>
<tr><th>注册城市</th><td>${companyVO.regCity}</td><th>统一编号</th><td>${companyVO.unifmNo}</td></tr>
<tr><th>注册资本</th><td><fmt:formatNumber value="${companyVO.regCapital}"/></td><th>经营范围</th><td>${companyVO.bizScopeDesc}</td></tr>
<tr><th>发票地址</th><td colspan="3">${invAddr.province}${invAddr.city}${invAddr.district}${invAddr.address} ${invAddr.postCode} ${invAddr.telNo}</td></tr>
<tr><th>注册地址</th><td colspan="3">${regAddr.province}${regAddr.city}${regAddr.district}${regAddr.address} ${regAddr.postCode} ${regAddr.telNo}</td></tr>
</table>
<h3>证照</h3>
<table border="1"><tr><th>证照类型</th><th>证照号码</th><th>发证日期</th><th>到期日期</th></tr>
<c:forEach items="${clvList}" var="l"><tr><td>${l.licenceType}</td><td>${l.licenceNo}</td>
<td><fmt:formatDate value="${l.issueDate}" pattern="yyyy-MM-dd"/></td><td><fmt:formatDate value="${l.expiryDate}" pattern="yyyy-MM-dd"/></td></tr></c:forEach>
</table>
<c:if test="${not empty currentPage}"><form action="/catalog/doGeneralSearch" method="post">
<%@ include file="keepParams.jspf" %>
第 ${currentPage} / ${totalCount} 条
<c:if test="${currentPage > 1}"><button name="pageNo" value="${currentPage - 1}">上一条</button></c:if>
<c:if test="${currentPage < totalCount}"><button name="pageNo" value="${currentPage + 1}">下一条</button></c:if>
</form></c:if>
</body></html>

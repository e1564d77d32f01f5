<%@ page contentType="text/html;charset=UTF-8" %>
<%@ taglib prefix="c" uri="http://java.sun.com/jsp/jstl/core" %>
<html><body>
<h2>门店信息</h2>
<c:if test="${not empty locale}">语言：${locale}</c:if>
<c:if test="${empty storeInfoVO}"><p>没有此门店</p></c:if>
<table border="1">
<tr><th>门店编号</th><td>${storeInfoVO.storeNo}</td><th>门店名称</th><td>${storeInfoVO.storeName}</td></tr>
<tr><th>状态</th><td><c:forEach items="${statusList}" var="m"><c:if test="${m.code == storeInfoVO.status}">${m.name}</c:if></c:forEach></td>
<th>业态</th><td><c:forEach items="${bizList}" var="m"><c:if test="${m.code == storeInfoVO.bizType}">${m.name}</c:if></c:forEach></td></tr>
<tr><th>折扣店</th><td><c:forEach items="${discIndList}" var="m"><c:if test="${m.code == storeInfoVO.discStoreInd}">${m.name}</c:if></c:forEach></td>
<th>配送中心</th><td><c:forEach items="${joinDcList}" var="m"><c:if test="${m.code == storeInfoVO.joinDcInd}">${m.name}</c:if></c:forEach></td></tr>
<tr><th>门店地址</th><td colspan="3">${addressVO.province}${addressVO.city}${addressVO.district}${addressVO.address} ${addressVO.postCode} ${addressVO.telNo}</td></tr>
<tr><th>公司</th><td>${companyVO.comNo}</td><td colspan="2">${companyVO.comName}</td></tr>
<tr><th>公司发票地址</th><td colspan="3">${comInvVO.province}${comInvVO.city}${comInvVO.district}${comInvVO.address} ${comInvVO.postCode} ${comInvVO.telNo}</td></tr>
<tr><th>公司注册地址</th><td colspan="3">${comRegVO.province}${comRegVO.city}${comRegVO.district}${comRegVO.address} ${comRegVO.postCode} ${comRegVO.telNo}</td></tr>
</table>
<h3>仓库</h3>
<table border="1"><tr><th>仓库编号</th><th>仓库名称</th><th>地址</th></tr>
<c:forEach items="${swaVoList}" var="w"><tr><td>${w.whseNo}</td><td>${w.whseName}</td><td>${w.address}</td></tr></c:forEach>
</table>
<c:if test="${not empty currentPage}"><form action="/catalog/doGeneralSearchStore" method="post">
<%@ include file="keepParams.jspf" %>
第 ${currentPage} / ${totalCount} 个
<c:if test="${currentPage > 1}"><button name="pageNo" value="${currentPage - 1}">上一个</button></c:if>
<c:if test="${currentPage < totalCount}"><button name="pageNo" value="${currentPage + 1}">下一个</button></c:if>
</form></c:if>
</body></html>

<%@ page contentType="text/html;charset=UTF-8" %>
<%@ taglib prefix="c" uri="http://java.sun.com/jsp/jstl/core" %>
<html><body><h3>修改门店群组 ${storeGrp.grpId}（类型 <c:out value="${grpTypeId}"/>）</h3>
<form action="/storeGroup/DMManagement/updateStoreGrp" method="post"><input type="hidden" name="grpId" value="${storeGrp.grpId}">
群组名称 <input name="storeGroupName" value="<c:out value="${storeGrp.grpName}"/>"> <button>保存</button></form>
<a href="/storeGroup/DMManagement/findStoreBygrpId?sid=${storeGrp.grpId}">群组门店</a>
<a href="/storeGroup/DMManagement/storeCreatePop?grpTypeId=${storeGrp.grpTypeId}&grpId=${storeGrp.grpId}">添加门店</a>
</body></html>

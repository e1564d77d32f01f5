<%@ page contentType="text/html;charset=UTF-8" %>
<%@ taglib prefix="c" uri="http://java.sun.com/jsp/jstl/core" %>
<html><body><h3>新建门店群组</h3>
<form action="/storeGroup/DMManagement/storeCreatePop"><input type="hidden" name="grpTypeId" value="<c:out value="${grpTypeId}"/>">
群组名称 <input name="storeGroupName"> <button>选择门店</button></form>
</body></html>

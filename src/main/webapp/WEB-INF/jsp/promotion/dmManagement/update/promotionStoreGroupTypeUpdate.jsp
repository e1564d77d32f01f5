<%@ page contentType="text/html;charset=UTF-8" %>
<%@ taglib prefix="c" uri="http://java.sun.com/jsp/jstl/core" %>
<html><body><h3>修改群组类型 ${storeGrpType.grpTypeId}</h3>
<form action="/storeGroup/DMManagement/updateGrpType" method="post"><input type="hidden" name="grpTypeId" value="${storeGrpType.grpTypeId}">
名称 <input name="grpTypeName" value="<c:out value="${storeGrpType.grpTypeName}"/>"> <button>保存</button></form>
</body></html>

<%@ page contentType="text/html;charset=UTF-8" %>
<%@ taglib prefix="c" uri="http://java.sun.com/jsp/jstl/core" %>
<html><body><h3>门店群组类型</h3>
共 ${searchGrpTypeMap.total} 个，第 ${searchGrpTypeMap.page} 页
<table border="1"><tr><th>编号</th><th>名称</th><th></th></tr>
<c:forEach items="${searchGrpTypeMap.row}" var="t"><tr><td>${t.grpTypeId}</td><td><c:out value="${t.grpTypeName}"/></td>
<td><a href="/storeGroup/DMManagement/updateGrpTypePop?grpTypeId=${t.grpTypeId}">修改</a> <a href="/storeGroup/DMManagement/findStoreGrpByGrpTypeId?sid=${t.grpTypeId}">群组</a>
<a href="/storeGroup/DMManagement/storeGroupCreateGroupPop?grpTypeId=${t.grpTypeId}">新建群组</a></td></tr></c:forEach></table>
<a href="/storeGroup/DMManagement/addGrpTypePop">新建类型</a>
<form action="/storeGroup/DMManagement/deleteGrpType" method="post">类型编号(;分隔) <input name="grpTypeId"> <button>删除</button>
<button formaction="/storeGroup/DMManagement/checkIsGrpTypeInUse">是否在用</button> <button formaction="/storeGroup/DMManagement/checkWasGrpTypeUsed">是否用过</button></form>
<form action="/storeGroup/DMManagement/updateStoreGrpPop">群组编号 <input name="grpId"> 类型编号 <input name="grpTypeId"> <button>修改群组</button>
</form>
<form action="/storeGroup/DMManagement/findStoreBygrpId">群组编号 <input name="sid"> <button>群组门店</button></form>
<form action="/storeGroup/DMManagement/deleteStoreGrp" method="post">群组编号(;分隔) <input name="storeGrpId"> <button>删除群组</button></form>
</body></html>

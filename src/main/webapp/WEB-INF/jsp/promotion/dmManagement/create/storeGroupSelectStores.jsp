<%@ page contentType="text/html;charset=UTF-8" %>
<%@ taglib prefix="c" uri="http://java.sun.com/jsp/jstl/core" %>
<html><body><h3>选择门店：<c:out value="${storeGroupName}"/></h3>
类型 <c:out value="${grpTypeId}"/>，群组 <c:out value="${grpId}"/>
<p>区域树</p><pre><c:out value="${tree}"/></pre>
<p>本类型已分组的门店</p><pre><c:out value="${storeList}"/></pre>
<form action="/storeGroup/DMManagement/findStoreByRegnNos" target="stores">区域编号 <input name="sid"> <button>区域门店</button></form>
<iframe name="stores" width="100%" height="100"></iframe>
<%-- addStoreGrpAndStore decodes the name once more after the container, so it is sent encoded once more. --%>
<form action="/storeGroup/DMManagement/addStoreGrpAndStore" method="post" onsubmit="this.storeGroupName.value = encodeURIComponent(this.storeGroupName.value)"><input type="hidden" name="grpTypeId" value="<c:out value="${grpTypeId}"/>">
<input type="hidden" name="grpId" value="<c:out value="${grpId}"/>"><input type="hidden" name="storeGroupName" value="<c:out value="${storeGroupName}"/>">
门店编号(;分隔) <input name="storeId"> <button>保存</button></form>
</body></html>

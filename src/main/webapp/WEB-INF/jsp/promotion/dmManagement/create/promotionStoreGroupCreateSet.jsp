<%@ page contentType="text/html;charset=UTF-8" %>
<html><body><h3>新建群组类型</h3>
<form action="/storeGroup/DMManagement/addGrpType" method="post">名称 <input name="grpTypeName"> <button>保存</button></form>
</body></html>

<%@ page contentType="text/html;charset=UTF-8" %>
<%@ taglib prefix="c" uri="http://java.sun.com/jsp/jstl/core" %>
<html><body>
<h2>${action == 'create' ? '新建仓库' : '修改仓库'}</h2>
<form action="/catalog/${action == 'create' ? 'doCreatWarehouse' : 'doUpdataWarehouse'}" method="post">
仓库编号 <input name="whseNo" value="${wareHouseVO.whseNo}"<c:if test="${action == 'update'}"> readonly</c:if>>
仓库名称 <input name="whseName" value="${wareHouseVO.whseName}"> 公司编号 <input name="comNo" value="${wareHouseVO.comNo}"><br>
省份 <input name="province" value="${wareHouseVO.province}"> 城市 <input name="city" value="${wareHouseVO.city}">
<a href="/catalog/warehouseChooseCity" target="_blank">选择城市</a>
地址 <input name="address" value="${wareHouseVO.address}"> <button>保存</button>
</form>
<c:if test="${action == 'create'}"><form action="/catalog/checkWarehouseIsExists" method="post">
仓库编号 <input name="warehouseNo"> <button>检查是否已存在</button></form></c:if>
</body></html>

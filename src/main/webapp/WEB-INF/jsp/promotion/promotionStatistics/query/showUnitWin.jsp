<%@ page contentType="text/html;charset=UTF-8" %>
<%@ taglib prefix="c" uri="http://java.sun.com/jsp/jstl/core" %>
<html><body><h3>选择促销单位（单位类型 ${unitType}）</h3>
<form action="/promotion/promotionItemStatistics/showUnitData" target="units">商品编号 <input name="itemNo" size="8"> 商品名称 <input name="itemName">
分类 <input name="catlgId" size="8"> 每页 <input name="pageSize" value="10" size="3"> <button>查询</button></form>
<iframe name="units" src="/promotion/promotionItemStatistics/showUnitData" width="100%" height="400"></iframe>
</body></html>

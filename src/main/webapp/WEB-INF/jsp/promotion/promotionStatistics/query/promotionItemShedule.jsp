<%@ page contentType="text/html;charset=UTF-8" %>
<%@ taglib prefix="c" uri="http://java.sun.com/jsp/jstl/core" %>
<html><body><h3>促销商品期数查询</h3>
<form action="/promotion/promotionItemStatistics/getPromotionItemSheduleChart" target="chart">商品编号 <input name="itemNo" size="8">
期间 <input name="beginDate" placeholder="yyyy-MM-dd" size="10"> - <input name="endDate" placeholder="yyyy-MM-dd" size="10"><br>
<input type="radio" name="storeRange" value="0" checked>门店 <select name="storeNo"><c:forEach items="${storeLs}" var="s">
<option value="${s.storeNo}">${s.storeNo}-<c:out value="${s.storeName}"/></option></c:forEach></select>
<input type="radio" name="storeRange" value="1">区域 <input name="regnStr" placeholder="区域编号,逗号分隔">
<input type="radio" name="storeRange" value="2">全部门店 <button>查询</button>
<button formaction="/promotion/promotionItemStatistics/getItemInfo">商品信息</button></form>
<table border="1"><tr><th>区域编号</th><th>区域</th></tr><c:forEach items="${areaList}" var="a">
<tr><td>${a.assrtId}</td><td><c:out value="${a.regnName}"/></td></tr></c:forEach></table>
<iframe name="chart" width="100%" height="400"></iframe>
</body></html>

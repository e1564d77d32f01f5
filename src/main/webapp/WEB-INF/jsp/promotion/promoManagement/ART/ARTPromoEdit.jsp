<%@ page contentType="text/html;charset=UTF-8" %>
<%@ taglib prefix="c" uri="http://java.sun.com/jsp/jstl/core" %>
<html lang="${calendarL}"><head><title>修改ART促销</title></head><body>
<h1>修改ART促销 <c:out value="${param.promNo}"/></h1>
<p>今天 ${nowDate}；采购已开始 ${buyBegin}，已结束 ${buyEnd}；售价已开始 ${sellBegin}，已结束 ${sellEnd}</p>
<h2>基本信息</h2><pre><c:out value="${promMgVO}"/></pre>
<h2>单元</h2><pre><c:out value="${unitList}"/></pre>
<h2>单元的商品与门店</h2><pre><c:out value="${itemStoreList}"/></pre>
<c:set var="toDoFlag" value="update"/>
<%@ include file="saveForm.jspf" %>
<c:url var="back" value="/prom/nondm/art/ARTPromo"><c:param name="paramArray" value="${paramArrayJson}"/></c:url>
<a href="${back}">返回查询</a>
</body></html>

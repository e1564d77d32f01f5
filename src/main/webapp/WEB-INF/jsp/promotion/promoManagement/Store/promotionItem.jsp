<%@ page contentType="text/html;charset=UTF-8" %>
<%@ taglib prefix="c" uri="http://java.sun.com/jsp/jstl/core" %>
<%@ taglib prefix="fmt" uri="http://java.sun.com/jsp/jstl/fmt" %>
<html lang="${calendarL}"><body onload="document.forms[0].submit()">
<h3>生鲜进价/售价促销查询</h3> <a href="/prom/nondm/store/create">新建促销</a>
<c:set var="f" value="${promStore}"/>
<form action="/prom/nondm/store/getPromStoreList" target="list">
<c:if test="${jump == 'jump'}"><input type="hidden" name="jump" value="jump"><input type="hidden" name="pNo" value="${page.pageNo}"><input type="hidden" name="pSize" value="${page.pageSize}"></c:if>
期数 <input name="promNo" value="${f.promNo}"> 主题 <input name="subjName" value="${f.subjName}"> 课别 <input name="catlgId" value="${f.catlgId}">
单元类型 <input name="unitType" value="${f.unitType}"> 单元号 <input name="promUnitNo" value="${f.promUnitNo}"><br>
类型 <select name="pricePromType"><option value=""></option><c:forEach items="1,2,3" var="t"><option ${f.pricePromType == t ? 'selected' : ''}>${t}</option></c:forEach></select> (1 进价+售价, 2 进价, 3 售价)
门店 <select name="storeNo"><option value=""></option><c:forEach items="${storeLs}" var="s"><option value="${s.storeNo}" ${s.storeNo == (empty f.storeNo ? userFlag : f.storeNo) ? 'selected' : ''}>${s.storeNo}-${s.storeName}</option></c:forEach></select>
发起方 <select name="promParty"><option value=""></option><c:forEach items="L,S" var="p"><option ${f.promParty == p ? 'selected' : ''}>${p}</option></c:forEach></select><br>
<c:forEach items="beginDate,endDate,promBeginDate,promEndDate" var="d">${d} <input name="${d}1" value="<fmt:formatDate value="${f[d += '1']}" pattern="yyyy-MM-dd"/>"> ~ <input name="${d}2" value="<fmt:formatDate value="${f[d += '2']}" pattern="yyyy-MM-dd"/>"><br></c:forEach>
每页 <input name="pageSize" value="10"> <button>查询</button>
</form>
<iframe name="list" width="100%" height="500"></iframe>
</body></html>

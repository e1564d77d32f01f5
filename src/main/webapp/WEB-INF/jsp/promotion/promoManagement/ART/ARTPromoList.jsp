<%@ page contentType="text/html;charset=UTF-8" %>
<%@ taglib prefix="c" uri="http://java.sun.com/jsp/jstl/core" %>
<%@ taglib prefix="fmt" uri="http://java.sun.com/jsp/jstl/fmt" %>
<html lang="${calendarL}"><head><title>ART促销列表</title></head><body>
<c:set var="dates" value="buyBeginDateStart,buyBeginDateEnd,buyEndDateStart,buyEndDateEnd,promBeginDateStart,promBeginDateEnd,promEndDateStart,promEndDateEnd"/>
<c:set var="pa" value="${promMgVO.promNo},${promMgVO.subjName},${promMgVO.catlgId},${promMgVO.unitType},${promMgVO.unitNo},${promMgVO.pricePromType}"/>
<c:forEach var="d" items="${dates}"><fmt:formatDate var="v" value="${promMgVO[d]}" pattern="yyyy-MM-dd"/><c:set var="pa" value="${pa},${v}"/></c:forEach>
<table border="1"><tr><th>促销编号</th><th>主题</th><th>部类</th><th>促销类型</th><th>采购期间</th><th>售价期间</th><th>已开始</th><th>已结束</th><th></th></tr>
<c:forEach var="r" items="${page.result}">
<c:url var="detail" value="/prom/nondm/art/detailARTPromo"><c:param name="promNo" value="${r.promNo}"/><c:param name="pageNo" value="${promMgVO.PNo}"/><c:param name="pageSize" value="${promMgVO.PSize}"/><c:param name="paramArray" value="${pa}"/></c:url>
<c:url var="edit" value="/prom/nondm/art/editARTPromo"><c:param name="promNo" value="${r.promNo}"/><c:param name="paramArrayJson" value="${pa}"/></c:url>
<tr><td>${r.promNo}</td><td><c:out value="${r.subjName}"/></td><td>${r.catlgName}</td><td>${r.pricePromName}</td>
<td><fmt:formatDate value="${r.buyBeginDate}" pattern="yyyy-MM-dd"/> ~ <fmt:formatDate value="${r.buyEndDate}" pattern="yyyy-MM-dd"/></td>
<td><fmt:formatDate value="${r.promBeginDate}" pattern="yyyy-MM-dd"/> ~ <fmt:formatDate value="${r.promEndDate}" pattern="yyyy-MM-dd"/></td>
<td>${r.promStart}</td><td>${r.promEnd}</td>
<td><a href="${detail}">详情</a> <a href="${edit}">修改</a> <a href="/prom/nondm/art/deleteARTProm?dmPromNo=${r.promNo}">删除</a></td></tr>
</c:forEach></table>
<form action="/prom/nondm/art/searchARTPromoList" method="post">
<c:forEach var="f" items="promNo,subjName,catlgId,unitType,unitNo,pricePromType,PSize"><input type="hidden" name="${f}" value="<c:out value='${promMgVO[f]}'/>"></c:forEach>
<c:forEach var="d" items="${dates}"><input type="hidden" name="${d}" value="<fmt:formatDate value='${promMgVO[d]}' pattern='yyyy-MM-dd'/>"></c:forEach>
第${promMgVO.PNo}页<c:if test="${isEnd == 1}">（最后一页）</c:if>
<c:if test="${promMgVO.PNo > 1}"><button name="PNo" value="${promMgVO.PNo - 1}">上一页</button></c:if>
<c:if test="${isEnd == 0}"><button name="PNo" value="${promMgVO.PNo + 1}">下一页</button></c:if>
</form>
<c:url var="back" value="/prom/nondm/art/ARTPromo"><c:param name="paramArray" value="${pa}"/><c:param name="pageNoList" value="${promMgVO.PNo}"/><c:param name="pageSizeList" value="${promMgVO.PSize}"/></c:url>
<a href="${back}">返回查询</a>
</body></html>

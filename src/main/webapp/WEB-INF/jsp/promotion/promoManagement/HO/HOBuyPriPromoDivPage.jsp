<%@ page contentType="text/html;charset=UTF-8" %>
<%@ taglib prefix="c" uri="http://java.sun.com/jsp/jstl/core" %>
<%@ taglib prefix="fmt" uri="http://java.sun.com/jsp/jstl/fmt" %>
<html><body>
<table border="1"><tr><th>促销编号</th><th>主题</th><th>部类</th><th>采购开始日期</th><th>采购结束日期</th><th></th></tr>
<c:forEach items="${page.result}" var="p"><c:set var="no" value="dmPromNo=${p.promNo}"/>
<fmt:formatDate var="b" value="${p.buyBeginDate}" pattern="yyyy-MM-dd"/><fmt:formatDate var="e" value="${p.buyEndDate}" pattern="yyyy-MM-dd"/>
<c:url var="edit" value="/prom/nondm/ho/createPromotionPage"><c:param name="promType" value="update"/><c:param name="updatePromNo" value="${p.promNo}"/>
<c:param name="buyBeginDate" value="${b}"/><c:param name="buyEndDate" value="${e}"/><c:param name="subjName" value="${p.subjName}"/><c:param name="catlgId" value="${p.catlgId}"/><c:param name="parm" value="{}"/></c:url>
<tr><td>${p.promNo}</td><td><c:out value="${p.subjName}"/></td><td>${p.catlgName} (${p.catlgId})</td><td>${b}</td><td>${e}</td>
<td><a href="/prom/nondm/ho/searchPromotionSeriesListMessage?promNo=${p.promNo}">单元</a>
<a href="/prom/nondm/ho/detailPromotionMessage?promSubjId=${p.promNo}">详情</a>
<a href="<c:out value="${edit}"/>">修改</a>
<a href="/prom/nondm/ho/getOrdersPromtions?${no}">是否有订单</a> <a href="/prom/nondm/ho/getOrdersDate?${no}">订单日期</a>
<button type="button" onclick="deletePromotion('${no}')">删除</button></td></tr>
</c:forEach></table>
<script>
// Deletes only a promotion that no order uses: getOrdersPromtions answers "success" when orders use it.
function deletePromotion(no) {
    var ho = '/prom/nondm/ho/';
    fetch(ho + 'getOrdersPromtions?' + no).then(function (r) { return r.json(); }).then(function (orders) {
        if (orders.status == 'success') {
            alert('不能删除，已有订单使用该促销期数！');
            return;
        }
        fetch(ho + 'deletePromotionMessage?' + no).then(function (r) { return r.json(); })
            .then(function (d) { alert(d.message); location.reload(); });
    });
}
</script>
<form action="/prom/nondm/ho/searchPromotionMessage">第${page.pageNo}页
<c:forEach items="${param}" var="f"><c:if test="${f.key != 'pageNo'}"><input type="hidden" name="${f.key}" value="<c:out value="${f.value}"/>"></c:if></c:forEach>
<c:if test="${page.pageNo > 1}"><button name="pageNo" value="${page.pageNo - 1}">上一页</button></c:if>
<c:if test="${isEnd == 0}"><button name="pageNo" value="${page.pageNo + 1}">下一页</button></c:if>
</form>
</body></html>

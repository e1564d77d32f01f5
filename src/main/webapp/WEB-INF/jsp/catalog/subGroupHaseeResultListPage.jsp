<%@ page contentType="text/html;charset=UTF-8" %>
<%@ taglib prefix="c" uri="http://java.sun.com/jsp/jstl/core" %>
<html><body>
<table border="1"><tr><th>Store</th><th>Region</th><th>Division</th><th>Section</th><th>Group</th><th>Midsize group</th><th>Sub-group</th><th>Name</th><th>Control type</th><th>Value</th></tr>
<c:forEach items="${page.result}" var="r"><tr><td>${r.storeNo} ${r.storeName}</td><td>${r.regnNo}</td><td>${r.divNo}</td><td>${r.secNo}</td><td>${r.grpNo}</td><td>${r.midNo}</td><td>${r.catlgNo}</td><td>${r.name}</td><td>${r.ctrlType}</td><td>${r.ctrlVal}</td></tr></c:forEach>
</table>
<c:set var="s" value="${clStoreBnoRealSearchVO}"/>
<c:forEach begin="1" end="${page.pageCount}" var="n"><a href="/catalog/subGroupHaseeResultListPage?pageNo=${n}&pageSize=${page.pageSize}&storeNo=${s.storeNo}&regnNo=${s.regnNo}&divNo=${s.divNo}&secNo=${s.secNo}&grpNo=${s.grpNo}&midNo=${s.midNo}&catlgNo=${s.catlgNo}">${n}</a> </c:forEach>
(${page.totalCount} rows)
</body></html>

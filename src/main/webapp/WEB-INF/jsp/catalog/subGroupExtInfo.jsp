<%@ page contentType="text/html;charset=UTF-8" %>
<%@ taglib prefix="c" uri="http://java.sun.com/jsp/jstl/core" %>
<html><body>
<h3>Control values at zero by region</h3>
<table border="1"><tr><th>Region</th><th>Region no.</th><th>Control type</th><th>Value</th></tr>
<c:forEach items="hb,hd,hn,xn,db,hz,xb" var="k"><c:set var="v" value="${requestScope[k.concat('SubgrpCtrlVO')]}"/>
<tr><td>${k}</td><td>${v.regnNo}</td><td>${v.ctrlType}</td><td>${v.ctrlVal}</td></tr></c:forEach>
</table>
</body></html>

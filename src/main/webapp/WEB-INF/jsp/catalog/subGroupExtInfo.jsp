<%@ page contentType="text/html;charset=UTF-8" %>
<%@ taglib prefix="c" uri="http://java.sun.com/jsp/jstl/core" %>
<html><body>
<h3>各区域为零的控制值</h3>
<table border="1"><tr><th>区域</th><th>区域编号</th><th>控制类型</th><th>控制值</th></tr>
<c:forEach items="hb,hd,hn,xn,db,hz,xb" var="k"><c:set var="v" value="${requestScope[k.concat('SubgrpCtrlVO')]}"/>
<tr><td>${k}</td><td>${v.regnNo}</td><td>${v.ctrlType}</td><td>${v.ctrlVal}</td></tr></c:forEach>
</table>
</body></html>

<%@ page contentType="text/html;charset=UTF-8" %>
<%@ taglib prefix="c" uri="http://java.sun.com/jsp/jstl/core" %>
<html lang="${calendarL}"><head><title>新建ART促销</title></head><body>
<h1>新建ART促销</h1>
<p>部类 ${catlg.catlgId} ${catlg.catlgName}</p>
<c:set var="toDoFlag" value="create"/>
<%@ include file="saveForm.jspf" %>
</body></html>

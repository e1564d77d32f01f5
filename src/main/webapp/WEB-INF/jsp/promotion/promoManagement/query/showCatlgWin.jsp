<%@ page contentType="text/html;charset=UTF-8" %>
<%@ taglib prefix="c" uri="http://java.sun.com/jsp/jstl/core" %>
<html lang="${calendarL}"><head><title>选择部类</title><script src="/js/catalog.js"></script></head>
<body onload="fillSelect('/catalog/groupShowDivisionsAction', 'divisionId', 'catlgId')">
<h1>选择部类</h1>
<form action="/prom/nondm/art/createARTPromo">
处 <select name="divisionId" onchange="fillSelect('/catalog/groupShowSectionAction?divisionId=' + this.value, 'catlgId')"><option value=""></option></select>
部类 <select name="catlgId" onchange="this.form.catlgName.value = this.options[this.selectedIndex].text"><option value=""></option></select>
<input type="hidden" name="catlgName"> <button>选择</button></form>
</body></html>

<%@ page contentType="text/html;charset=UTF-8" %>
<%@ taglib prefix="c" uri="http://java.sun.com/jsp/jstl/core" %>
<html lang="${calendarL}"><head><title>选择部类</title></head><body>
<h1>选择部类</h1>
</body></html>

<%@ page contentType="text/html;charset=UTF-8" %>
<html><body>
<h3>Update the control settings</h3>
<a href="/catalog/subGroupHaseeList">Back to the settings</a>
</body></html>

// The linked drop-downs of the catalogue: fills the select named target with the rows of the JSON
// list at url, after emptying it and every further select named (lower levels).
function fillSelect(url, target) {
    for (var i = 1; i < arguments.length; i++) {
        document.getElementsByName(arguments[i])[0].length = 1;
    }
    var select = document.getElementsByName(target)[0];
    fetch(url).then(function (r) { return r.json(); }).then(function (rows) {
        (rows || []).forEach(function (row) {
            select.add(new Option((row.catlgNo || row.code) + ' ' + row.name, row.catlgId));
        });
    });
}

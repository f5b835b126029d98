// JS bridge injected into every hybrid page by InjectedChromeClient (javascript: URL).
// The lines are trimmed and joined into one line, so:
// comments only on whole lines starting with //, and every statement ends with ;
// The whole script is one function call, so the javascript: URL yields undefined and the page stays.
(function () {
if (window.bridge) {
return;
}
var callbacks = {};
var nextId = 1;
var finish = function (msg, result) {
var id = msg.__callback_id;
var callback = callbacks[id];
if (!callback) {
return;
}
delete callbacks[id];
callback(result, msg);
};
window.bridge = {
// page -> native: JSBridge.execute parses {"func", "params", "__callback_id"} (jsmsg/Call)
call: function (func, params, callback) {
var id = 'callback_' + (nextId++);
if (typeof callback === 'function') {
callbacks[id] = callback;
}
window.prompt(JSON.stringify({func: func, params: params || {}, __callback_id: id}));
},
// native -> page: {"__callback_id", "__return_code", "__result" | "__result_error"} (jsmsg/JSCallback)
handleFromNative: function (json) {
var msg = JSON.parse(json);
finish(msg, msg.__result);
},
// native -> page: JSCallback.loadJS(String); its callers pass the server's answer as the second argument
handleFromNativeWithResult: function (json, result) {
var msg = JSON.parse(json);
msg.__result = result;
finish(msg, result);
},
// called by BaseWebViewActivity.onDestroy; the page has nothing to stop
closeShake: function () {
}
};
})();

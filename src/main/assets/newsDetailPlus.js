// Bundled article script, used when the app config gives none: reports the page height so the
// article view fits it (jsCallback.resize), also after the images have loaded.
(function () {
    function report() {
        if (window.jsCallback) {
            jsCallback.resize(document.getElementById('scroller').offsetHeight);
        }
    }
    window.addEventListener('load', report);
    var imgs = document.getElementsByTagName('img');
    for (var i = 0; i < imgs.length; i++) {
        imgs[i].addEventListener('load', report);
    }
})();

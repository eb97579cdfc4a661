// Stand-in for the Tencent X5 (TBS) SDK's chrome client interface
// (com.tencent.smtt.export.external.interfaces): only its full-screen view callback is used.
package com.tencent.smtt.export.external.interfaces;

public interface IX5WebChromeClient {

    interface CustomViewCallback {

        void onCustomViewHidden();
    }
}

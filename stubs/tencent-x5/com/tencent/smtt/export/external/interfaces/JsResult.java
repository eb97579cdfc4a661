// Stand-in for the Tencent X5 (TBS) SDK's JavaScript dialog result
// (com.tencent.smtt.export.external.interfaces): answers the page's alert or confirm.
package com.tencent.smtt.export.external.interfaces;

public interface JsResult {

    void confirm();

    void cancel();
}

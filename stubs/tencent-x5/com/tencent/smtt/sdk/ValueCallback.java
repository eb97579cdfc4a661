// Stand-in for the Tencent X5 (TBS) SDK's value callback (com.tencent.smtt.sdk): the system
// WebView's callback under the X5 name.
package com.tencent.smtt.sdk;

public interface ValueCallback<T> extends android.webkit.ValueCallback<T> {
}

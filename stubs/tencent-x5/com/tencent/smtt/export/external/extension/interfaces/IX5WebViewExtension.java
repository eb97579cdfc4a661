// Stand-in for the Tencent X5 (TBS) SDK's X5-core extension
// (com.tencent.smtt.export.external.extension.interfaces). Only an X5 core has one; the stand-in
// WebView runs on the system WebView, so it never hands one out.
package com.tencent.smtt.export.external.extension.interfaces;

/**
 * Declares no methods here, unlike the SDK's extension interface.
 */
public interface IX5WebViewExtension {
}

/*
 * Single entry point into the AR scene, given the context to start it from.
 */
package cn.com.elrotor.mobile.common.router.unityar;

import android.content.Context;

/**
 * Opens the AR scene; found through VocServiceLoader, null when the AR module is not in the app.
 */
public interface IUnityArService {
    void openAr(Context context);
}

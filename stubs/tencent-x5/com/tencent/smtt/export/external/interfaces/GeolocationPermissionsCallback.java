// Stand-in for the Tencent X5 (TBS) SDK's location permission answer
// (com.tencent.smtt.export.external.interfaces).
package com.tencent.smtt.export.external.interfaces;

public interface GeolocationPermissionsCallback {

    void invoke(String origin, boolean allow, boolean retain);
}

// Stand-in for the Baidu search SDK's PoiIndoorResult (com.baidu.mapapi.search.poi): named by the
// listener only; the nearby search never produces one.
package com.baidu.mapapi.search.poi;

public class PoiIndoorResult {
}

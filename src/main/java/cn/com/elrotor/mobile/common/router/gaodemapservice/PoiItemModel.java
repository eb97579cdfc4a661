/*
 * List row data for one POI search result. The text is already formatted for display, and a flag
 * marks the row the user picked.
 */
package cn.com.elrotor.mobile.common.router.gaodemapservice;

import cn.com.elrotor.mobile.base.customview.BaseViewModel;

/**
 * One place found by the map POI search, as a list item.
 */
public class PoiItemModel extends BaseViewModel {
    /**
     * The whole search result of the place, as json.
     */
    public String json;

    public String name;

    public float rating;

    /**
     * The distance as shown, e.g. "1.53公里" or "800米".
     */
    public String distance;

    public boolean selected;

    /**
     * The tags as shown, separated by " | ".
     */
    public String tags;
}

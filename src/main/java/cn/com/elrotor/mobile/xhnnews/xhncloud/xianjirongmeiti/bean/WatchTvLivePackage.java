/*
 * Wraps a live-list response in BaseBean's fields and declares nothing of its own.
 */
package cn.com.elrotor.mobile.xhnnews.xhncloud.xianjirongmeiti.bean;

import cn.com.elrotor.mobile.network.beans.BaseBean;

/**
 * Live list of the watch-TV tab (one page of one live type).
 */
public class WatchTvLivePackage extends BaseBean {
    public WatchTvLivePackage(BaseBean response) {
        super(response);
    }
}

/*
 * Wraps a video-cast response, adding only the copy constructor onto BaseBean.
 */
package cn.com.elrotor.mobile.xhnnews.xhncloud.xianjirongmeiti.bean;

import cn.com.elrotor.mobile.network.beans.BaseBean;

/**
 * Video casts of the watch-TV tab (one type).
 */
public class WatchVideoCastPackage extends BaseBean {
    public WatchVideoCastPackage(BaseBean response) {
        super(response);
    }
}

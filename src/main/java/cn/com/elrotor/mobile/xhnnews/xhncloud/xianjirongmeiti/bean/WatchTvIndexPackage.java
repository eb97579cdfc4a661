/*
 * Holds the watch-TV index response, with programmes split into the huigu and yugao lists of
 * WatchTvListBean. Both lists start empty, so a missing list reads as empty instead of null.
 */
package cn.com.elrotor.mobile.xhnnews.xhncloud.xianjirongmeiti.bean;

import java.util.ArrayList;

import cn.com.elrotor.mobile.network.beans.BaseBean;

/**
 * Index of the watch-TV tab: replays (huigu) and previews (yugao); data stays null on an error.
 */
public class WatchTvIndexPackage extends BaseBean {
    public DataBean data;

    public WatchTvIndexPackage(BaseBean response) {
        super(response);
    }

    public static class DataBean {
        public ArrayList<WatchTvListBean> huigu = new ArrayList<>();
        public ArrayList<WatchTvListBean> yugao = new ArrayList<>();
    }
}

/*
 * Holds the watch-TV entrance response on top of BaseBean's shared fields. data.data lists the
 * entrances, each a picture URL and the URL it opens. The list and both strings start empty rather
 * than null.
 */
package cn.com.elrotor.mobile.xhnnews.xhncloud.xianjirongmeiti.bean;

import java.util.ArrayList;
import java.util.List;

import cn.com.elrotor.mobile.network.beans.BaseBean;

/**
 * Entrance icons of the watch-TV tab (TV / radio live); data stays null on an error.
 */
public class WatchTvEntrancePackage extends BaseBean {
    public DataBean data;

    public WatchTvEntrancePackage(BaseBean response) {
        super(response);
    }

    public static class DataBean {
        public List<ListDataBean> data = new ArrayList<>();
    }

    public static class ListDataBean {
        public String picurl = "";
        public String url = "";
    }
}

/*
 * One Datum shape serves both kinds of channel, so any field a reply doesn't fill stays null; data
 * itself is null until a reply sets it.
 */
package cn.com.elrotor.mobile.xhnmedia.witness.beans;

import cn.com.elrotor.mobile.network.beans.BaseBean;

import java.util.List;

/**
 * A channel list: video channels (classid, title) or witness channels (id, name, kind, url).
 */
public class ChannelListBean extends BaseBean {

    public List<Datum> data;

    public static class Datum {
        public String classid;
        public String title;
        public String id;
        public String name;
        public String kind;
        public String url;
    }
}

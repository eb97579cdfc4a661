/*
 * Wraps a DetailText in a BaseBean response. The data field has only a getter and is set by
 * neither constructor, so getData returns null until something outside this class fills it.
 */
package cn.com.elrotor.mobile.xhnnews.detail.bean;

import cn.com.elrotor.mobile.network.beans.BaseBean;

/**
 * The plain text of a news item, read aloud by the audio player.
 */
public class DetailTextBean extends BaseBean {
    private DetailText data;

    public DetailTextBean() {
    }

    public DetailTextBean(BaseBean response) {
        super(response);
    }

    public DetailText getData() {
        return data;
    }

    public static class DetailText {
        public String Content;
    }
}

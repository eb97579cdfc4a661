/*
 * Wraps an existing BaseBean, passed to super, with a VideoChannel list that stays null until a
 * caller assigns it.
 */
package cn.com.elrotor.mobile.xhnmedia.video.bean;

import cn.com.elrotor.mobile.network.beans.BaseBean;
import cn.com.elrotor.mobile.xhnmedia.video.table.VideoChannel;

import java.util.List;

/**
 * The video channels of a reply together with the reply's state and message.
 */
public class XhnCloudVideoChannelPackage extends BaseBean {

    public List<VideoChannel> list;

    public XhnCloudVideoChannelPackage(BaseBean bean) {
        super(bean);
    }
}

/*
 * Response of the living and pre-live list endpoints: one list of live items, which starts empty
 * rather than null, and a total as a string.
 */
package cn.com.elrotor.mobile.xhnmedia.live.bean;

import cn.com.elrotor.mobile.common.utils.NotProguard;
import cn.com.elrotor.mobile.network.beans.BaseBean;
import cn.com.elrotor.mobile.xhnmedia.live.views.live.LiveListViewModel;

import java.util.ArrayList;
import java.util.List;

@NotProguard
public class VideoLivingBean extends BaseBean {

    public DataBean data;

    @NotProguard
    public static class DataBean {
        public List<LiveListViewModel> data = new ArrayList<>();
        public String total;
    }
}

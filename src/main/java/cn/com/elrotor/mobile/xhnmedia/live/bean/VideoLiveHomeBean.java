/*
 * Response of the live home endpoint. data holds three optional sections, pre, ing and off, and
 * each section carries a list of live items plus a total kept as a string.
 */
package cn.com.elrotor.mobile.xhnmedia.live.bean;

import cn.com.elrotor.mobile.common.utils.NotProguard;
import cn.com.elrotor.mobile.network.beans.BaseBean;
import cn.com.elrotor.mobile.xhnmedia.live.views.live.LiveListViewModel;

import java.util.List;

@NotProguard
public class VideoLiveHomeBean extends BaseBean {
    public DataBean data;

    @NotProguard
    public
    static class DataBean {
        public LiveHomeDataBean pre = null;
        public LiveHomeDataBean ing = null;
        public LiveHomeDataBean off = null;
    }

    @NotProguard
    public static class LiveHomeDataBean {
        public List<LiveListViewModel> data;
        public String total;
    }
}

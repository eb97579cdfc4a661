package cn.com.elrotor.mobile.common.beans.videos;

import cn.com.elrotor.mobile.base.customview.BaseViewModel;
import cn.com.elrotor.mobile.common.utils.NotProguard;

import java.util.List;

/**
 * What the BenShiPin video detail page opens with (handed over as json): the video list and
 * where in it and in its paging to start.
 */
@NotProguard
public class BenVideoDetailParams {
    private String page;
    private String index;
    private String order;
    private String rTime;
    private String classId;
    private String videoId;
    private List<BaseViewModel> videoList;
    private boolean single;
    private boolean fromNewsList;

    public void setPage(String page) {
        this.page = page;
    }

    public void setIndex(String index) {
        this.index = index;
    }

    public void setOrder(String order) {
        this.order = order;
    }

    public void setRTime(String rTime) {
        this.rTime = rTime;
    }

    public void setClassId(String classId) {
        this.classId = classId;
    }

    public void setVideoId(String videoId) {
        this.videoId = videoId;
    }

    public void setVideoList(List<BaseViewModel> videoList) {
        this.videoList = videoList;
    }

    public void setSingle(boolean single) {
        this.single = single;
    }

    public void setFromNewsList(boolean fromNewsList) {
        this.fromNewsList = fromNewsList;
    }
}

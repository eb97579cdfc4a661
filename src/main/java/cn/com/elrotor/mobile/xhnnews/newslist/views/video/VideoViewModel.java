/*
 * Data for one video row: id and share fields, a video package that starts as an empty object
 * rather than null, and the player now in the row, null when none.
 */
package cn.com.elrotor.mobile.xhnnews.newslist.views.video;

import cn.com.elrotor.mobile.base.customview.BaseViewModel;
import cn.com.elrotor.mobile.base.util.NotProguard;
import cn.com.elrotor.mobile.common.beans.VideoPackage;
import cn.com.elrotor.mobile.common.router.video.IVideoPlayerService;

@NotProguard
public class VideoViewModel extends BaseViewModel {
    public String id;
    public String title;
    public String pic;
    public String url;
    public VideoPackage videoPackage = new VideoPackage();
    public IVideoPlayerService videoPlayer = null;
}

/*
 * Contract between the video channel screen and its presenter: the presenter loads channels and
 * answers through exactly one of the three view callbacks.
 */
package cn.com.elrotor.mobile.xhnmedia.video;

import cn.com.elrotor.mobile.base.presenter.BasePresenterInterface;
import cn.com.elrotor.mobile.base.presenter.BaseViewInterface;
import cn.com.elrotor.mobile.xhnmedia.video.table.VideoChannel;

import java.util.List;

import org.json.JSONException;

public interface VideoContract {
    interface View extends BaseViewInterface {
        void showChannels(List<VideoChannel> channels);

        /**
         * 显示频道，同时要显示要提示的消息
         */
        void showChannelsWithMessage(List<VideoChannel> channels,String message);
        /**
         * The presenter calls this when a successful load returns no channels.
         */
        void onNoData();
    }

    interface Presenter extends BasePresenterInterface<VideoContract.View> {
        void loadChannels() throws JSONException;
    }
}

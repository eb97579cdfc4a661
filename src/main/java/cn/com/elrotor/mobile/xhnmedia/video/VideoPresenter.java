package cn.com.elrotor.mobile.xhnmedia.video;

import android.content.Context;

import androidx.lifecycle.LifecycleOwner;

import cn.com.elrotor.mobile.base.model.BaseCallbackInterface;
import cn.com.elrotor.mobile.base.presenter.BasePresenter;
import cn.com.elrotor.mobile.xhnmedia.video.bean.XhnCloudVideoChannelPackage;

/**
 * Connects the video view to VideoModel. loadChannels hands the model one shared callback, which
 * sends a non-empty success list to showChannels, an empty one to onNoData, and every failure to
 * showChannelsWithMessage. onDestroy releases the model before the base teardown.
 */
public class VideoPresenter extends BasePresenter<VideoContract.View> implements VideoContract.Presenter {
    private Context context;
    private VideoModel model;

    public VideoPresenter(Context context, VideoContract.View view) {
        this.context = context;
        attachView(view);
        model = new VideoModel(context);
    }

    @Override
    public void loadChannels() {
        model.requestChannels(callback);
    }

    /**
     * One instance serves every load, so repeated loadChannels calls all report to the same
     * attached view.
     */
    private BaseCallbackInterface<XhnCloudVideoChannelPackage> callback = new BaseCallbackInterface<XhnCloudVideoChannelPackage>() {
        @Override
        public void onFailure(XhnCloudVideoChannelPackage data) {
            // On a network failure data.list holds the cached channels, and the view picks between
            // showing them and its error tip.
            view.showChannelsWithMessage(data.list, data.message);
        }

        @Override
        public void onFinish() {

        }

        @Override
        public void onSuccess(XhnCloudVideoChannelPackage data) {
            // A null list is treated like an empty one.
            if (data.list != null && data.list.size() > 0) {
                view.showChannels(data.list);
            } else {
                view.onNoData();
            }

        }
    };

    /**
     * 释放资源
     */
    @Override
    public void onDestroy(LifecycleOwner owner) {
        model.destroy();
        super.onDestroy(owner);
    }
}

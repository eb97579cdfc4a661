/*
 * Loads the channel list for the witness home screen and turns it into tags for the tab strip and
 * the pager. The model reports back through one callback created in the constructor. On success it
 * rebuilds the tags with a fixed "全部" tag first and calls updateTags on the view. On failure it
 * passes the message to showError3, and onFinish hides loading. The sort order lives in a static
 * field shared by every instance; toggleOrder flips it and posts an event for lists to reload.
 */
package cn.com.elrotor.mobile.xhnmedia.witness.home;

import androidx.annotation.StringRes;

import cn.com.elrotor.mobile.base.customview.BaseViewModel;
import cn.com.elrotor.mobile.base.model.BaseCallbackInterface;
import cn.com.elrotor.mobile.base.presenter.BasePresenter;
import cn.com.elrotor.mobile.base.presenter.BaseViewInterface;
import cn.com.elrotor.mobile.base.rxbus.RxBus;
import cn.com.elrotor.mobile.common.rxbusevent.WitnessOrderRefreshEvent;
import cn.com.elrotor.mobile.network.beans.BaseBean;
import cn.com.elrotor.mobile.xhnmedia.R;
import cn.com.elrotor.mobile.xhnmedia.witness.beans.ChannelListBean;
import cn.com.elrotor.mobile.xhnmedia.witness.home.models.WitnessChannelListModel;
import cn.com.elrotor.mobile.xhnmedia.witness.views.videoview.WitnessVideoViewModel;

import java.util.ArrayList;
import java.util.List;

public class WitnessHomePresenter extends BasePresenter<WitnessHomePresenter.IWitnessHomeView> {
    /**
     * Video view models walked by refreshVideos.
     */
    private List<BaseViewModel> viewModels = new ArrayList<>();
    /**
     * Handed to the fragment and the pager adapter by reference, so clearing and refilling it here
     * changes the list they hold.
     */
    private ArrayList<Tag> tags = new ArrayList<>();
    BaseCallbackInterface callback;

    private WitnessChannelListModel model;
    /**
     * Static, so the chosen order outlives this presenter and is shared by all instances; "0"
     * pairs with the latest label and "1" with the hottest label in toggleOrder.
     */
    public static String orderType = "0";

    public WitnessHomePresenter() {
        callback = new BaseCallbackInterface() {
            @Override
            public void onSuccess(Object obj) {
                // Results of any other type are ignored.
                if (null != obj && obj instanceof ChannelListBean) {

                    ChannelListBean bean = (ChannelListBean) obj;
                    // An empty or missing data list keeps the previous tags, so an empty reply
                    // does not wipe the existing tabs.
                    if (null != bean.data && bean.data.size() > 0) {

                        // 创建默认的“全部”
                        tags.clear();
                        tags.addAll(createDefaultTags());

                        for (ChannelListBean.Datum datum : bean.data) {
                            Tag tag = new Tag();
                            tag.id = datum.id;
                            tag.name = datum.name;
                            tag.kind = datum.kind;
                            tag.url = datum.url;

                            tags.add(tag);
                        }
                    }
                    // If an earlier load filled the tags, an empty reply still calls updateTags
                    // with the old list.
                    if (null != view && tags.size() > 0) {
                        view.updateTags();
                    }
                }
            }

            @Override
            public void onFailure(Object obj) {
                // The failure object is cast to BaseBean without a check, so the model must pass
                // one.
                BaseBean bean = (BaseBean) obj;

                if (view != null) {
                    view.showError3(bean.message);
                }
            }

            @Override
            public void onFinish() {
                if (view != null) {
                    view.hideLoading();
                }
            }
        };
        model = new WitnessChannelListModel(callback);
    }

    /**
     * 创建默认的“全部”
     */
    private ArrayList<Tag> createDefaultTags() {
        ArrayList<Tag> defaultTags = new ArrayList<>();

        Tag tag = new Tag();
        tag.id = "0";
        tag.name = "全部";
        // Kind "1" makes WitnessChannelAdapter build a list page for this tag whether or not
        // sIsXinhunan is set.
        tag.kind = "1";

        defaultTags.add(tag);

        return defaultTags;
    }

    public String getOrderType() {
        return orderType;
    }

    public ArrayList<Tag> getTags() {
        return tags;
    }

    public void loadChannels() {
        model.loadChannels();
    }

    public void unbindEvents() {
        unBindRxBus();
    }

    /**
     * 重新加载频道列表
     */
    public void refreshChannels() {
        // Makes the same model call as loadChannels; both rebuild tags through the shared
        // callback.
        model.loadChannels();
    }

    public void toggleOrder() {
        if ("0".equalsIgnoreCase(orderType)) {
            orderType = "1";
            if (view != null) {
                view.setOrderText(R.string.most_hot);
            }
        } else {
            orderType = "0";
            if (view != null) {
                view.setOrderText(R.string.most_latest);
            }
        }
        // Posted on every toggle after orderType has changed, so subscribers reload with the new
        // value.
        RxBus.getDefault().post(new WitnessOrderRefreshEvent());
    }

    /**
     * 刷新视频的状态
     */
    public void refreshVideos() {
        for (BaseViewModel viewModel : viewModels) {
            if (viewModel instanceof WitnessVideoViewModel) {
                ((WitnessVideoViewModel) viewModel).refreshStatus();
            }
        }
    }

    public interface IWitnessHomeView extends BaseViewInterface {
        void showError3(String msg);

        void setOrderText(@StringRes int order);


        void updateTags();

        void hideLoading();
    }

    /**
     * id and name feed list pages, url feeds web pages, and kind chooses between them when
     * sIsXinhunan is false.
     */
    public static class Tag {
        public String name;
        public String id;
        public String kind;
        public String url;
    }
}

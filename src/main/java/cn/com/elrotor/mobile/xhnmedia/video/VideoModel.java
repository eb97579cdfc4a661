/*
 * Fetches the video channel list from VideoApi and keeps an ORMLite copy as a fallback. A
 * successful response is converted into an XhnCloudVideoChannelPackage of VideoChannel rows,
 * handed to the callback and then written over the cache. A network failure hands back a package
 * built from the failure bean with the cached rows attached, so the screen can still show the last
 * saved list.
 */
package cn.com.elrotor.mobile.xhnmedia.video;

import android.content.Context;

import cn.com.elrotor.mobile.base.model.BaseCallbackInterface;
import cn.com.elrotor.mobile.base.model.BaseModel;
import cn.com.elrotor.mobile.network.beans.BaseBean;
import cn.com.elrotor.mobile.network.observer.NetworkObserver;
import cn.com.elrotor.mobile.xhnmedia.db.MediaDBHelper;
import cn.com.elrotor.mobile.xhnmedia.video.api.VideoApi;
import cn.com.elrotor.mobile.xhnmedia.video.bean.XhnCloudVideoChannelPackage;
import cn.com.elrotor.mobile.xhnmedia.video.table.VideoChannel;
import cn.com.elrotor.mobile.xhnmedia.witness.beans.ChannelListBean;

import com.j256.ormlite.dao.RuntimeExceptionDao;

import java.util.ArrayList;
import java.util.List;

public class VideoModel extends BaseModel {

    public VideoModel(Context context) {
        create(context);
    }

    /**
     * 缓存频道数据
     */
    private void saveChannels(List<VideoChannel> channels) {
        // A null list leaves the cache as it was. Otherwise every stored row is deleted before the
        // new ones are inserted, so the table holds only the latest list, and an empty list clears
        // it.
        if (channels != null) {
            RuntimeExceptionDao<VideoChannel, Integer> dao = MediaDBHelper.getInstance().getCachedDao(VideoChannel.class);
            dao.delete(dao.queryForAll());
            dao.create(channels);
        }
    }

    /**
     * Returns all cached rows; the list is empty if nothing has been saved yet.
     */
    private List<VideoChannel> getCachedChannels() {
        RuntimeExceptionDao<VideoChannel, Integer> dao = MediaDBHelper.getInstance().getCachedDao(VideoChannel.class);
        List<VideoChannel> list = dao.queryForAll();
        return list;
    }

    /**
     * Only classid and title are copied per entry. A bean with null or empty data yields a package
     * with an empty list, which the presenter reports as no data.
     */
    private XhnCloudVideoChannelPackage convertToPackage(ChannelListBean bean)  {
        if (bean == null) {
            return null;
        }
        XhnCloudVideoChannelPackage xcvcp = new XhnCloudVideoChannelPackage(bean);
        List<VideoChannel> list = new ArrayList();
        List<ChannelListBean.Datum> xlist = bean.data;
        if (xlist != null && xlist.size() > 0) {
            for (int i = 0; i < bean.data.size(); i++) {
                VideoChannel channel = new VideoChannel();
                channel.classid = bean.data.get(i).classid;
                channel.title = bean.data.get(i).title;
                list.add(channel);
            }
        }
        xcvcp.list = list;
        return xcvcp;
    }

    public void requestChannels(BaseCallbackInterface<XhnCloudVideoChannelPackage> callback) {
        VideoApi.getChannelList(new NetworkObserver<ChannelListBean>(this) {

            @Override
            public void onFailure(BaseBean bean) {
                // The cached list may be empty when nothing has been saved before.
                XhnCloudVideoChannelPackage xcvcp = new XhnCloudVideoChannelPackage(bean);
                xcvcp.list = getCachedChannels();
                callback.onFailure(xcvcp);
            }

            @Override
            public void onFinish() {
                callback.onFinish();
            }

            @Override
            public void onSuccess(ChannelListBean bean) {
                XhnCloudVideoChannelPackage xcvcp = convertToPackage(bean);
                // A null package only comes from a null bean, which is reported as a failure
                // instead.
                if (xcvcp != null) {
                    callback.onSuccess(xcvcp);
                    // Runs after the callback, so the view updates before the database write; an
                    // empty list still replaces the cache.
                    saveChannels(xcvcp.list);
                } else {
                    callback.onFailure(new XhnCloudVideoChannelPackage(new BaseBean(0, 0, "抱歉，出错了...")));
                }
            }
        });
    }
}

/*
 * Chooses and drives the data source for one news-list screen from an integer list type. The
 * constructor builds the matching list model (or looks up the Gaode POI search service), registers
 * the first listener with it and starts the first fetch. loadData and refreshData route later
 * paging and refresh calls to the POI service, the AI-refresh model or the regular model. The
 * route depends on the type and on an optional flag. dispatchItem forwards item clicks to the
 * regular model.
 */
package cn.com.elrotor.mobile.xhnnews.newslist.model;

import android.util.Log;

import cn.com.elrotor.mobile.base.application.BaseApplication;
import cn.com.elrotor.mobile.base.customview.BaseViewModel;
import cn.com.elrotor.mobile.base.model.BaseModel;
import cn.com.elrotor.mobile.base.modelv2.IBaseModelListener;
import cn.com.elrotor.mobile.common.basicdata.welcome.WelcomeInstance;
import cn.com.elrotor.mobile.common.router.RouteServiceManager;
import cn.com.elrotor.mobile.common.router.gaodemapservice.IGaodeMapService;
import cn.com.elrotor.mobile.xhnnews.newslist.model.apimodels.AiRefreshModel;
import cn.com.elrotor.mobile.xhnnews.newslist.model.apimodels.EditorListModel;
import cn.com.elrotor.mobile.xhnnews.newslist.model.apimodels.HuatiModel;
import cn.com.elrotor.mobile.xhnnews.newslist.model.apimodels.NewsModel;
import cn.com.elrotor.mobile.xhnnews.newslist.model.apimodels.PushModel;
import cn.com.elrotor.mobile.xhnnews.newslist.model.apimodels.ShoucangModel;
import cn.com.elrotor.mobile.xhnnews.newslist.model.apimodels.XiangxiangLeaderNewsModel;
import cn.com.elrotor.mobile.xhnnews.newslist.model.apimodels.XiangzhengModel;
import cn.com.elrotor.mobile.xhnnews.newslist.model.apimodels.ZhuantiModel;

import java.util.List;

import static cn.com.elrotor.mobile.xhnnews.newslist.model.NewsListModelFactory.NewsListType.*;

/**
 * <p>
 * Description  新闻列表model工厂类
 * </p>
 *
 */

public class NewsListModelFactory extends BaseModel {
    public static final String rtimeKey = "rtime";
    public static final String classIdKey = "classid";
    public static final String idKey = "ID";
    public static final String typeIdKey = "type_id";
    public static final String whatKey = "what";
    public static final String udidKey = "udid";
    public static final String fromKey = "from";
    public static final String adviceIdKey = "adviceid";

    /**
     * This stays null for GaodePoi, and that list type never touches it because the POI service
     * handles it instead.
     */
    private INewsListModel listModel;
    /**
     * This is set only for the default news path when the channel is configured for AI refresh.
     * When it is null, the AI flags in loadData and refreshData fall back to listModel.
     */
    private INewsListModel aiRefreshModel;
    IGaodeMapService gaodeMapService;
    private String keyword;
    /**
     * Only the first element of the constructor's varargs listener is kept.
     */
    IBaseModelListener<List<BaseViewModel>> listener;

    final
    NewsListType listType;


    /**
     * The codes handled are -1, 0, 1, 2, 4, 5, 8, 10 and 15. Any other code, including 9, takes
     * the default branch and is built as a plain news list.
     */
    public NewsListModelFactory(int listType, String channelId, String keyword, String secondaryId, IBaseModelListener<List<BaseViewModel>>... listener) {
        this.keyword = keyword;
        if (null != listener && listener.length > 0) {
            this.listener = listener[0];
        }

        switch (listType) {
            //高德poi
            case -1:
                this.listType = GaodePoi;
                // The POI service is resolved through the router by its path, not constructed
                // here.
                gaodeMapService = RouteServiceManager.getService(IGaodeMapService.class, "/gaodemap/gaodemapsearch");
                break;
            //普通新闻列表
            case 0:
            default:
                // In an AI-refresh channel, the AI model is created in addition to the regular
                // NewsModel. Both register the same listener, so results from either stream reach
                // the same consumer.
                if(WelcomeInstance.getInstance(BaseApplication.INSTANCE).isAiRefreshChannel(channelId)){
                    // 智能刷新请求

                    aiRefreshModel = new AiRefreshModel(channelId);
                    aiRefreshModel.register(listener[0]);
                }

                this.listModel = new NewsModel(channelId, secondaryId);
                this.listType = News;
                break;
            //乡镇的新闻
            case 1:
                this.listModel = new XiangzhengModel(channelId);
                this.listType = XiangZheng;
                break;
            //收藏
            case 2:
                this.listModel = new ShoucangModel();
                this.listType = ShouChang;
                break;
            case 4:
                // Push lists ignore channelId and use the fixed pushDefaultId.
                this.listModel = new PushModel(pushDefaultId);
                this.listType = PushList;
                break;
            case 5:
                this.listModel = new HuatiModel(channelId);
                this.listType = HuaTi;
                break;
            case 8:
                this.listModel = new ZhuantiModel(channelId, secondaryId);
                this.listType = ZhuanTi;
                break;
            case 10:
                this.listModel = new XiangxiangLeaderNewsModel(channelId);
                this.listType = XiangxiangLeaderNews;
                break;
            //编辑推荐列表
            case 15:
                this.listModel = new EditorListModel(channelId);
                this.listType = EditorList;
                break;
        }

        // GaodePoi leaves listModel null, so nothing is registered for it here.
        if (listModel != null) {
            listModel.register(listener[0]);
        }

        //普通新闻列表 先加载本地缓存数据
        if (this.listType == News) {
            listModel.getCachedDataAndLoad();
        } else {
            refreshData();
        }
    }

    /**
     * The AI model is used only when the first flag is true and an AI model exists. For example,
     * loadData(true) on a channel without AI refresh still loads the next page of listModel.
     */
    public void loadData(boolean... isLoadAi) {
        if (listType == GaodePoi) {
            gaodeMapService.loadMore();
        } else {
            // 根据 isLoadAi 来判断是否加载ai刷新数据
            if (isLoadAi != null && isLoadAi.length > 0 && isLoadAi[0] && aiRefreshModel != null) {
                aiRefreshModel.load();
            } else {
                listModel.load();
            }
        }
    }

    /**
     * This mirrors loadData. For GaodePoi, a refresh is a fresh search with the stored keyword,
     * and the listener is handed directly to the service.
     */
    public void refreshData(boolean... isRefreshAi) {
        if (listType == GaodePoi) {
            gaodeMapService.search(this.keyword, listener);
        } else {
            // 根据 isRefreshAi 来判断是否刷新ai刷新数据
            if (isRefreshAi != null && isRefreshAi.length > 0 && isRefreshAi[0] && aiRefreshModel != null) {
                aiRefreshModel.refresh();
            } else {
                listModel.refresh();
            }
        }
    }


    /**
     * Each value string matches the integer code the constructor switches on. EditorNewsUpdate
     * ("9") has no constructor case of its own.
     */
    public enum NewsListType {

        /**
         * 高德poi
         */
        GaodePoi("-1"),
        /**
         * 普通新闻
         */
        News("0"),
        /**
         * 乡镇
         */
        XiangZheng("1"),
        /**
         * 收藏
         */
        ShouChang("2"),
        /**
         * 新的推送
         */
        PushList("4"),
        /**
         * 话题
         */
        HuaTi("5"),
        ZhuanTi("8"),
        EditorNewsUpdate("9"),
        XiangxiangLeaderNews("10"),
        /**
         * 编辑推荐列表
         */
        EditorList("15");

        private final String value;

        /**
         * 获取枚举的值
         */
        public String getValue() {
            return value;
        }

        NewsListType(String value) {
            this.value = value;
        }
    }

    private static final String pushDefaultId = "-1000";

    /**
     * Clicks go only to the regular model, never to aiRefreshModel. For GaodePoi, listModel is
     * null and only an error is logged.
     */
    public void dispatchItem(BaseViewModel item) {
        if (listModel != null) {
            listModel.handleItemClick(item);
        } else {
            Log.e("NewsListModel", "NewsListFragmentModel is null");
        }
    }
}

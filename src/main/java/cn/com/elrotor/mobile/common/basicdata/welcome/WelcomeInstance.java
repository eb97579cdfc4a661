/*
 * Keeps the welcome-page setup from the server in local storage, as one shared instance. On each
 * return to the foreground it calls fetchWelcomeData with a callback that only logs the outcome. A
 * successful reply comes as a WelcomeBean or a CloudWelcomeBean. Its ad entries are matched by
 * position onto rows of the Welcome_ad table, and their images and videos are preloaded. The other
 * settings are turned into JSON strings and saved in SharedPreferences, and RxBus events tell
 * listeners to reload. getUnshownAds then serves ads from the table. Robot ids live in memory, are
 * restored from preferences in the constructor and are replaced after each fetch.
 */
package cn.com.elrotor.mobile.common.basicdata.welcome;

import android.content.Context;
import android.text.TextUtils;
import android.text.format.DateUtils;
import android.util.Log;

import androidx.lifecycle.MutableLiveData;

import cn.com.elrotor.mobile.base.application.BaseApplication;
import cn.com.elrotor.mobile.base.foreground.ForegroundManager;
import cn.com.elrotor.mobile.base.model.BaseCallbackInterface;
import cn.com.elrotor.mobile.base.model.BaseModel;
import cn.com.elrotor.mobile.base.preferencefile.SharedPreferencesTools;
import cn.com.elrotor.mobile.base.rxbus.RxBus;
import cn.com.elrotor.mobile.base.util.GsonUtils;
import cn.com.elrotor.mobile.base.util.RootUtil;
import cn.com.elrotor.mobile.base.util.Tools;
import cn.com.elrotor.mobile.common.basicdata.appconfig.AppConfigInstance;
import cn.com.elrotor.mobile.common.basicdata.theme.ThemeManager;
import cn.com.elrotor.mobile.common.basicdata.welcome.api.WelcomeApi;
import cn.com.elrotor.mobile.common.basicdata.welcome.bean.Huodong;
import cn.com.elrotor.mobile.common.basicdata.welcome.bean.NewsBottom;
import cn.com.elrotor.mobile.common.basicdata.welcome.bean.NewsTopBg;
import cn.com.elrotor.mobile.common.basicdata.welcome.bean.Publish;
import cn.com.elrotor.mobile.common.basicdata.welcome.bean.RefreshBg;
import cn.com.elrotor.mobile.common.basicdata.welcome.bean.WelcomeBean;
import cn.com.elrotor.mobile.common.basicdata.welcome.bean.WelcomeImage;
import cn.com.elrotor.mobile.common.basicdata.welcome.bean.WelcomeVideo;
import cn.com.elrotor.mobile.common.basicdata.welcome.bean.cloud.CloudWelcomeBean;
import cn.com.elrotor.mobile.common.db.NewsDBHelper;
import cn.com.elrotor.mobile.common.db.tables.Welcome_ad;
import cn.com.elrotor.mobile.common.rxbusevent.HuodongEvent;
import cn.com.elrotor.mobile.common.rxbusevent.NewsTopEvent;
import cn.com.elrotor.mobile.common.rxbusevent.TabMessageEvent;
import cn.com.elrotor.mobile.common.utils.CommonTools;
import cn.com.elrotor.mobile.network.beans.BaseBean;
import cn.com.elrotor.mobile.network.observer.NetworkObserver;

import com.google.gson.reflect.TypeToken;
import com.j256.ormlite.dao.RuntimeExceptionDao;

import java.util.ArrayList;
import java.util.List;

public class WelcomeInstance extends BaseModel implements ForegroundManager.Listener {
    private static final String TAG = "WelcomeInstance";
    public static final String SHOW_AR_PREF_KEY = "show_ar_pref";
    private static final String ROBOT_PREF_KEY = "robot_pref_key_v2";
    private static volatile WelcomeInstance instance;
    /**
     * Worked out once, when the class loads, from the screen height divided by the width. For
     * example, 2340/1080 ≈ 2.17 gives true, and 1920/1080 ≈ 1.78 gives false.
     */
    public static boolean isLongScreen = ((double) Tools.get_screenHeight(BaseApplication.INSTANCE) / (double) Tools.get_screenWidth(BaseApplication.INSTANCE)) >= 2.0;
    /**
     * Starts at 0, while getShowAr falls back to 1 when nothing is stored. setShowAr updates it
     * with postValue, so it may be called from any thread.
     */
    public static MutableLiveData<Integer> showArLiveData = new MutableLiveData<>(0);

    private WelcomeInstance() {
        super();
        create(BaseApplication.INSTANCE);
        // Registering here means that every move to the foreground, from then on, starts a new
        // fetchWelcomeData.
        ForegroundManager.getInstance().addListener(this);
        // Restores the robot ids saved by the last fetch. save is false because the value came
        // from preferences already.
        updateRobot(SharedPreferencesTools.getCommonDataString(ROBOT_PREF_KEY,""),false);
    }

    /**
     * Double-checked locking. The field is volatile, so other threads never see a half-built
     * instance.
     */
    public static WelcomeInstance getInstance() {
        //防止多线程访问,造成instance多次实例化
        if(instance == null){
            synchronized (WelcomeInstance.class){
                if(instance == null)
                    instance = new WelcomeInstance();
            }
        }
        return instance;
    }

    /**
     * The context argument is ignored. This returns the same singleton as the method with no
     * arguments.
     */
    public static WelcomeInstance getInstance(Context context) {
        return getInstance();
    }

    //解析robot字符串
    private String[] robotIds;
    /**
     * An empty or null string clears the ids, and "a,b" becomes ["a","b"]. split does not trim, so
     * "a, b" stores " b", which will not match "b". Only the server path passes save=true.
     */
    private void updateRobot(String robot, boolean save) {
        if (TextUtils.isEmpty(robot)) {
            robotIds = null;
        } else {
            robotIds = robot.split(",");
        }
        if (save) {
            SharedPreferencesTools.setCommonDataString(ROBOT_PREF_KEY, robot);
        }
    }

    /**
     * Compares ignoring case against each stored id. It returns false for an empty id or when no
     * ids are held.
     */
    public boolean isRobotClass(String linkClassId) {
        if (!TextUtils.isEmpty(linkClassId) && robotIds != null && robotIds.length > 0) {
            for (String robotId : robotIds) {
                if (linkClassId.equalsIgnoreCase(robotId)) {
                    return true;
                }
            }
        }
        return false;
    }

    public boolean hasRobot() {
        return robotIds != null && robotIds.length > 0;
    }

    /**
     * The robot channels are the AI refresh channels.
     */
    public boolean isAiRefreshChannel(String classId) {
        // Only an alias, so an AI refresh channel and a robot class are exactly the same test.
        return isRobotClass(classId);
    }

    public boolean isAiRefreshEnabled() {
        // Same as hasRobot: true whenever at least one robot id is held.
        return hasRobot();
    }

    /**
     * 标记广告已展示
     *
     * @param welcomeAd 标记的广告
     * @return 操作记录数
     */
    public static int markAdShown(Welcome_ad welcomeAd) {
        // The flag is set on the caller's object before the write, so the caller's copy stays in
        // step. ORMLite's update matches the row by its ID, so the ad must carry a stored ID.
        welcomeAd.hasShow = true;
        RuntimeExceptionDao<Welcome_ad, Integer> welcomeAdIntegerRuntimeExceptionDao
                = NewsDBHelper.getInstance(BaseApplication.INSTANCE).getCachedDao(Welcome_ad.class);
        return welcomeAdIntegerRuntimeExceptionDao.update(welcomeAd);
    }

    /**
     * 获取未展示过的广告列表
     *
     * @return 未展示过的广告列表
     */
    public List getUnshownAds() {
        RuntimeExceptionDao<Welcome_ad, Integer> welcomeAdIntegerRuntimeExceptionDao
                = NewsDBHelper.getInstance(BaseApplication.INSTANCE).getCachedDao(Welcome_ad.class);
        // A cache time of 0 or less means no fetch has been saved yet, so the purge below is
        // skipped.
        long welcomeAdCacheTime = SharedPreferencesTools.getWelcomeAdCacheTime();
        if(welcomeAdCacheTime > 0){
            // Rows cached on an earlier day are all deleted before reading, so stale ads never
            // carry over into a new day.
            if(!DateUtils.isToday(welcomeAdCacheTime)){
                //若广告缓存时间不是今天，则先清空所有数据再进行操作
                List allAds = welcomeAdIntegerRuntimeExceptionDao.queryForAll();
                if(allAds != null && allAds.size() > 0){
                    List<Welcome_ad> welcomeAdList = welcomeAdIntegerRuntimeExceptionDao.queryForAll();
                    welcomeAdIntegerRuntimeExceptionDao.delete(welcomeAdList);
                }
            }
        }
        //获取数据库中未曾展示过的广告
        List unShowAds = welcomeAdIntegerRuntimeExceptionDao.queryForEq("hasShow",false);
        if(unShowAds== null || unShowAds.size() <= 0){
            unShowAds = welcomeAdIntegerRuntimeExceptionDao.queryForAll();
            if(unShowAds != null && unShowAds.size() > 0){
                for (int i = 0; i < unShowAds.size(); i++) {
                    Welcome_ad welcome_ad = (Welcome_ad) unShowAds.get(i);
                    welcome_ad.hasShow = false;
                    welcomeAdIntegerRuntimeExceptionDao.update(welcome_ad);
                }
            }
            unShowAds = welcomeAdIntegerRuntimeExceptionDao.queryForEq("hasShow",false);
        }
        return unShowAds;
    }


    public int getShowAr() {
        // Returns 1 until setShowAr has stored a value.
        return SharedPreferencesTools.getCommonDataInt(SHOW_AR_PREF_KEY, 1);
    }


    /**
     * The result goes through the callback. onSuccess gets the list from getUnshownAds, and
     * onFailure gets the BaseBean on a network failure or when statecode is not 1.
     */
    public void fetchWelcomeData(final BaseCallbackInterface callback) {
        WelcomeApi.getWelcomeData(new NetworkObserver<BaseBean>(this) {
            @Override
            public void onFailure(BaseBean baseBean) {
                callback.onFailure(baseBean);
            }

            @Override
            public void onSuccess(BaseBean baseBean) {
                if(baseBean.statecode == 1) {
                    //noinspection unchecked
                    RuntimeExceptionDao<Welcome_ad, Integer> runtimeDao = NewsDBHelper.getInstance(BaseApplication.INSTANCE)
                            .getCachedDao(Welcome_ad.class);
                    // A snapshot taken before any write. The loop below matches these rows by
                    // index, and anything past the new entry count is deleted afterwards.
                    List<Welcome_ad> allAds = runtimeDao.queryForAll();
                    List<WelcomeImage> images = null;
                    String huodongString = null;
                    String newsTopbgString = null;
                    String newsBottomString = null;
                    String refreshTextString = null;
                    String uuidString = null;
                    String vVipString = null;
                    WelcomeBean welcomeBean = null;
                    String schemeString = null;
                    String allowSchemeToastString = null;
                    String publishString = null;
                    Integer record_max_duration = null;
                    Integer video_max_size = null;
                    // Stays 0, meaning not forced, when the reply has no update field.
                    int isMustUpdateApp = 0;
                    // The two reply shapes keep the ad list in different places: data in
                    // WelcomeBean, or pics inside the WelcomeBean wrapped by CloudWelcomeBean. Any
                    // other type leaves both null, so every stored ad is deleted and the string
                    // settings below are cleared.
                    if (baseBean instanceof WelcomeBean) {
                        welcomeBean = (WelcomeBean) baseBean;
                        //noinspection UnnecessaryLocalVariable
                        List<WelcomeImage> tempList = welcomeBean.data;
                        images = tempList;
                    } else if (baseBean instanceof CloudWelcomeBean) {
                        welcomeBean = ((CloudWelcomeBean) baseBean).data;
                        List<WelcomeImage> tempList = welcomeBean.pics;
                        images = tempList;
                    }
                    if (welcomeBean != null) {
                        Huodong huodong = welcomeBean.huodong;
                        if (huodong != null) {
                            huodongString = GsonUtils.toJson(huodong);
                        }
                        NewsTopBg newsTopBg = welcomeBean.newsTopBg;
                        if (newsTopBg != null) {
                            newsTopbgString = GsonUtils.toJson(newsTopBg);
                        }
                        NewsBottom newsBottom = welcomeBean.newsBottom;
                        if (newsBottom != null) {
                            newsBottomString = GsonUtils.toJson(newsBottom);
                        }
                        List<RefreshBg> refreshBg = welcomeBean.refreshBg;
                        if (refreshBg != null) {
                            refreshTextString = GsonUtils.toJson(refreshBg);
                        }
                        
                        String uuidToken = welcomeBean.uuidToken;
                        if (uuidToken != null) {
                            uuidString = GsonUtils.toJson(uuidToken);
                        }
                      	List<Integer> uidComemt=  welcomeBean.uidComemt;
                          if(uidComemt != null){
                              vVipString = GsonUtils.toJson(uidComemt);
                          }

                        List<String> allowScheme = welcomeBean.allowScheme;
                        if(allowScheme != null){
                            schemeString = GsonUtils.toJson(allowScheme);
                        }
                        List<String> allowSchemeToast = welcomeBean.allowSchemeToast;
                        if (allowSchemeToast != null) {
                            allowSchemeToastString = GsonUtils.toJson(allowSchemeToast);
                        }

                        Integer update = welcomeBean.update;
                        if(update != null){
                            isMustUpdateApp = update;
                        }

                        List<Publish> publish = welcomeBean.publish;
                        if (publish != null) {
                            publishString = GsonUtils.toJson(publish);
                        }
                        // Acts only when the tag differs from the saved one. It stores the new tag
                        // and posts a TabMessageEvent, so the tabs rebuild once per change and not
                        // on every fetch.
                        if (welcomeBean.service_tag != null) {
                            if (!SharedPreferencesTools.getServiceTag().equals(welcomeBean.service_tag)) {
                                String tag = welcomeBean.service_tag;
                                AppConfigInstance.setTag(tag);
                                RxBus.getDefault().post(new TabMessageEvent(tag));
                            }
                        }
                        //设置是否需要开启ar
                        setShowAr(welcomeBean.show_ar);

                        record_max_duration = welcomeBean.record_max_duration;
                        video_max_size = welcomeBean.video_max_size;

                        // Saves the new robot list to preferences. A missing robot field clears
                        // the in-memory ids.
                        updateRobot(welcomeBean.robot, true);
                    }
                    // Only videos that DownloadManager accepts for preloading by size are
                    // collected here, and handed to it after the loop.
                    ArrayList<WelcomeVideo> videos = new ArrayList();
                    //满足下载条件的视频
                    int i;
                    // i is declared outside the loop, so after it ends i equals the number of
                    // server entries. The cleanup further down uses it as the first local row to
                    // delete.
                    if (images != null && images.size() > 0) {
                        i = 0;
                        for (; i < images.size(); i++) {
                            WelcomeImage welcomeImage = images.get(i);
                            Welcome_ad welcomeAd = new Welcome_ad();
                            welcomeAd.ImageUrl = welcomeImage.imageUrl;

                            // 启动就下载
                            if (!TextUtils.isEmpty(welcomeAd.ImageUrl)) {
                                // Images are preloaded as soon as each entry is read, before the
                                // row is written.
                                CommonTools.preloadImage(WelcomeInstance.this.context, welcomeImage.imageUrl);
                            }

                            welcomeAd.url = welcomeImage.url;
                            // type, direct, banner, width and height are parsed only when they
                            // are numeric, because Integer.parseInt throws on anything else.
                            if (Tools.isNumber(welcomeImage.type)) {
                                welcomeAd.type = Integer.parseInt(welcomeImage.type);
                            }

                            if (welcomeImage.video != null) {
                                welcomeAd.videoJson = GsonUtils.toJson(welcomeImage.video);
                                // Any video is still stored in the row. Only videos within
                                // DownloadManager's size limit are queued for download.
                                if(DownloadManager.Companion.isWithinSizeLimit(welcomeImage.video.getVideosize())){
                                    videos.add(welcomeImage.video);
                                }
                                welcomeAd.videoCover = welcomeImage.video.getCoverUrl();
                                welcomeAd.videoUrl = welcomeImage.video.getVideoUrl();

                            }
                            if (Tools.isNumber(welcomeImage.direct)) {
                                welcomeAd.direct = Integer.parseInt(welcomeImage.direct);
                            }
                            if (Tools.isNumber(welcomeImage.banner)) {
                                welcomeAd.banner = Integer.parseInt(welcomeImage.banner);
                            }
                            if (Tools.isNumber(welcomeImage.width)) {
                                welcomeAd.width = Integer.parseInt(welcomeImage.width);
                            }
                            if (Tools.isNumber(welcomeImage.height)) {
                                welcomeAd.height = Integer.parseInt(welcomeImage.height);
                            }
                            if (!TextUtils.isEmpty(welcomeImage.tag)) {
                                welcomeAd.tag = welcomeImage.tag;
                            }
                            // adID is copied but not used for matching; matching below is by
                            // position.
                            welcomeAd.adID = welcomeImage.iD;
                            // Local rows are matched to server entries by position, not by adID.
                            // Row i is overwritten with entry i, keeping its database ID, and only
                            // when isSameAd reports a difference. Beyond the local count, new rows
                            // are created.
                            if (allAds != null && allAds.size() > i) {
                                Welcome_ad oldAd = allAds.get(i);
                                //本地已有数据，且与当前不一致，则更新
                                if (!oldAd.isSameAd(welcomeAd)) {
                                    // Reusing the old database ID makes update overwrite that row
                                    // instead of matching nothing. Rows judged the same are not
                                    // written at all, so they keep their shown flag.
                                    welcomeAd.ID = oldAd.ID;
                                    runtimeDao.update(welcomeAd);
                                }
                            } else {
                                //本地无数据则创建
                                runtimeDao.create(welcomeAd);
                            }
                        }
                    } else {
                        i = 0;
                    }
                    // Called even when the list is empty. It gets only the videos that passed the
                    // size check.
                    DownloadManager.Companion.downloadVideos(WelcomeInstance.this.context, videos);
                    if (allAds != null && allAds.size() > i) {
                        //删除本地多出的数据
                        for (int j = i; j < allAds.size(); j++) {
                            runtimeDao.delete(allAds.get(j));
                            // The deleted row's stored video JSON is parsed back, so its cached
                            // file can be removed by URL. This keeps the file cache in step with
                            // the table.
                            WelcomeVideo videoBean = GsonUtils.fromLocalJson(allAds.get(j).videoJson, WelcomeVideo.class);
                            if(videoBean != null && !TextUtils.isEmpty(videoBean.getVideoUrl())){
                                //删除资源
                                DownloadManager.Companion.removeCachedFile(videoBean.getVideoUrl());
                            }
                        }
                    }

                    // This and the later sIsXinhunan blocks write the activity, top background and
                    // scheme lists only when that flag is set. Otherwise the values saved before
                    // are left as they are.
                    if (BaseApplication.sIsXinhunan) {
                        if (!TextUtils.isEmpty(huodongString)) {
                            SharedPreferencesTools.setHuodong(BaseApplication.INSTANCE, huodongString);
                        } else {
                            SharedPreferencesTools.setHuodong(BaseApplication.INSTANCE, "");
                        }
                        RxBus.getDefault().post(new HuodongEvent());
                    }

                    // A field missing from the reply overwrites the saved value with "", so
                    // leaving it out on the server clears it on the device.
                    if (!TextUtils.isEmpty(publishString)) {
                        SharedPreferencesTools.setPublishData(publishString);
                    } else {
                        SharedPreferencesTools.setPublishData("");
                    }

                    if (BaseApplication.sIsXinhunan) {
                        if (!TextUtils.isEmpty(newsTopbgString)) {
                            // welcomeBean is non-null here, because newsTopbgString is filled only
                            // from it.
                            ThemeManager.getInstance().setNewsTopBg(welcomeBean.newsTopBg);
                            SharedPreferencesTools.setNewsTopbg(BaseApplication.INSTANCE, newsTopbgString);
                        } else {
                            SharedPreferencesTools.setNewsTopbg(BaseApplication.INSTANCE, "");
                        }
                    }
                    //无论有无数据都发送event
                    RxBus.getDefault().post(new NewsTopEvent());

                    if (!TextUtils.isEmpty(newsBottomString)) {
                        ThemeManager.getInstance().setNewsBottom(welcomeBean.newsBottom);
                        SharedPreferencesTools.setMainTab(BaseApplication.INSTANCE, newsBottomString);
                    } else {
                        SharedPreferencesTools.setMainTab(BaseApplication.INSTANCE, "");
                    }
                    if (!TextUtils.isEmpty(refreshTextString)) {
                        SharedPreferencesTools.setRefreshText(BaseApplication.INSTANCE, refreshTextString);
                    } else {
                        SharedPreferencesTools.setRefreshText(BaseApplication.INSTANCE, "");
                    }
                    // The token is saved only when the device is not an emulator. Otherwise it is
                    // stored empty.
                    if (!TextUtils.isEmpty(uuidString) && !RootUtil.isEmulator()){
                        SharedPreferencesTools.setUuidToken(BaseApplication.INSTANCE,uuidString);
                    }else {
                        SharedPreferencesTools.setUuidToken(BaseApplication.INSTANCE,"");
                    }
                    if (!TextUtils.isEmpty(vVipString)){
                        SharedPreferencesTools.setVVip(BaseApplication.INSTANCE,vVipString);
                    }else {
                        SharedPreferencesTools.setVVip(BaseApplication.INSTANCE,"");
                    }
                    if (BaseApplication.sIsXinhunan) {
                        if (!TextUtils.isEmpty(schemeString)) {
                            SharedPreferencesTools.setAllowScheme(schemeString);
                        } else {
                            SharedPreferencesTools.setAllowScheme("");
                        }
                        if (!TextUtils.isEmpty(allowSchemeToastString)) {
                            SharedPreferencesTools.setAllowSchemeToast(allowSchemeToastString);
                        } else {
                            SharedPreferencesTools.setAllowSchemeToast("");
                        }
                    }

                    //保存录制长度限制，录制视频的最大长度限制
                    if (record_max_duration != null) {
                        SharedPreferencesTools.setRecordMaxDuration(record_max_duration);
                    }
                    //录制文件最大大小限制
                    if (video_max_size != null) {
                        SharedPreferencesTools.setRecordFileMaxSize(video_max_size);
                    }

                    //保存是否需要强升级参数
                    AppConfigInstance.getInstance().setMustUpdate(isMustUpdateApp == 1);

                    //保存欢迎页广告缓存的时间
                    SharedPreferencesTools.setWelcomeAdCacheTime(System.currentTimeMillis());
                    // Hands back only the ads not yet shown, with the flags reset if all had been
                    // shown.
                    callback.onSuccess(getUnshownAds());
                }else {
                    callback.onFailure(baseBean);
                }
            }
        });
    }

    /**
     * 回到前台时刷新欢迎页参数,
     * 只记录刷新结果
     */
    BaseCallbackInterface refreshCallback = new BaseCallbackInterface() {
        @Override
        public void onFailure(Object o) {
            if (o instanceof BaseBean) {
                Log.e(TAG, ((BaseBean) o).message);
            } else {
                Log.e(TAG, "Welcome instance refresh data failed.");
            }
        }

        @Override
        public void onSuccess(Object o) {
            Log.i(TAG, "Welcome instance refresh data successfully.");
        }

        @Override
        public void onFinish() {

        }
    };

    /**
     * Reads a JSON array of RefreshBg and returns the titles in order. For example,
     * [{"title":"A"},{"title":"B"}] gives ["A","B"]. Null input or failed parsing gives an empty
     * list, because any exception is caught.
     */
    public static List<String> parseRefreshTitles(String str) {
        List<String> refreshBgList = new ArrayList<>();
        try {
            List<RefreshBg> list = GsonUtils.fromLocalJson(str, new TypeToken<List<RefreshBg>>() {
            }.getType());
            if (list != null) {
                for (int i = 0; i < list.size(); i++) {
                    refreshBgList.add(list.get(i).title);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return refreshBgList;
    }

    /*
     ************************************************************
     *                                                       *
     *                 ForegroundManager Listener            *
     *                                                       *
     ***********************************************************
     */
    @Override
    public void onBecameForeground() {
        // Each return to the foreground runs the full fetch, including the ad table rewrite and
        // the preference writes.
        fetchWelcomeData(refreshCallback);
    }

    @Override
    public void onBecameBackground() {

    }


    public void setShowAr(int show_ar) {
        // The value is stored first, so getShowAr already returns it when LiveData observers are
        // notified.
        SharedPreferencesTools.setCommonDataInt(WelcomeInstance.SHOW_AR_PREF_KEY, show_ar);
        showArLiveData.postValue(show_ar);
    }


}

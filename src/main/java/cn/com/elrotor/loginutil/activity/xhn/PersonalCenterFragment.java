/*
 * Builds the personal-center screen: a header that shows either the logged-in user's nickname,
 * avatar and points or a not-logged-in prompt, two three-column grids of shortcut tiles, and a row
 * of entries for collections, messages, history and comments. onCreateView inflates or reuses the
 * layout, reads the cached app-info JSON, builds both grids, finds the header views in init and
 * registers for bus events. onActivityCreated and the bus handlers then redraw the header through
 * refreshUserView. Every click ends in the shared onClick, which picks a target by view id and
 * opens it through ARouter, an explicit Intent or a loaded service. onResume refreshes the message
 * badge, the user info and today's sign state.
 */
package cn.com.elrotor.loginutil.activity.xhn;

import android.annotation.TargetApi;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.util.Pair;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.ViewFlipper;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.com.elrotor.loginutil.LoginUtil;
import cn.com.elrotor.loginutil.R;
import cn.com.elrotor.loginutil.activity.LoginActivity;
import cn.com.elrotor.loginutil.activity.SettingFontSizeActivity;
import cn.com.elrotor.loginutil.activity.UserManagementActivity;
import cn.com.elrotor.loginutil.activity.xhn.views.FunctionView;
import cn.com.elrotor.loginutil.activity.xhn.views.models.FunctionModel;
import cn.com.elrotor.loginutil.bean.UserInfoPackage;
import cn.com.elrotor.loginutil.model.UserInfoModel;
import cn.com.elrotor.loginutil.setting.NewSettingActivity;
import cn.com.elrotor.mobile.base.application.BaseApplication;
import cn.com.elrotor.mobile.base.autoservice.VocServiceLoader;
import cn.com.elrotor.mobile.base.fragment.BaseFragment;
import cn.com.elrotor.mobile.base.model.BaseCallbackInterface;
import cn.com.elrotor.mobile.base.preferencefile.SharedPreferencesTools;
import cn.com.elrotor.mobile.base.recyclerview.BaseViewHolder;
import cn.com.elrotor.mobile.base.route.RouteServiceManager;
import cn.com.elrotor.mobile.base.rxbus.RxBus;
import cn.com.elrotor.mobile.base.rxbus.Subscribe;
import cn.com.elrotor.mobile.base.util.GsonUtils;
import cn.com.elrotor.mobile.base.util.ImmersedStatusbarUtils;
import cn.com.elrotor.mobile.base.util.Tools;
import cn.com.elrotor.mobile.common.appinfo.AppInfoBean;
import cn.com.elrotor.mobile.common.appinfo.AppInfoManager;
import cn.com.elrotor.mobile.common.basicdata.usergrow.pointconfig.AppPointsInfo;
import cn.com.elrotor.mobile.common.basicdata.usergrow.pointsinfo.PointsInfo;
import cn.com.elrotor.mobile.common.basicdata.usergrow.pointsinfo.PointsInfoUpdateEvent;
import cn.com.elrotor.mobile.common.basicdata.usergrow.todaysign.TodaySign;
import cn.com.elrotor.mobile.common.basicdata.usergrow.todaysign.TodaySignUpdateEvent;
import cn.com.elrotor.mobile.common.router.loginutil.UpdateInfoEvent;
import cn.com.elrotor.mobile.common.router.unityar.IUnityArService;
import cn.com.elrotor.mobile.common.router.xhnmessage.IMessageService;
import cn.com.elrotor.mobile.common.router.xiangwen.XiangWenService;
import cn.com.elrotor.mobile.common.rxbusevent.LoginEvent;
import cn.com.elrotor.mobile.common.rxbusevent.WordSizeEvent;
import cn.com.elrotor.mobile.common.rxbusevent.message.MessageRefreshEvent;
import cn.com.elrotor.mobile.common.utils.CircleTransform;
import cn.com.elrotor.mobile.common.utils.CommonTools;
import cn.com.elrotor.mobile.common.utils.DexterExt;
import cn.com.elrotor.mobile.common.views.ScrollDisabledRecyclerView;
import cn.com.elrotor.mobile.wxhn.statistical.Monitor;

import com.alibaba.android.arouter.launcher.ARouter;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;

import java.util.ArrayList;

/**
 * 个人中心首页
 */
public class PersonalCenterFragment extends BaseFragment implements View.OnClickListener {

    /**
     * Created in onCreateView and used in onResume to fetch user info, with userInfoCallback
     * receiving the result.
     */
    private UserInfoModel userInfoModel;

    private ScrollDisabledRecyclerView functionRecycler, serviceRecycler;
    private ImageView backIcon, settingBtn, scanBtn, arBtn, avatarView, taskIcon;
    private TextView titleView, loginTipView, pointsView, usernameView, messageNumView, messageDotView;
    private LinearLayout collectionLayout, messageLayout, commentLayout, readHistoryLayout, pointsLayout;
    private ViewFlipper signFlipper;

    private String cachedText, nickname;
    private SharedPreferences.Editor prefsEditor;
    private String appInfoJson;
    private AppInfoBean.DataBean appInfo;

    private IMessageService messageService;

    public static final int REQUEST_CODE_LOGIN = 10010;
    public static final int REQUEST_CODE_USER_MANAGEMENT = 10003;
    /**
     * Read from the fragment arguments. When true, the top-left icon is shown as a back arrow and
     * clicking it finishes the host activity; when false, that icon is hidden.
     */
    boolean isAct = false;


    /**
     * Loaded once when the fragment is constructed. It may be null, so the AR click path checks it
     * before use.
     */
    IUnityArService unityArService = VocServiceLoader.load(IUnityArService.class);

    /**
     * Receives the result of userInfoModel.refreshUserInfo. Success redraws the header. Failure
     * clears the stored user data only for ErrorID 20001; any other failure leaves the stored
     * login untouched. onFinish runs in both cases and dismisses the loading dialog.
     */
    private BaseCallbackInterface userInfoCallback = new BaseCallbackInterface<UserInfoPackage>() {
        @Override
        public void onFailure(UserInfoPackage model) {
            if (model.ErrorID == 20001) {
                //错误登录，清除用户数据
                SharedPreferencesTools.clearUserInfo(getContext());
                // These events go to any subscriber, and this fragment subscribes to both, so the
                // header can be redrawn again after the direct call below.
                RxBus.getDefault().post(new LoginEvent(false));
                RxBus.getDefault().post(new UpdateInfoEvent(true));
                refreshUserView();
            }
        }

        @Override
        public void onSuccess(UserInfoPackage model) {
            refreshUserView();
        }

        @Override
        public void onFinish() {
            dismissCustomDialog();
        }
    };

    /**
     * Looks up both grid views and gives each a new adapter, so a later call rebuilds the tiles
     * from the current appInfo. Both grids use 3 columns: if the promote entry is dropped, the 8
     * service tiles fill three rows of 3, 3 and 2. A missing view skips only its own grid.
     */
    private void initRecyclerViews() {
        functionRecycler = (ScrollDisabledRecyclerView) findViewById(R.id.function_recyclerview);
        if (functionRecycler != null) {
            GridLayoutManager mGridLayoutManager = new GridLayoutManager(mContext,3);
            functionRecycler.setLayoutManager(mGridLayoutManager);
            ServiceRecyclerAdapter serviceRecyclerAdapter = new ServiceRecyclerAdapter(getNewsFunctions());
            functionRecycler.setAdapter(serviceRecyclerAdapter);
        }
        serviceRecycler = (ScrollDisabledRecyclerView) findViewById(R.id.service_recyclerview);
        if (serviceRecycler != null) {
            GridLayoutManager mGridLayoutManager = new GridLayoutManager(mContext,3);
            serviceRecycler.setLayoutManager(mGridLayoutManager);
            ServiceRecyclerAdapter serviceRecyclerAdapter = new ServiceRecyclerAdapter(getServiceFunctions());
            serviceRecycler.setAdapter(serviceRecyclerAdapter);
        }

    }

    /**
     * Chooses between two header states. The logged-in display needs both a stored login and a
     * call on the main thread; if either test fails, the not-logged-in display is shown. Returns
     * at once when the fragment has no context, for example after it has been detached. It also
     * replaces the adapter of the function grid.
     */
    private void refreshUserView() {
        if (getContext() == null) {
            return;
        }
        if (SharedPreferencesTools.isLogin() && Tools.isOnMainThread()) {
            String photoStr = SharedPreferencesTools.getUserInfo("photo");
            // The title is made invisible in both branches, so the header shows the user area
            // instead of the page title.
            titleView.setVisibility(View.INVISIBLE);
            if (usernameView != null)
                usernameView.setText(SharedPreferencesTools.getUserInfo("nickname"));

            if (pointsLayout != null) {
                // Points are shown only when the app-level switch is on. When it is off, the text
                // is cleared so a stale value is not left behind a hidden layout.
                if (AppInfoManager.Companion.isPointsEnabled()) {
                    pointsLayout.setVisibility(View.VISIBLE);
                } else {
                    pointsLayout.setVisibility(View.GONE);
                    pointsView.setText("");
                }
            }

            if (loginTipView != null)
                loginTipView.setVisibility(View.GONE);

            if (avatarView != null) {
                RequestOptions options = new RequestOptions();
                options.placeholder(R.mipmap.icon_personal);
                options.error(R.mipmap.icon_personal);
                options.transform(new CircleTransform(getContext()));
                // Placeholder and error use the same default icon, and the image is cropped to a
                // circle by CircleTransform.
                Glide.with(getContext()).load(photoStr).apply(options).into(avatarView);
            }

            refreshSignView();
        } else {
            //未登录
            titleView.setVisibility(View.INVISIBLE);
            avatarView.setImageResource(R.mipmap.pc_default_head);
            if (usernameView != null)
                usernameView.setText("未登录");

            if (pointsLayout != null) {
                pointsLayout.setVisibility(View.GONE);
                pointsView.setText("");
            }

            if (loginTipView != null)
                loginTipView.setVisibility(View.VISIBLE);
        }
        // Recreates the function-grid adapter every time the header is redrawn, whatever the login
        // state. This relies on functionRecycler having been found by initRecyclerViews.
        ServiceRecyclerAdapter serviceRecyclerAdapter = new ServiceRecyclerAdapter(getNewsFunctions());
        functionRecycler.setAdapter(serviceRecyclerAdapter);

    }

    public void refreshSignView() {

    }

    /**
     * ---------------------------------------- 服务 ----------------------------------------
     **/
    private ArrayList<FunctionModel> getServiceFunctions() {

        // Nine parallel arrays, all indexed by the same i: titles, subtitles, icons, subImages,
        // listeners and urls must stay the same length and in the same order. A tile added to one
        // array must be added at the same position in all of them.
        String[] titles = {"推广大使", "我要投诉", "积分商城", "遗失刊登","湘影投稿", "广告刊例", "朗读者大赛", "活动广场", "话题广场"};
        String[] subtitles = {"邀请码", "投诉直通车", "积分兑好礼","" ,"" ,"" ,"" ,"" ,""};
        int[] icons = {
                R.drawable.ic_invitation_code,
                R.drawable.ic_complain,
                R.drawable.ic_points_mall,
                R.drawable.ic_lost_publication,
                R.drawable.ic_xiangying,
                R.drawable.ic_advertisement,
                R.drawable.ic_reader,
                R.drawable.ic_activity_square,
                R.drawable.ic_topic_square
        };
        int[] subImages = {R.mipmap.tuiguang_dashi_sub_image,0,0,0,0,0,0,0,0};
        // Only indices 1 to 3 get a click listener. The other tiles carry a url instead, which
        // FunctionModel holds for the tile view to use.
        View.OnClickListener[] listeners = {null, new tousuClick(), new readerClick(), new lostPublicationClick(), null, null, null,null,null};
        // Index 0 uses the promote URL from appInfo, or an empty string when appInfo is missing or
        // its promote URL is empty.
        String[] urls = {appInfo != null && !TextUtils.isEmpty(appInfo.getPromoteUrl()) ? appInfo.getPromoteUrl() : "" ,"","","","xhnscheme://openXiangYingSubmitPage","http://portal.example/pages/ad_price.html","https://reader-contest.example/huodong/3/#","https://h5-cloud.example/service/#/pages/index/event_square?id=0","https://h5-cloud.example/service/#/pages/index/event_square?id=1"};
        ArrayList<FunctionModel> functions = new ArrayList<>();

        for (int i = 0; i < titles.length; i++) {
            // The first tile appears only when appInfo exists and getIsPromote() returns 1. For
            // example, with appInfo null the loop skips i = 0 and returns 8 models starting with
            // 我要投诉.
            if (i == 0) {
                //推广大使
                if (appInfo == null || appInfo.getIsPromote() != 1) {
                    continue;
                }
            }
            FunctionModel functionModel = new FunctionModel();
            functionModel.title = titles[i];
            functionModel.icon = icons[i];
            functionModel.extraIcon = subImages[i];
            functionModel.listener = listeners[i];
            functionModel.subtitle = subtitles[i];
            functionModel.url = urls[i];
            functions.add(functionModel);
        }
        return functions;
    }

    // 积分兑奖
    private class readerClick implements View.OnClickListener {
        /**
         * Wired to the 积分商城 tile and opens the points-mall page in the shared web route, with a
         * fixed title.
         */
        @Override
        public void onClick(View v) {
            ARouter.getInstance().build("/xhnnews/web")
                    .withString("url", "https://h5-cloud.example/points/web/pages/shop/index?close=1")
                    .withString("title", "积分商城")
                    .navigation();
            // overridePendingTransition sets the animation for the activity that was just started,
            // so it must run right after navigation(). The same pattern is used in the click
            // classes below.
            getActivity().overridePendingTransition(R.anim.scale_translate_in, R.anim.no_anim);
        }
    }

    // 遗失刊登
    private class lostPublicationClick implements View.OnClickListener {
        @Override
        public void onClick(View v) {
            // Opens the web route with only a URL and no title extra, unlike the points-mall
            // click.
            ARouter.getInstance().build("/xhnnews/web")
                    .withString("url", "https://classifieds.example/postad/post_ad/index")
                    .navigation();
            getActivity().overridePendingTransition(R.anim.scale_translate_in, R.anim.no_anim);
        }
    }

    // 我要投诉
    private class tousuClick implements View.OnClickListener {
        @Override
        public void onClick(View v) {
            // The complaint service is loaded on every click rather than cached in a field.
            VocServiceLoader.load(XiangWenService.class).openComplaint();
            getActivity().overridePendingTransition(R.anim.slide_in_right, R.anim.slide_old_out_left);
        }
    }

    /**
     *
     * ---------------------------------------- 功能 ----------------------------------------
     *
     **/
    private ArrayList<FunctionModel> getNewsFunctions() {

        // Six tiles. Every entry has a listener, and no subtitle or url is set, so the arrays only
        // need to match titles in length and order.
        String[] titles = {"要闻推送", "目击者作品集", "我的投诉", "字号设置", "意见反馈", "帮助中心"};
        int[] icons = {
                R.drawable.ic_news_push,
                R.drawable.ic_witness,
                R.drawable.ic_my_complaint,
                R.drawable.ic_font_size,
                R.drawable.ic_new_feedback,
                R.drawable.ic_help_center
        };
        View.OnClickListener[] listeners = {new yaowentuisongClick(), new witnessClick(), new myTousuClick(), new setFontSizeClick(), new feedBackClick(), new helpCenterClick()};
        ArrayList<FunctionModel> functions = new ArrayList<>();

        for (int i = 0; i < titles.length; i++) {
            FunctionModel functionModel = new FunctionModel();
            functionModel.title = titles[i];
            functionModel.icon = icons[i];
            functionModel.listener = listeners[i];
            functions.add(functionModel);
        }
        return functions;
    }


    //要闻推送
    private class yaowentuisongClick implements View.OnClickListener {
        @Override
        public void onClick(View v) {
            // Opens the push list route and passes the tile title as the page title.
            ARouter.getInstance()
                    .build("/xhnnews/pushlist")
                    .withString("title", "要闻推送")
                    .navigation();
            getActivity().overridePendingTransition(R.anim.slide_in_right, R.anim.slide_old_out_left);
        }
    }

    private class witnessClick implements View.OnClickListener {

        @Override
        public void onClick(View v) {
            // Opens the witness home page with isFromPersonalCenter set, so the target page can
            // tell it was opened from here.
            Log.d("Witness:", "Personal avatar clicked.");
            ARouter.getInstance()
                    .build("/witness/personal_home_page")
                    .withString("title", "个人作品集")
                    .withBoolean("isFromPersonalCenter",true)
                    .navigation();
            getActivity().overridePendingTransition(R.anim.scale_translate_in, R.anim.no_anim);
        }
    }

    //我的投诉
    private class myTousuClick implements View.OnClickListener {
        @Override
        public void onClick(View v) {
            // Opens the user's own complaints through the same service as the complaint tile, with
            // two fixed string arguments.
            VocServiceLoader.load(XiangWenService.class).openMyComplaints("2","1");
            getActivity().overridePendingTransition(R.anim.slide_in_right, R.anim.slide_old_out_left);
        }
    }

    // 意见反馈
    private class feedBackClick implements View.OnClickListener {

        @Override
        public void onClick(View view) {
            ARouter.getInstance().build("/xhnnews/web")
                    .withString("url", "https://h5-cloud.example/feedback/")
                    .withString("title", "意见反馈")
                    .navigation();
            getActivity().overridePendingTransition(R.anim.scale_translate_in, R.anim.no_anim);
            // The statistics event is sent after navigation is started, so it fires even if the
            // web page later fails to load.
            Monitor.getManager().onEvent("personal_center_feedback");

        }
    }

    // 帮助中心
    private class helpCenterClick implements View.OnClickListener {
        @Override
        public void onClick(View view) {
            // Opens the help page in the web route without overriding the transition, so the
            // default activity animation is used.
            ARouter.getInstance().build("/xhnnews/web")
                    .withString("url", "https://topics.example/Topic/guide/mobile/")
                    .withString("title", "用户帮助协议")
                    .navigation();
        }
    }

    // 字号设置
    private class setFontSizeClick implements View.OnClickListener {
        @Override
        public void onClick(View v) {
            // Starts the font-size screen with an explicit Intent rather than an ARouter route,
            // then applies the slide animation and records a statistics event.
            Intent mIntent = new Intent(getActivity(), SettingFontSizeActivity.class);
            startActivity(mIntent);
            getActivity().overridePendingTransition(R.anim.slide_in_right, R.anim.slide_old_out_left);
            Monitor.getManager().onEvent("personal_center_wordsize ");
        }
    }

    /** ---------------------------------------- 初始化 ---------------------------------------- **/
    private void init() {
        //View标题
        titleView = contentView.findViewById(R.id.top_title_view);
        // Called from onCreateView after initRecyclerViews. It must run before refreshUserView,
        // which uses titleView and avatarView without a null check. Most views are null-checked
        // here, so a layout without them only loses that feature.
        if (titleView != null) {
            titleView.setText("个人中心");
            titleView.setTextColor(getResources().getColor(R.color.white));
        }
        backIcon = contentView.findViewById(R.id.common_user_head_iv);
        if (backIcon != null) {
            // With isAct false the icon stays in the layout but is invisible and gets no listener.
            if (!isAct) {
                backIcon.setVisibility(View.INVISIBLE);
            } else {
                backIcon.setVisibility(View.VISIBLE);
                backIcon.setOnClickListener(this);
                backIcon.setImageResource(R.drawable.ic_pc_back_arrow);
            }
        }
        //右上角设置按钮
        settingBtn = contentView.findViewById(R.id.top_right_btn);
        if (settingBtn != null) {
            // The settings and scan buttons are always shown and both go through the shared
            // onClick.
            settingBtn.setVisibility(View.VISIBLE);
            settingBtn.setOnClickListener(this);
        }
        //右上角AR按钮
        arBtn = contentView.findViewById(R.id.top_ar_right_btn);
        arBtn.setOnClickListener(this);
        if (BaseApplication.sIsXinhunan) {
            arBtn.setVisibility(View.GONE);
        } else {
            arBtn.setVisibility(View.GONE);
        }
        //右上角扫码按钮
        scanBtn = contentView.findViewById(R.id.top_sec_right_btn);
        if (scanBtn != null) {
            scanBtn.setVisibility(View.VISIBLE);
            scanBtn.setOnClickListener(this);
        }
        //用户名
        usernameView = contentView.findViewById(R.id.pc_username);
        if (usernameView != null) {
            usernameView.setOnClickListener(this);
        }
        //头像部分
        avatarView = contentView.findViewById(R.id.center_head_img);
        if (avatarView != null) avatarView.setOnClickListener(this);

        // 积分
        pointsLayout = contentView.findViewById(R.id.jifen_layout);
        if (pointsLayout != null) {
            // When points are disabled, neither visibility nor a listener is set here. The layout
            // keeps its XML state until refreshUserView hides it.
            if (AppInfoManager.Companion.isPointsEnabled()) {
                pointsLayout.setVisibility(View.VISIBLE);
                pointsLayout.setOnClickListener(this);
            }
        }

        pointsView = contentView.findViewById(R.id.jifen_tv);
        // The points text gets a click listener only when points are enabled, and its click goes
        // to the same points URL as the layout.
        if (pointsView != null) {
            if (AppInfoManager.Companion.isPointsEnabled()) {
                pointsView.setOnClickListener(this);
            }
        }

        //登录提示
        loginTipView = contentView.findViewById(R.id.login_tishi_tv);
        if (loginTipView != null) {
            loginTipView.setOnClickListener(this);
        }

        // Both the sign flipper and the task icon go to the points URL in onClick.
        signFlipper = contentView.findViewById(R.id.sign_vf);
        if (signFlipper != null) {
            signFlipper.setOnClickListener(this);
        }

        taskIcon = contentView.findViewById(R.id.im_jifenrenwu);
        if (taskIcon != null) {
            taskIcon.setOnClickListener(this);
        }
        //消息数
        messageNumView = contentView.findViewById(R.id.message_num);

        //消息红点
        messageDotView = contentView.findViewById(R.id.message_red_dot);


        //收藏部分
        collectionLayout = contentView.findViewById(R.id.my_collection_layout);
        if (collectionLayout != null) collectionLayout.setOnClickListener(this);

        // These three layouts open their own routes in onClick. readHistoryLayout is used without
        // a null check, so the layout file must contain pc_read_history.
        messageLayout = contentView.findViewById(R.id.pc_my_message);
        if (messageLayout != null) messageLayout.setOnClickListener(this);

        readHistoryLayout = contentView.findViewById(R.id.pc_read_history);
        readHistoryLayout.setOnClickListener(this);

        commentLayout = contentView.findViewById(R.id.pc_comment_layout);
        if (commentLayout != null) commentLayout.setOnClickListener(this);
    }

    /** ---------------------------------------- 点击事件 ---------------------------------------- **/
    @Override
    public void onClick(View v) {
        // Shared handler for every view registered in init, chosen by view id. After any branch,
        // or when no id matches, the clicked view is disabled for one second to stop repeated taps
        // from opening a page twice.
        int id = v.getId();
        if (id == R.id.common_user_head_iv) {
            getActivity().finish();
        } else if (id == R.id.privacy_layout) {
            // This branch and the user-agreement branch read their URLs from string resources
            // through the application instance rather than from appInfo.
            ARouter.getInstance()
                    .build("/xhnnews/web")
                    .withString("url", BaseApplication.INSTANCE.getResources().getString(R.string.xhn_privacy_policy))
                    .navigation();
        } else if (id == R.id.user_agreement_layout) {
            ARouter.getInstance()
                    .build("/xhnnews/web")
                    .withString("url", BaseApplication.INSTANCE.getResources().getString(R.string.xhn_user_agreement_url))
                    .withString("title", "用户协议")
                    .navigation();
        } else if (id == R.id.top_left_btn) {
            onBackPressed();
        } else if (id == R.id.top_right_btn) {
            Intent mIntent = new Intent(getActivity(), NewSettingActivity.class);
            startActivity(mIntent);
            getActivity().overridePendingTransition(R.anim.slide_in_right, R.anim.slide_old_out_left);
            Monitor.getManager().onEvent("personal_setting");
        } else if (R.id.top_ar_right_btn == id) {
            // The AR page opens only from inside the permission-granted callback, and only when
            // the AR service was loaded.
            DexterExt.requestPermissionWithDialog(mContext, "android.permission.CAMERA", new DexterExt.CheckPermissionCallback() {
                @Override
                public void onGranted() {
                    DexterExt.requestPermissionWithDialog(mContext, "android.permission.CAMERA", new DexterExt.CheckPermissionCallback() {
                        @Override
                        public void onGranted() {
                            if (unityArService != null) {
                                unityArService.openAr(mContext);
                            }
                        }
                    }, true);
                }
            }, true);
        } else if (R.id.top_sec_right_btn == id) {
            // The scan page opens only after camera permission is granted. isJS false is passed to
            // the scan route.
            DexterExt.requestPermissionWithDialog(mContext, "android.permission.CAMERA", new DexterExt.CheckPermissionCallback() {
                @Override
                public void onGranted() {
                    ARouter.getInstance().build("/scan/activity").withBoolean("isJS", false).navigation();
                }
            }, true);
        } else if (id == R.id.center_head_img || id == R.id.pc_username || id == R.id.login_tishi_tv) {
            //判断登录状态
            if (SharedPreferencesTools.isLogin()) {
                // A logged-in tap on the avatar, the nickname or the login tip is recorded
                // together with the stored uid.
                Monitor.getManager().onEventWithParams("personal_user", Monitor.buildParams(new Pair<>("user_id", SharedPreferencesTools.getUserInfo("uid"))));

                //跳转用户管理页面
                Intent mIntent = new Intent(getActivity(), UserManagementActivity.class);
                // Started for a result with REQUEST_CODE_USER_MANAGEMENT, so the result can be
                // told apart from a login result.
                startActivityForResult(mIntent, REQUEST_CODE_USER_MANAGEMENT);
                getActivity().overridePendingTransition(R.anim.slide_in_right, R.anim.slide_old_out_left);
            } else {
                //跳转登录页面
                Intent mIntent = new Intent(getActivity(), LoginActivity.class);
                // Login is started with isCallBack set and REQUEST_CODE_LOGIN. The header is
                // redrawn by the LoginEvent and UpdateInfoEvent handlers.
                mIntent.putExtra("isCallBack", true);
                startActivityForResult(mIntent, REQUEST_CODE_LOGIN);
                getActivity().overridePendingTransition(R.anim.slide_in_right, R.anim.slide_old_out_left);
            }
        } else if (id == R.id.jifen_tv || id == R.id.jifen_layout) {
            // Points clicks do nothing when appInfo is missing or has no points URL.
            if (appInfo != null && !TextUtils.isEmpty(appInfo.getPointsUrl())) {
                ARouter.getInstance()
                        .build("/xhnnews/web")
                        .withString("url", appInfo.getPointsUrl())
                        .navigation();
            }
        } else if (id == R.id.sign_vf || id == R.id.im_jifenrenwu) {
            if (appInfo != null && !TextUtils.isEmpty(appInfo.getPointsUrl())) {
                ARouter.getInstance()
                        .build("/xhnnews/web")
                        .withString("url", appInfo.getPointsUrl())
                        .navigation();
            }
        } else if (id == R.id.pc_my_message) {
            // Here the animation is given to ARouter through withTransition instead of a later
            // overridePendingTransition call.
            ARouter.getInstance()
                    .build("/xhnmessage/xhn_message_center")
                    .withTransition(R.anim.slide_in_right, R.anim.slide_old_out_left)
                    .navigation();
            Monitor.getManager().onEvent("personal_center_mymessage");
        } else if (id == R.id.pc_read_history) {
            ARouter.getInstance()
                    .build("/readhistory/act")
                    .withTransition(R.anim.slide_in_right, R.anim.slide_old_out_left)
                    .navigation();
        } else if (id == R.id.my_collection_layout) {
            ARouter.getInstance()
                    .build("/shoucang/act")
                    .navigation();
            getActivity().overridePendingTransition(R.anim.slide_in_right, R.anim.slide_old_out_left);
        } else if (id == R.id.pc_comment_layout) {
            ARouter.getInstance()
                    .build("/comment/my")
                    .navigation();
            getActivity().overridePendingTransition(R.anim.slide_in_right, R.anim.slide_old_out_left);
        } else if (id == R.id.feedback_layout) {
            ARouter.getInstance()
                    .build("/xhnnews/web")
                    .withString("url", "https://portal.example/qrsys/index.php")
                    .withString("title", "意见反馈")
                    .navigation();
            getActivity().overridePendingTransition(R.anim.scale_translate_in, R.anim.no_anim);
            Monitor.getManager().onEvent("personal_center_feedback");
        }

        //防二次点击
        CommonTools.disableViewOneSecond(v);
    }

    /** ---------------------------------------- RxBus事件 ---------------------------------------- **/
    @TargetApi(14)
    public void onWordSizeChanged(int wordSize) {
    }

    /**
     * Forwards the size carried by the event to onWordSizeChanged.
     */
    @Subscribe
    public void onWordSizeEvent(WordSizeEvent event) {
        onWordSizeChanged(event.size);
    }

    @Subscribe
    public void onMessageRefreshEvent(MessageRefreshEvent event) {
        // Skipped while messageService is still null. It is assigned at the end of onCreateView,
        // after bindRxBus, so an event that arrives first is ignored.
        if (messageService != null) {
            messageService.bindMessageBadge(getContext(), messageNumView, messageDotView);
        }
    }

    @Subscribe
    public void onPointsInfoUpdated(PointsInfoUpdateEvent event) {
        // Only a logged-in user with points enabled gets the points layout, the text and the click
        // listener.
        if (AppInfoManager.Companion.isPointsEnabled()) {
            //我的积分是否登录状态
            if (SharedPreferencesTools.isLogin()) {
                //显示积分布局
                pointsLayout.setVisibility(View.VISIBLE);
                // Negative points are shown as 0. For example, points 25 show as the points name
                // followed by 25, and points −3 show as the points name followed by 0.
                if (PointsInfo.getInstance().getPoints() >= 0)
                    pointsView.setText(AppPointsInfo.getInstance().getPointsName() + PointsInfo.getInstance().getPoints());
                else
                    pointsView.setText(AppPointsInfo.getInstance().getPointsName() + "0");
                //添加监听
                pointsLayout.setOnClickListener(this);
            }
        }

        // Runs even when points are off or nobody is logged in, so both grids are rebuilt with new
        // adapters on every points update.
        initRecyclerViews();
    }


    @Subscribe
    public void onTodaySignUpdated(TodaySignUpdateEvent event) {
        //刷新signview
        refreshSignView();
    }

    @Subscribe
    public void onUpdateInfoEvent(UpdateInfoEvent event) {
        // Only events with isUpdate true redraw the header.
        if (event.isUpdate()) {
            refreshUserView();
        }
    }

    @Subscribe
    public void onLoginEvent(LoginEvent event) {
        // Redraws the header for both login and logout events, because refreshUserView reads the
        // login state itself.
        refreshUserView();
    }

    /** ---------------------------------------- Override ---------------------------------------- **/
    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The first header fill happens here, after onCreateView has found the views. The status
        // bar is set up against the top_bar view inside contentView.
        if (contentView != null) {
            //设置沉浸式一体化
            ImmersedStatusbarUtils.initAfterSetContentViewForActivity(getActivity(), true, false, contentView.findViewById(R.id.top_bar));
            refreshUserView();
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        // Read on every onCreateView, so it holds the nickname stored at the time the view is
        // created.
        nickname = SharedPreferencesTools.getUserInfo("nickname");
        // An existing contentView is reused, so views found earlier keep their state when the
        // fragment's view is created again.
        if (contentView == null)
            contentView = inflater.inflate(R.layout.fragment_xhn_personal_center, container, false);

        //获取AppInfo 数据
        appInfoJson = new AppInfoManager(getContext()).getAppInfoJson();
        // Expects fragment arguments to be present. The isAct flag defaults to false when the key
        // is missing.
        isAct = getArguments().getBoolean("isAct", false);
        // appInfo stays null when the cached JSON is empty. The promote tile and the points links
        // then drop out.
        if (!TextUtils.isEmpty(appInfoJson)) {
            appInfo = GsonUtils.fromLocalJson(appInfoJson, AppInfoBean.DataBean.class);
        }

        // A reused contentView may still be attached to its old container. Android will not add a
        // view that already has a parent, so it is detached before being returned.
        ViewGroup parent = (ViewGroup) contentView.getParent();
        if (parent != null) {
            parent.removeView(contentView);
        }
        userInfoModel = new UserInfoModel(getContext());
        initRecyclerViews();
        init();
        // The order matters: appInfo must be parsed before initRecyclerViews builds the service
        // grid, and init must run before anything calls refreshUserView.
        bindRxBus();

        //初始化消息服务
        messageService = RouteServiceManager.provide(IMessageService.class, "/xhnmessage/xhn_message_service");
        return contentView;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        LoginUtil.doNothing();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Rebinds the unread count and the red dot every time the fragment becomes visible again.
        if (messageService != null) {
            messageService.bindMessageBadge(getContext(), messageNumView, messageDotView);
        }
        // Starts a user-info refresh whose result comes back through userInfoCallback.
        if (userInfoModel != null)
            userInfoModel.refreshUserInfo(userInfoCallback);

        // Asks the shared today-sign state to refresh. Any update reaches this fragment only
        // through onTodaySignUpdated.
        TodaySign.getInstance().refresh();
    }

    /**
     * Adapter shared by both grids. It turns each FunctionModel into one FunctionView cell.
     */
    public class ServiceRecyclerAdapter extends RecyclerView.Adapter<BaseViewHolder> {

        private ArrayList<FunctionModel> items;

        /**
         * notifyDataSetChanged here runs before the adapter is attached to a RecyclerView, so
         * nothing is observing it yet. The list is shown once setAdapter is called.
         */
        public ServiceRecyclerAdapter(ArrayList<FunctionModel> items) {
            this.items = items;
            notifyDataSetChanged();
        }

        @Override
        public int getItemCount() {
            // A null or empty list gives 0 items.
            return items != null && items.size() > 0 ? items.size() : 0;
        }

        @NonNull
        @Override
        public BaseViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            // Each cell is a new FunctionView that fills the width of its grid column, with its
            // height following its content.
            FunctionView functionView = new FunctionView(parent.getContext());
            functionView.setLayoutParams(new RecyclerView.LayoutParams(RecyclerView.LayoutParams.MATCH_PARENT, RecyclerView.LayoutParams.WRAP_CONTENT));
            return new BaseViewHolder(functionView);
        }

        @Override
        public void onBindViewHolder(@NonNull BaseViewHolder holder, int position) {
            // Binding is left to BaseViewHolder.bind, which receives the model for that position.
            holder.bind(items.get(position));
        }

        /**
         * Replaces the list without calling notifyDataSetChanged, so the caller must notify the
         * adapter for the change to show.
         */
        public void setItems(ArrayList<FunctionModel> items) {
            this.items = items;
        }
    }

}

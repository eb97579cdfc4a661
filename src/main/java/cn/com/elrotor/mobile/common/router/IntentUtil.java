/*
 * Turns a BaseRouter item into navigation chosen by its isAtlas code. buildPostcard maps each code
 * to an ARouter path and fills extras from the route's fields. It logs a Umeng event through
 * IUmengAutoService for picture, special-topic and plain news items and for some external links,
 * while the video, witness-video and XiangWen codes act at once and return null. routeModel
 * navigates the postcard that comes back unless the static skipNavigation flag is set. The four
 * public entry points all call routeModel and ignore any view they receive.
 */
package cn.com.elrotor.mobile.common.router;

import android.content.Context;
import android.text.TextUtils;
import android.util.Pair;
import android.view.View;

import cn.com.elrotor.mobile.base.application.BaseApplication;
import cn.com.elrotor.mobile.base.autoservice.VocServiceLoader;
import cn.com.elrotor.mobile.base.customview.BaseRouter;
import cn.com.elrotor.mobile.base.rxbus.RxBus;
import cn.com.elrotor.mobile.base.util.GsonUtils;
import cn.com.elrotor.mobile.base.widget.MyToast;
import cn.com.elrotor.mobile.common.beans.Witness;
import cn.com.elrotor.mobile.common.router.umeng.IUmengAutoService;
import cn.com.elrotor.mobile.common.rxbusevent.JumpXiangWenEvent;
import cn.com.elrotor.mobile.common.x5webview.SchemeUtil;

import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.launcher.ARouter;

import java.util.ArrayList;

/**
 * 用于navigation。
 *
 */
public class IntentUtil {
    /**
     * Global switch read by routeModel: when true, postcards are built but not navigated, yet
     * buildPostcard's side effects still happen (Umeng events, the RxBus post, the direct video
     * and witness navigations).
     */
    public static boolean skipNavigation = false;

    /**
     * 根据isAtlas类型构造跳转用的Postcard，部分类型直接跳转并返回null
     */
    private static Postcard buildPostcard(final Context context, BaseRouter route) {
        if (context == null || route == null) {
            return null;
        }

        Postcard postcard = null;
        // The front page reuses the first-level column page, marked as a second column with a
        // fixed parent name; String.valueOf turns a null classId into the text "null".
        if (route.isAtlas == 33) { // 党报头版
            postcard = ARouter.getInstance().build("/xhnnews/cloumn/first").
                    withBoolean("isSecondColumn", true).withString("ParentName", "党报头版").withString("ParentID", String.valueOf(route.classId)).
                    withString("topPic", route.toppic);
        } else if (route.isAtlas == 1) { // 图片新闻
            postcard = ARouter.getInstance().build("/xhnnews/gallery").
                    withString("title", route.title).withString("ID", route.newsId).withString("classid", route.classId).
                    withString("absContent", route.absContent).withString("url", route.url).withString("pic", route.smallPicUrl).
                    withInt("zt", route.zt).withInt("IsBigPic", route.IsBigPic).
                    withString("BigPic", route.BigPic).withString("serverFrom", String.valueOf(route.from));

            // The service is loaded on every call and the event is skipped if none is found; it
            // fires before any navigation, whatever skipNavigation says.
            IUmengAutoService umengService = VocServiceLoader.load(IUmengAutoService.class);
            if (umengService != null) {
                umengService.onEvent("news_detail", umengService.buildParams(new Pair<>("title", route.title),
                        new Pair<>("news_id", route.newsId), new Pair<>("class_id", route.classId)));
            }
        } else if (route.isAtlas == 2) {// 专题
            postcard = ARouter.getInstance().build("/xhnnews/zhuanti").withString("title", route.title).
                    withString("pic", route.smallPicUrl).withLong("publishTime", route.publishTime).withString("classCn", route.classCn).

                    withInt("IsBigPic", route.IsBigPic).
                    withString("from", String.valueOf(route.from)).
                    withString("BigPic", route.BigPic).withString("id", route.newsId);

            IUmengAutoService umengService = VocServiceLoader.load(IUmengAutoService.class);
            if (umengService != null) {
                umengService.onEvent("zhuanti_detail", umengService.buildParams(new Pair<>("title", route.title),
                        new Pair<>("class_id", route.classId)));
            }
        } else if (route.isAtlas == 6 || route.isAtlas == 7 || route.isAtlas == 3 || route.isAtlas == 10) {
            //外链
            if (!TextUtils.isEmpty(route.url)) {
                // An empty url leaves postcard null, and so does a url that SchemeUtil.isSchemeUrl
                // accepts, so neither case navigates from here.
                if (!SchemeUtil.isSchemeUrl(route.url)) {
                    postcard = ARouter.getInstance().build("/xhnnews/web").
                            withString("url", route.url).withString("title", route.title).withString("content", route.absContent).withLong("publishTime", route.publishTime).
                            withString("classCn", route.classCn).

                            withString("pic", route.smallPicUrl).

                            withInt("IsBigPic", route.IsBigPic).
                            withString("BigPic", route.BigPic);
                }
                // The event is logged only for newsId "-1", even when the url was a scheme url and
                // no postcard was built.
                if (!TextUtils.isEmpty(route.newsId) && "-1".equals(route.newsId)) {
                    IUmengAutoService umengService = VocServiceLoader.load(IUmengAutoService.class);
                    if (umengService != null) {
                        umengService.onEvent("news_detail", umengService.buildParams(new Pair<>("title", route.title),
                                new Pair<>("news_id", route.newsId), new Pair<>("class_id", route.classId)));
                    }
                }
            }
        } else if (route.isAtlas == 4) { //视频类
            // Navigates directly with a fixed title and returns no postcard, so skipNavigation
            // does not stop it; from is turned into text by string concatenation.
            ARouter.getInstance().build("/xhnnews/recommended_videos_V2").
                    withString("title", "推荐视频").withString("classId", route.classId).
                    withString("newsId", route.newsId).withString("from", "" + route.from).navigation();
        } else if (route.isAtlas == 9) {
        } else if (route.isAtlas == 11) { // 乡问
            // No route is built: a JumpXiangWenEvent goes onto the RxBus and its subscribers
            // decide what opens.
            RxBus.getDefault().post(new JumpXiangWenEvent());
            return null;
        } else if (route.isAtlas == 12) {

        } else if (route.isAtlas == 13) {

        } else if (route.isAtlas == 15) { // 二级栏目

            // Only columnId 2736 goes to the xiangying column page, with ParentID taken from
            // columnId; other second-level columns use classId as ParentID.
            if (route.columnId == 2736) { // 乡应
                postcard = ARouter.getInstance().build("/xhnnews/xiangying/cloumn").
                        withString("ParentName", route.title).withString("ParentID", String.valueOf(route.columnId));
            } else {
                postcard = ARouter.getInstance().build("/xhnnews/cloumn/first").
                        withBoolean("isSecondColumn", true).
                        withString("ParentName", route.title).withString("ParentID", String.valueOf(route.classId)).
                        withString("topPic", route.toppic);
            }
        } else if (route.isAtlas == 16) { // 投诉爆料
            // The classid extra carries columnId here, not classId.
            postcard = ARouter.getInstance().build("/zhengwu/tousubaoliao").
                    withString("title", route.title).withString("classid", String.valueOf(route.columnId));
        } else if (route.isAtlas == 17) {
            postcard = ARouter.getInstance().build("/xhnnews/xiangying/show").
                    withString("title", route.title).withString("classId", route.classId).
                    withInt("columnId", route.columnId);
        } else if (route.isAtlas == 18) { // 河长
            postcard = ARouter.getInstance().build("/riverchief/area");
            // Returned at once, with no extras.
            return postcard;
        } else if (route.isAtlas == 19) {
            route.newsId.equals("2");
        } else if (route.isAtlas == 20) {
            // The topic detail receives newsId under the topic_id key.
            postcard = ARouter.getInstance().build("/xhntopic/detail").
                    withString("url", route.url).
                    withString("topic_id", route.newsId);
        } else if (route.isAtlas == 21) { // 我来作证视频
            if (!TextUtils.isEmpty(route.witnessJson)) {
                // The witness is wrapped in a one-item list before the null check, and navigation
                // happens only if parsing yields an object.
                Witness witness = GsonUtils.fromLocalJson(route.witnessJson, Witness.class);
                ArrayList videoList = new ArrayList<>();
                videoList.add(witness);
                if (witness != null) {
                    ARouter.getInstance().build("/video/witness/detail").
                            withString("witnessId", witness.id).
                            withSerializable("videoList", videoList).
                            withBoolean("isFromNewsList", true).
                            navigation();
                }
            } else {
                // An empty witnessJson only shows a toast through the application instance, not
                // through the passed context.
                MyToast.show(BaseApplication.INSTANCE, "视频数据出错");
            }

        } else {
            // 普通新闻详情
            postcard = ARouter.getInstance().build("/xhnnews/detail").
                    withString("newsID", route.newsId).withString("classid", route.classId).withString("channleId", String.valueOf(route.columnId)).
                    withString("title", route.title).withString("pic", route.smallPicUrl).withString("Url", route.url).
                    withInt("zt", route.zt).withInt("flag", route.flag).withInt("isAtlas", route.isAtlas).
                    withInt("IsBigPic", route.IsBigPic).
                    withString("BigPic", route.BigPic).withString("from", String.valueOf(route.from));

            // Any code not matched above, for example 0, lands in this branch; isAtlas itself is
            // forwarded as an extra and a news_detail event is logged.
            IUmengAutoService umengService = VocServiceLoader.load(IUmengAutoService.class);
            if (umengService != null) {
                umengService.onEvent("news_detail", umengService.buildParams(new Pair<>("title", route.title),
                        new Pair<>("news_id", route.newsId), new Pair<>("class_id", route.classId)));
            }
        }

        // Still null here for codes 4, 9, 12, 13, 19 and 21, and for link codes whose url is empty
        // or a scheme url.
        return postcard;
    }

    /**
     * 构造Postcard并跳转，skipNavigation为true时不跳转
     */
    public static void routeModel(Context context, BaseRouter route) {
        if (context == null || route == null) {
            return;
        }
        // buildPostcard only null-checks the context; navigation() is called without it.
        Postcard postcard = buildPostcard(context, route);
        if (postcard != null && !skipNavigation) {
            postcard.navigation();
        }
    }

    /**
     * The names the item views use to open a router; the view (shared element) is not used.
     */
    public static void openRouter(Context context, BaseRouter route) {
        routeModel(context, route);
    }

    /**
     * The view is ignored, so this behaves exactly like openRouter.
     */
    public static void openRouterWithView(Context context, BaseRouter route, View view) {
        routeModel(context, route);
    }

    /**
     * No Activity is started with the context; the route goes through routeModel like the other
     * entry points.
     */
    public static void startActivity(Context context, BaseRouter route, View view) {
        routeModel(context, route);
    }

    public static void startActivityByRouter(Context context, BaseRouter route) {
        routeModel(context, route);
    }
}

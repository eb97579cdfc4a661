/*
 * Holds one topic's id and title, as parsed from a detail's topic JSON, and turns it into a route
 * for opening that topic.
 */
package cn.com.elrotor.mobile.xhnnews.detail.bean;

import cn.com.elrotor.mobile.base.customview.BaseRouter;
import cn.com.elrotor.mobile.common.utils.NotProguard;

import java.io.Serializable;

@NotProguard
public class Huati implements Serializable {
    public String id;
    public String title;


    /**
     * Builds a new router on each call with a fixed isAtlas of 20; the topic id goes into newsId.
     */
    public BaseRouter getRouter() {
        BaseRouter baseRouter = new BaseRouter();
        baseRouter.isAtlas = 20;
        baseRouter.title = title;
        baseRouter.newsId = id;

        return baseRouter;
    }
}

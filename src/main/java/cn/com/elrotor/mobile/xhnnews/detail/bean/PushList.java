/*
 * Describes one pushed or related article and converts it into a route that opens it. Most string
 * fields start as empty strings; biaoqian and classCn have no default.
 */
package cn.com.elrotor.mobile.xhnnews.detail.bean;

import cn.com.elrotor.mobile.base.customview.BaseRouter;
import cn.com.elrotor.mobile.common.utils.NotProguard;

import java.io.Serializable;

@NotProguard
public class PushList implements Serializable {
    public String ID = "";
    public String ClassID = "";
    public String Url = "";
    public String pic = "";
    public int IsAtlas;
    public String title = "";

    public String biaoqian;

    public String classCn;
    public long publishTime;


    /**
     * Copies six fields into a new router; biaoqian, classCn and publishTime are not passed on.
     */
    public BaseRouter getRouter() {
        BaseRouter baseRouter = new BaseRouter();
        baseRouter.isAtlas = IsAtlas;
        baseRouter.title = title;
        baseRouter.newsId = ID;
        baseRouter.classId = ClassID;
        baseRouter.url = Url;
        baseRouter.smallPicUrl = pic;

        return baseRouter;
    }
}

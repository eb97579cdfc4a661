/*
 * Maps the welcome-screen response onto public fields through Gson annotations. It nests the
 * activity entries, top-bar skin, bottom bar, refresh backgrounds and allowed scheme lists
 * alongside simple switches and limits. Both constructors only hand their arguments to BaseBean,
 * so status and error details live there. The payload fields keep their defaults until filled.
 */
package cn.com.elrotor.mobile.common.basicdata.welcome.bean;

import cn.com.elrotor.mobile.common.utils.NotProguard;
import cn.com.elrotor.mobile.network.beans.BaseBean;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

@NotProguard
public class WelcomeBean extends BaseBean {

    @Expose
    @SerializedName("update")
    public Integer update;
    @Expose
    @SerializedName("uuid_token")
    public String uuidToken;
    @Expose
    @SerializedName("publish")
    public List<Publish> publish;

    /**
     * pics and data share the element type WelcomeImage but come from different keys. Both start
     * as null rather than an empty list.
     */
    @Expose
    @SerializedName("pics")
    public List<WelcomeImage> pics = null;
    @Expose
    @SerializedName("HdUrl")
    public String hdUrl;
    @Expose
    @SerializedName("Ishuodong")
    public Integer ishuodong;
    @Expose
    @SerializedName("PublishTime")
    public Integer publishTime;
    @Expose
    @SerializedName("ID")
    public String ID;
    @Expose
    @SerializedName("huodong")
    public Huodong huodong;
    @Expose
    @SerializedName("share")
    public Integer share;
    @Expose
    @SerializedName("data")
    public List<WelcomeImage> data = null;
    @Expose
    @SerializedName("check")
    public Integer check;
    @Expose
    @SerializedName("news_top_bg")
    public NewsTopBg newsTopBg;
    @Expose
    @SerializedName("news_bottom")
    public NewsBottom newsBottom;
    @Expose
    @SerializedName("refresh_bg")
    public List<RefreshBg> refreshBg = null;
    @Expose
    @SerializedName("record_max_duration") //录制最大时间
    public Integer record_max_duration;
    @Expose
    @SerializedName("video_max_size") //上传视频最大尺寸
    public Integer video_max_size;
    /**
     * robot is a string, so its 0/1 switch must be compared as "0" or "1", unlike the Integer
     * flags.
     */
    @Expose
    @SerializedName("robot")   //是否启用多账号的开关,0表示关闭，1表示开启
    public String robot;
    @Expose
    @SerializedName("uid_comemt")   //新闻评论，留言的多账号UID。账号设置列表内将显示该列表内的多账号列表
    public List<Integer> uidComemt = null;
    @Expose
    @SerializedName("allow_scheme")   //允许打开的scheme
    public List<String> allowScheme = null;
    @Expose
    @SerializedName("allow_scheme_toast")   //打开页面时显示toast的scheme
    public List<String> allowSchemeToast = null;

    @Expose
    @SerializedName("service_tag")   //标题后是否显示搜索标签
    public String service_tag;
    /**
     * This is the only primitive flag here, so it reads 0 when never set. The Integer fields stay
     * null and need a null check before unboxing.
     */
    @Expose
    @SerializedName("show_ar")   //是否显示ar栏目
    public int show_ar;

    public WelcomeBean(BaseBean bean) {
        super(bean);
    }

    public WelcomeBean(int ret_code, int errorID, String errorMessage) {
        super(ret_code, errorID, errorMessage);
    }

}

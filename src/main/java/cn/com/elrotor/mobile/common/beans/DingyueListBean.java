/*
 * Maps the channel list response: data holds categories, each with a name and its own list of
 * channels, and version comes alongside. Channel mirrors one channel's JSON keys. Its 0/1 style
 * flags are kept as Integer, int or String as declared.
 */
package cn.com.elrotor.mobile.common.beans;

import cn.com.elrotor.mobile.common.utils.NotProguard;
import cn.com.elrotor.mobile.network.beans.BaseBean;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

@NotProguard
public class DingyueListBean extends BaseBean {

    @Expose
    @SerializedName("data")
    public List<ChannelCategory> data = null;

    @Expose
    @SerializedName("version")
    public int version;

    /**
     * Copies only statecode, ErrorID and message out of the given bean into the three-argument
     * BaseBean constructor, instead of handing the bean itself to super.
     */
    public DingyueListBean(BaseBean bean) {
        super(bean.statecode, bean.ErrorID, bean.message);
    }

    public DingyueListBean(int ret_code, int errorID, String errorMessage) {
        super(ret_code, errorID, errorMessage);
    }

    @NotProguard
    public class ChannelCategory {
        @Expose
        @SerializedName("name")
        public String name;
        @Expose
        @SerializedName("data")
        public List<Channel> data = null;

    }

    /**
     * A non-static inner class, like ChannelCategory. from and class_type are primitive ints and
     * read 0 when unset. The Integer fields such as flag, orders and noLogin read null.
     */
    @NotProguard public class Channel {
        @Expose
        @SerializedName("title")
        public String title;
        @Expose
        @SerializedName("url")
        public String url;
        @Expose
        @SerializedName("flag")
        public Integer flag;
        @Expose
        @SerializedName("classid")
        public String classid;
        @Expose
        @SerializedName("defult")
        public Integer defult;
        @Expose
        @SerializedName("from")  //0=CMS，1=街拍，2=VOC自有
        public int from;
        @Expose
        @SerializedName("Image") //图片
        public String image;
        @Expose
        @SerializedName("class_type")  //频道类型 0-新闻列表、1-街拍2-答题3-公示4-作训
        public int class_type;
        @Expose
        @SerializedName("IsAds")
        public String isAds;
        @Expose
        @SerializedName("Adsplace")
        public String adsplace;
        @Expose
        @SerializedName("isArea")  //是否是地域分组
        public Integer isArea;//1	1为地域分类下的子栏目，0为根据多账号里城市栏目的配置情况进行显示
        @Expose
        @SerializedName("orders")
        public Integer orders;
        @Expose
        @SerializedName("dingyue_orders")
        public Integer dingyue_orders;
        @Expose
                @SerializedName("lbo") //lbo1是关注，0不是关注对应于频道
        public String lbo;
        @Expose
        @SerializedName("noLogin")
        public Integer noLogin;
    }

}

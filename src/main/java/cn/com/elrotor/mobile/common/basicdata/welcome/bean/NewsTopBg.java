/*
 * Holds skin settings for the top of the home screen: image addresses and colour values, each
 * bound to a JSON key by @SerializedName, plus a local isUsed flag. Every string starts empty
 * rather than null. equals compares a chosen set of those strings to tell whether two settings
 * differ.
 */
package cn.com.elrotor.mobile.common.basicdata.welcome.bean;

import cn.com.elrotor.mobile.common.utils.NotProguard;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

@NotProguard
public class NewsTopBg {

    public boolean isUsed = false;//新闻顶部背景设置是否有效（参数是否获取到）

    /**
     * The empty-string defaults mean a key that is never set still holds "". Two settings that
     * both lack a key therefore compare equal on it.
     */
    @Expose
    @SerializedName("bg_android_nav")
    public String bg_android_nav = "";//首页导航栏背景
    @Expose
    @SerializedName("bg_android")
    public String bgAndroid = "";//首页背景
    @Expose
    @SerializedName("icon_android")
    public String iconAndroid = "";//nav logo
    @Expose
    @SerializedName("icon_head_user")
    public String iconHeadUser = "";//个人中心
    @Expose
    @SerializedName("icon_head_search")
    public String iconHeadSearch = "";//搜索按钮
    @Expose
    @SerializedName("icon_head_audio")
    public String iconHeadAudio = "";//音频（播放列表）按钮
    @Expose
    @SerializedName("color_head_audio_play")
    public String colorHeadAudioPlay = "";//音频（播放中）按钮颜色
    @Expose
    @SerializedName("icon_head_column")
    public String iconHeadColumn = "";//栏目箭头按钮
    @Expose
    @SerializedName("color_column_text_normal")
    public String colorColumnTextNormal = "";//栏目字颜色（未选择）
    @Expose
    @SerializedName("color_column_text_selected")
    public String colorColumnTextSelected = "";//栏目字颜色（选择）
    @Expose
    @SerializedName("color_column_text_underline")
    public String colorColumnTextUnderline = "";//栏目线段颜色（选择）
    @Expose
    @SerializedName("icon_head_underline")
    public String iconHeadUnderline = "";//下划线
    @Expose
    @SerializedName("icon_head_news_paper")
    public String icon_head_news_paper = "";//报纸图标
    @Expose
    @SerializedName("news_top_publish")
    public String news_top_publish = "";//发起背景
    @Expose
    @SerializedName("news_top_publish_close")
    public String news_top_publish_close = "";//发起背景关闭
    @Expose
    @SerializedName("news_top_today_signed")
    public String newsTopTodaySigned = "";//今日签到
    @Expose
    @SerializedName("news_top_today_unsign")
    public String newsTopTodayUnsign = "";//今日未签到
    @Expose
    @SerializedName("icon_head_ar")
    public String newsTopXhnAr = "";//AR图标
    @Expose
    @SerializedName("color_search_bg")
    public String colorSearchBg = "";//搜索框背景
    @Expose
    @SerializedName("color_search_hint")
    public String colorSearchHint = "";//搜索提示文字颜色


    /**
     * Overloads rather than overrides Object.equals, so it runs only when the argument's static
     * type is NewsTopBg. Collections and equals(Object) calls still use identity. A null argument
     * gives false.
     */
    public boolean equals(NewsTopBg data){
        if(data == null){
            return false;
        }else{
            // Compares every mapped string except iconHeadAudio and colorHeadAudioPlay, and
            // ignores isUsed, so two settings that differ only in those fields are reported equal.
            // The && chain stops at the first mismatch.
            return bg_android_nav.equals(data.bg_android_nav)
                    && bgAndroid.equals(data.bgAndroid)
                    && iconAndroid.equals(data.iconAndroid)
                    && iconHeadUser.equals(data.iconHeadUser)
                    && iconHeadSearch.equals(data.iconHeadSearch)
                    && iconHeadColumn.equals(data.iconHeadColumn)

                    && colorColumnTextNormal.equals(data.colorColumnTextNormal)
                    && colorColumnTextSelected.equals(data.colorColumnTextSelected)
                    && colorColumnTextUnderline.equals(data.colorColumnTextUnderline)

                    && icon_head_news_paper.equals(data.icon_head_news_paper)
                    && news_top_publish.equals(data.news_top_publish)
                    && news_top_publish_close.equals(data.news_top_publish_close)

                    && newsTopTodaySigned.equals(data.newsTopTodaySigned)
                    && newsTopTodayUnsign.equals(data.newsTopTodayUnsign)
                    && newsTopXhnAr.equals(data.newsTopXhnAr)
                    && iconHeadUnderline.equals(data.iconHeadUnderline)
                    && colorSearchBg.equals(data.colorSearchBg)
                    && colorSearchHint.equals(data.colorSearchHint);

        }
    }

}

/*
 * Describes the app-configuration response: a BaseBean whose data property holds an AppConfigData,
 * built from nested inner bean classes. Because the classes are inner, each nested instance is
 * tied to an enclosing AppConfigBean. Several classes declare equals with their own type as the
 * parameter. That overloads rather than overrides Any.equals, so == and collections still compare
 * by identity unless the overload is called directly.
 */
package cn.com.elrotor.mobile.common.beans

import cn.com.elrotor.mobile.common.basicdata.welcome.bean.Huodong
import cn.com.elrotor.mobile.common.basicdata.welcome.bean.NewsTopBg
import cn.com.elrotor.mobile.common.utils.NotProguard
import cn.com.elrotor.mobile.network.beans.BaseBean

@NotProguard
class AppConfigBean : BaseBean {
    constructor(statecode: Int, errorID: Int, message: String?) : super(statecode, errorID, message)
    constructor(baseBean: BaseBean?) : super(baseBean)
    /**
     * Builds an empty result with codes 0 and message "".
     */
    constructor() : super(0, 0, "")

    var data: AppConfigData? = null

    @NotProguard
    inner class AppConfigData {

        var update: Int = 0
        var app_name: String = ""
        var description: String = ""
        var app_id: Int = 0
        var org_name: String = ""
        var org_id: Int = 0

        /**
         * The nested beans and lists stay null when not set, so readers must null-check them.
         */
        var short_video: ShortVideoBean? = null
        var share: ShareBean? = null

        var detail: DetailBean? = null

        var tabs: List<TabsBean>? = null

        var tab_text_color: TabTextColorBean? = null

        var admin_root_class_id: Int = 0
        var about_id: Int = 0
        var radio_cate_id: Int = 0
        var tv_cate_id: Int = 0
        var live_cate_id: Int = 0
        var wenming_classid: Int = 0
        var dangjian_classid: Int = 0
        var zhengwu_classid: Int = 0
        /**
         * Unlike the other Int settings, this defaults to 4 rather than 0.
         */
        var welcome_show_time: Int = 4
        var huodong: Huodong? = null
        var news_top_bg: NewsTopBg? = null
        var allow_scheme: List<String>? = null
        var allow_scheme_toast: List<String>? = null

        /**
         * 教育民生
         */
        var jiaoyu_classid: Int = 0
        var minsheng_classid: Int = 0

        /**
         * 地方文化
         */
        var wenhua_classid: Int = 0

        /**
         * 服务轮播
         */
        var service_lbt_id: Int = 0

        /**
         *  读政务
         */
        var gov_lbt_id: Int = 0
        var gov_list :List<String>? = null
    }

    @NotProguard
    inner class ShortVideoBean {

        var short_video_watermark: String = ""
        var record_max_duration: Int = 0
        var video_max_size: Int = 0

        /**
         * Passing null throws NullPointerException because of !!. All three fields must match.
         */
        fun equals(config: ShortVideoBean?): Boolean {
            return record_max_duration == config!!.record_max_duration &&
                    short_video_watermark.equals(config.short_video_watermark) &&
                    video_max_size == config!!.video_max_size
        }

    }

    @NotProguard
    inner class ShareBean {
        var share_img: String = ""
        var share_description: String = ""
    }

    @NotProguard
    inner class DetailBean {
        var content_css: String = ""
        var content_js: String = ""
    }

    @NotProguard
    inner class TabsBean {

        var id: Int = 0
        var name: String = ""
        var is_h5: Boolean = false
        var is_show: Boolean = false
        var icon_normal: String = ""
        var icon_selected: String = ""
        /**
         * Defaults to an empty list, not null.
         */
        var short_video: ArrayList<ShortVideoNavBean> = arrayListOf()
        // the web address of an is_h5 tab
        var url: String = ""

        /**
         * Only six fields are compared, so two tabs that differ only in url or short_video count
         * as equal.
         */
        fun equals(tab: TabsBean): Boolean {
            return id == tab.id &&
                    name == tab.name &&
                    is_h5 == tab.is_h5 &&
                    is_show == tab.is_show &&
                    icon_normal == tab.icon_normal &&
                    icon_selected == tab.icon_selected
        }
    }

    @NotProguard
    inner class TabTextColorBean {

        var normal: String = ""
        var selected: String = ""

        fun equals(tabTextColorBean: TabTextColorBean?): Boolean {
            // Passing null throws NullPointerException. Both colour strings must match exactly.
            return normal == tabTextColorBean!!.normal
                    && selected == tabTextColorBean.selected
        }
    }

    @NotProguard
    inner class ShortVideoNavBean {
        var type: String = ""
        var title: String = ""
        var url: String = ""
    }
}

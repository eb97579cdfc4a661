/*
 * Describes the app config response: BaseBean's code, status and message, plus a data object. That
 * object holds the app's identity, several class and category ids, share text, CSS and script
 * addresses, and the list of tabs. Tab equality compares all four of its fields.
 */
package cn.com.elrotor.mobile.common.beans;

import androidx.annotation.Nullable;

import cn.com.elrotor.mobile.base.util.NotProguard;
import cn.com.elrotor.mobile.network.beans.BaseBean;

import java.util.List;

@NotProguard
public class XhnCloudAppConfigBean extends BaseBean {

    public XhnCloudAppConfigBean() {
        // Starts with code and status at zero and an empty message.
        super(0, 0, "");
    }

    public XhnCloudAppConfigBean(int code, int status, String message) {
        super(code, status, message);
    }

    public XhnCloudAppConfigBean(BaseBean baseBean) {
        super(baseBean);
    }

    public AppConfigData data;

    @NotProguard
    public class AppConfigData {
        public String app_name;
        public String org_id;
        public String org_name;
        public List<String> gov_list;
        /**
         * XhnCloudAppConfigInstance uses content_css and content_js as addresses to download, and
         * fetches nothing when both are empty.
         */
        public String content_css;
        public String content_js;
        public String app_id;
        public String wenming_classid;
        public String minsheng_classid;
        public String zhengwu_classid;
        public String dangjian_classid;
        public String wenhua_classid;
        public String jiaoyu_classid;
        public String area_id;
        public String tv_cate_id;
        public String radio_cate_id;
        public String live_cate_id;
        public String gov_lbt_id;
        public String service_lbt_id;
        public String about_id;
        public String admin_root_class_id;
        public String description;//应用描述
        public String share_img;
        public String share_description;//分享描述信息

        public List<Tab> tabs;
    }

    @NotProguard
    public class Tab {
        public int id;/*栏目ID*/
        public String name;/*栏目名称*/
        public boolean is_h5;/*是否是H5类型*/
        public boolean is_show;/*是否显示*/

        /**
         * Returns true only when tab is non-null and id, name, is_h5 and is_show all match; name
         * is compared with String.equals, so case matters.
         */
        public boolean equals(@Nullable Tab tab) {
            return tab != null
                    && id == tab.id
                    && name.equals(tab.name)
                    && is_h5 == tab.is_h5
                    && is_show == tab.is_show;
        }
    }

}

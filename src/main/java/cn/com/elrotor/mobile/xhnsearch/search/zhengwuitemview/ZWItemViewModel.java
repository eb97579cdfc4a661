/*
 * Plain data holder for the inquiry item view. The fields are public with snake_case names, and
 * getters exist only for content, reply state and info, time and type.
 */
package cn.com.elrotor.mobile.xhnsearch.search.zhengwuitemview;

import cn.com.elrotor.mobile.base.customview.BaseViewModel;

import java.util.List;

/**
 * One inquiry (问政) result as ZWItemView shows it: title, content, reply state and its text, time
 * and type, the detail page url and up to three pictures.
 */
public class ZWItemViewModel extends BaseViewModel {
    public String title;
    public String content;
    public String check_state;
    public String check_info;
    public String create_time;
    public String type_title;
    public String detail_url;
    public List<Pic> pics;

    public static class Pic {
        /**
         * Each Pic holds one picture url; pics stays null when nothing sets it.
         */
        public String url;
    }

    public String getContent() {
        return content;
    }

    public String getCheck_state() {
        return check_state;
    }

    public String getCheck_info() {
        return check_info;
    }

    public String getCreate_time() {
        return create_time;
    }

    public String getType_title() {
        return type_title;
    }
}

/*
 * Carries a module id, a total and a list of live entries. getCountString builds its label from
 * the list size, so three entries give 共3场, but only while total is non-empty. An empty total
 * yields an empty string, and the value of total never appears in the label.
 */
package cn.com.elrotor.mobile.xhnmedia.live.views.notice;

import android.text.TextUtils;

import cn.com.elrotor.mobile.base.customview.BaseViewModel;
import cn.com.elrotor.mobile.common.utils.NotProguard;
import cn.com.elrotor.mobile.xhnmedia.live.views.live.LiveListViewModel;

import java.util.ArrayList;

@NotProguard
public class LiveNoticeViewModel extends BaseViewModel {
    public String total = "";

    public String module_id = "";

    public ArrayList<LiveListViewModel> dataList = new ArrayList<>();

    public String getCountString() {
        if (!TextUtils.isEmpty(total)) {
            return "共" + dataList.size() + "场";
        }
        return "";
    }
}

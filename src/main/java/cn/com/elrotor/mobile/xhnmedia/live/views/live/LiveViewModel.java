/*
 * Holds a module's live entries. getCountString gives a label such as 共3场 for three entries, built
 * from dataList's size, whenever total is non-empty. The value of total itself is not used.
 */
package cn.com.elrotor.mobile.xhnmedia.live.views.live;

import android.text.TextUtils;

import cn.com.elrotor.mobile.base.customview.BaseViewModel;
import cn.com.elrotor.mobile.common.utils.NotProguard;

import java.util.ArrayList;

@NotProguard
public class LiveViewModel extends BaseViewModel {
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

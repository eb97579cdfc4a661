/*
 * Binding data for a topic square entry: its name, icon URL, and a shared bottom-bar model.
 */
package cn.com.elrotor.mobile.xhnnews.newslist.views.huati;

import cn.com.elrotor.mobile.base.customview.BaseViewModel;
import cn.com.elrotor.mobile.base.recyclerview.common.CommonBottomViewModel;

public class HuatiViewModel extends BaseViewModel {
    // 话题名称
    public String title;
    // 话题图标
    public String coverUrl;
    public CommonBottomViewModel bottomModel;
}

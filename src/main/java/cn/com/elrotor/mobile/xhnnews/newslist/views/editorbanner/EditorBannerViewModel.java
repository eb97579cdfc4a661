/*
 * Holds the banner's items in display order; setItems clears and copies the given list, while
 * getItemList hands out the live list that the banner reads.
 */
package cn.com.elrotor.mobile.xhnnews.newslist.views.editorbanner;

import cn.com.elrotor.mobile.base.customview.BaseViewModel;

import java.util.ArrayList;
import java.util.List;

/**
 * 编辑推荐焦点图的全部图片，顺序即显示顺序
 */
public class EditorBannerViewModel extends BaseViewModel {
    private final ArrayList<BaseViewModel> itemList = new ArrayList<>();

    public ArrayList<BaseViewModel> getItemList() {
        return itemList;
    }

    public void setItems(List<? extends BaseViewModel> items) {
        itemList.clear();
        itemList.addAll(items);
    }
}

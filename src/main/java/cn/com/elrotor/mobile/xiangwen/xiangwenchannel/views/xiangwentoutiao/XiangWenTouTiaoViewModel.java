/*
 * Holds the headline items. The list starts empty rather than null, so it can be read before it is
 * filled.
 */
package cn.com.elrotor.mobile.xiangwen.xiangwenchannel.views.xiangwentoutiao;

import cn.com.elrotor.mobile.base.customview.BaseViewModel;

import java.util.ArrayList;
import java.util.List;

/**
 * The channel's headlines (湘问头条), each a big picture item.
 */
public class XiangWenTouTiaoViewModel extends BaseViewModel {
    public List<BaseViewModel> items = new ArrayList<>();
}

/*
 * Reuses the news list's big-picture row, calling its constructor with false. Only a Context
 * constructor exists, which is what the ViewConstructor lint suppression covers.
 */
package cn.com.elrotor.mobile.xiangwen.xiangwenchannel.views.xiangwentoutiao;

import android.annotation.SuppressLint;
import android.content.Context;

import cn.com.elrotor.mobile.xhnnews.newslist.views.bigpicture.BigPictureView;

/**
 * One headline: the news list's big picture row.
 */
@SuppressLint("ViewConstructor")
public class XiangWenTouTiaoListItemView extends BigPictureView {
    public XiangWenTouTiaoListItemView(Context context) {
        super(context, false);
    }
}

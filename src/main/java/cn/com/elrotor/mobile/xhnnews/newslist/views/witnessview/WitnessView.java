/*
 * A news-list row for a witness video that binds its view model through data binding. A tap on the
 * row opens the witness detail screen through ARouter with the witness id and a one-item list
 * holding that witness, flagged as coming from the news list; without a witness it shows a toast
 * instead. A tap on the media name in the bottom layout posts a media-jump event on the RxBus.
 */
package cn.com.elrotor.mobile.xhnnews.newslist.views.witnessview;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.View;

import cn.com.elrotor.mobile.base.recyclerview.base.BaseNewsListItemView;
import cn.com.elrotor.mobile.base.rxbus.RxBus;
import cn.com.elrotor.mobile.base.widget.MyToast;
import cn.com.elrotor.mobile.common.beans.Witness;
import cn.com.elrotor.mobile.common.rxbusevent.JumpMediaEvent;
import cn.com.elrotor.mobile.xhnnews.R;
import cn.com.elrotor.mobile.xhnnews.databinding.NewsListItemWitnessBinding;

import com.alibaba.android.arouter.launcher.ARouter;

import java.io.Serializable;
import java.util.ArrayList;

@SuppressLint("ViewConstructor")
public class WitnessView extends BaseNewsListItemView<NewsListItemWitnessBinding, WitnessViewModel>  {

    public WitnessView(Context context, boolean canClick) {
        super(context, canClick);
    }

    @Override
    public void onRootClick(View view) {
        Witness video = getViewModel().witness;
        ArrayList<Witness> videoArraylist = new ArrayList<Witness>();
        videoArraylist.add(video);
        // The one-item list is built before this check, so it holds null when the witness is
        // missing, but it is only sent when the witness exists.
        if (getViewModel().witness != null) {
            ARouter.getInstance()
                    .build("/video/witness/detail")
                    .withString("witnessId", getViewModel().witness.id)
                    .withSerializable("videoList", (Serializable) videoArraylist)
                    .withBoolean("isFromNewsList", true)
                    .navigation();
        } else {
            MyToast.show(getContext(), "视频数据出错");
        }
    }

    @Override
    public int setViewLayoutId() {
        return R.layout.news_list_item_witness;
    }

    @Override
    public void setDataToView(WitnessViewModel iData) {
        getDataBinding().setViewModel(iData);
        // The listener is set again on each bind, so a recycled row keeps it.
        getDataBinding().bottomLayout.mediaName.setOnClickListener(mediaJumpListener);
    }

    /**
     * Posts a JumpMediaEvent with 0 and nothing from this row, so any row's media name sends the
     * same event.
     */
    View.OnClickListener mediaJumpListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            RxBus.getDefault().post(new JumpMediaEvent(0));
        }
    };
}

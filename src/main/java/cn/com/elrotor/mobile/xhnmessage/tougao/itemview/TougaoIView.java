/*
 * List row for one submission message: its title turns gray once the message is read, and a tap
 * marks an unread message read and opens its link on the web page route. The read state lives in
 * the item's status field, where "0" is treated as unread and "1" as read.
 */
package cn.com.elrotor.mobile.xhnmessage.tougao.itemview;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import androidx.core.content.ContextCompat;

import cn.com.elrotor.mobile.base.recyclerview.base.BaseNewsListItemView;
import cn.com.elrotor.mobile.xhnmessage.R;
import cn.com.elrotor.mobile.xhnmessage.databinding.TougaoViewBinding;
import cn.com.elrotor.mobile.xhnmessage.home.MessageTypeListViewModel;

import com.alibaba.android.arouter.launcher.ARouter;

public class TougaoIView extends BaseNewsListItemView<TougaoViewBinding, TougaoViewModel> {

    /**
     * A separate instance used only to send the mark-as-read request for the tapped message.
     */
    private MessageTypeListViewModel messageTypeViewModel = new MessageTypeListViewModel();
    public TougaoIView(Context context) {
        super(context);
    }

    @Override
    public void onRootClick(View view) {
        if (TextUtils.equals(viewModel.status, "0")) {
            // messageId + "" turns the id into the string the request takes. Setting status to "1"
            // right after keeps the title gray when this row is bound again, without waiting for a
            // reload.
            messageTypeViewModel.markAsRead(viewModel.messageId + "");
            viewModel.status = "1";
            dataBinding.titleView.setTextColor(ContextCompat.getColor(getContext(), R.color.gray));
        }
        // The web page opens even when the message was already read; an empty jumpUrl only marks
        // the message read.
        if (!TextUtils.isEmpty(viewModel.jumpUrl)) {
            ARouter.getInstance().build("/xhnnews/web")
                    .withString("url", viewModel.jumpUrl)
                    .withString("title", viewModel.title)
                    .navigation();
        }
    }

    @Override
    public int setViewLayoutId() {
        return R.layout.tougao_view;
    }

    @Override
    public void setDataToView(TougaoViewModel data) {
        dataBinding.setViewModel(data);
        // Any status other than "1", including "0", gets the normal title color, so a recycled row
        // never keeps the gray color of a previous item.
        if (viewModel.status.equals("1")) {
            dataBinding.titleView.setTextColor(ContextCompat.getColor(getContext(), R.color.gray));
        } else {
            dataBinding.titleView.setTextColor(ContextCompat.getColor(getContext(), R.color.list_item_title_color));
        }
    }
}

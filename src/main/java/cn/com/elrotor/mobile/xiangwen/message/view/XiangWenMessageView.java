/*
 * Row view that inflates its layout into itself and keeps the three text views. setData copies the
 * message's subject, content and send time into them and remembers the model. The click listener
 * is set once in the constructor and reads whichever model was set last, so a reused row follows
 * its current data.
 */
package cn.com.elrotor.mobile.xiangwen.message.view;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.com.elrotor.mobile.base.customview.IActionListener;
import cn.com.elrotor.mobile.base.customview.IView;
import cn.com.elrotor.mobile.xiangwen.R;

import com.alibaba.android.arouter.launcher.ARouter;

/**
 * A row of the message list: subject, content and time; a message with a link opens it in the
 * web page.
 */
public class XiangWenMessageView extends LinearLayout implements IView<XiangWenMessageViewModel> {
    private final TextView subjectText;
    private final TextView contentText;
    private final TextView timeText;
    private XiangWenMessageViewModel viewModel;

    public XiangWenMessageView(Context context) {
        super(context);
        // attachToRoot true puts the layout's views directly under this LinearLayout, which is why
        // findViewById on this view finds them.
        LayoutInflater.from(context).inflate(R.layout.item_xw_message_view, this, true);
        subjectText = findViewById(R.id.tvSubject);
        contentText = findViewById(R.id.tvContent);
        timeText = findViewById(R.id.tvTime);
        setOnClickListener(v -> {
            // Before any setData, or for a message whose url is null or empty, a tap does nothing.
            if (viewModel != null && !TextUtils.isEmpty(viewModel.url)) {
                // Navigates to the "/xhnnews/web" route with the message's url as the "url" string
                // extra.
                ARouter.getInstance().build("/xhnnews/web").withString("url", viewModel.url).navigation();
            }
        });
    }

    @Override
    public void setData(XiangWenMessageViewModel data) {
        viewModel = data;
        subjectText.setText(data.subject);
        contentText.setText(data.content);
        timeText.setText(data.send_time);
    }

    @Override
    public void setStyle(int style) {
    }

    @Override
    public void setActionListener(IActionListener listener) {
    }

    @Override
    public void onResume() {
    }

    @Override
    public void onPause() {
    }

    @Override
    public void onDestroy() {
    }
}

/*
 * Shows a comment list screen. It copies the caller's intent extras into fields and hosts a
 * CommentFragment in content_fl, passing those values on as arguments under the same keys.
 * onCreate runs init, which sets the title bar, reads the extras and then adds the fragment. That
 * order matters because the fragment's bundle is built from the fields. The title bar's back
 * button reports an analytics event and closes the screen.
 */
package cn.com.elrotor.mobile.common.commonview.comment.list;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import cn.com.elrotor.mobile.base.activity.BaseSlideBackActivity;
import cn.com.elrotor.mobile.base.autoservice.VocServiceLoader;
import cn.com.elrotor.mobile.base.util.ImmersedStatusbarUtils;
import cn.com.elrotor.mobile.common.R;
import cn.com.elrotor.mobile.common.router.umeng.IUmengAutoService;

import com.alibaba.android.arouter.facade.annotation.Route;

/**
 * Registered with ARouter under "/comment/act", so other modules can open this screen by path
 * instead of by class reference.
 */
@Route(path = "/comment/act")
public class CommentActivity extends BaseSlideBackActivity {
    private boolean isXW;// 是否是象文评论
    private boolean isWZ;
    private boolean beginComment;
    private int status;
    private int likeCount;
    private String url;
    private String dataId;
    private String type;
    private String title;
    private String newsId;
    private String wzId;
    private String isNews;
    private String replyId;// 引用评论id
    private String replyUsername;// 引用评论用户名
    private int isReply;

    /**
     * Only the common_left view is handled, and clicks on other views are ignored. The screen
     * finishes even when no analytics service implementation is found.
     */
    private View.OnClickListener backClickListener = new View.OnClickListener() {

        @Override
        public void onClick(View v) {
            if (v.getId() == R.id.common_left) {
                //评论页面的返回按钮点击事件
                IUmengAutoService umengAutoService = VocServiceLoader.load(IUmengAutoService.class);
                // VocServiceLoader may return null when no implementation is registered, so the
                // event is then skipped rather than crashing.
                if (umengAutoService != null) {
                    umengAutoService.onEvent("commentpage_back");
                }
                finish();
            }
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.comment_activity);
        // Must run after setContentView, because it needs content_ll from the inflated layout.
        ImmersedStatusbarUtils.initAfterSetContentViewForActivity(this, true, false, findViewById(R.id.content_ll));
        init();
    }

    private void init() {
        initTitleBar("评论");
        // Extras must be read before addCommentFragment, since the bundle copies these fields.
        // With the calls reversed the fragment would get nulls, false and 0 for every value, not
        // the caller's values.
        readIntentExtras();
        addCommentFragment();
    }

    public void initTitleBar(String title) {
        TextView titleTv = (TextView) findViewById(R.id.common_center);
        titleTv.setText(title);
        findViewById(R.id.common_left).setOnClickListener(backClickListener);
    }

    private void readIntentExtras() {
        isXW = getIntent().getBooleanExtra("isXW", false);
        isWZ = getIntent().getBooleanExtra("isWZ", false);
        beginComment = getIntent().getBooleanExtra("beginComment", false);
        // The intent keys "zt" and "zan" differ from the field names status and likeCount. Both
        // default to 0 when absent.
        status = getIntent().getIntExtra("zt", 0);
        likeCount = getIntent().getIntExtra("zan", 0);
        url = getIntent().getStringExtra("url");
        dataId = getIntent().getStringExtra("did");
        type = getIntent().getStringExtra("type");
        title = getIntent().getStringExtra("title");
        newsId = getIntent().getStringExtra("news_id");
        wzId = getIntent().getStringExtra("wz_id");
        isNews = getIntent().getStringExtra("isNews");
        replyId = getIntent().getStringExtra("reply_id");
        replyUsername = getIntent().getStringExtra("reply_username");
        // Unlike the other int extras, is_reply defaults to 1 when the caller does not supply it.
        isReply = getIntent().getIntExtra("is_reply", 1);
    }

    /**
     * 加载CommentFragment 并注入参数
     */
    private void addCommentFragment() {
        Fragment commentFragment = new CommentFragment();
        Bundle bundle = new Bundle();
        bundle.putBoolean("isXW", isXW);
        bundle.putBoolean("isWZ", isWZ);
        // isTopic is not read from the intent, so this screen always passes false.
        bundle.putBoolean("isTopic", false);
        bundle.putBoolean("beginComment", beginComment);
        bundle.putString("wz_id", wzId);
        bundle.putInt("zt", status);
        bundle.putInt("zan", likeCount);
        bundle.putInt("is_reply", isReply);
        bundle.putString("did", dataId);
        bundle.putString("url", url);
        bundle.putString("title", title);
        bundle.putString("type", type);
        bundle.putString("news_id", newsId);
        bundle.putString("isNews", isNews);
        bundle.putString("reply_id", replyId);
        bundle.putString("reply_username", replyUsername);

        // The fragment is only attached when mContext is set; otherwise the screen stays without a
        // list.
        if (mContext != null) {
            commentFragment.setArguments(bundle);
            FragmentManager fm = getSupportFragmentManager();
            if (fm != null) {
                FragmentTransaction transcation = fm.beginTransaction();
                // replace swaps out any fragment already in content_fl, so re-running this would
                // not stack a second list on top.
                transcation.replace(R.id.content_fl, commentFragment);
                transcation.commit();
            }
        }
    }
}

/*
 * Hosts the current user's comment list under the route "/comment/my". The boolean intent extra
 * "isWZ" picks the title, either 我的评论 or 政务评论, and is passed to a new MyCommetFragment placed in
 * fl_my_comment. In the same mode onCreate also sends the "personal_my_comment" event through the
 * loaded IUmengAutoService. onCreate reads the extra before calling init, so the title and the
 * fragment both see the right mode.
 */
package cn.com.elrotor.mobile.common.commonview.comment.my;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import cn.com.elrotor.mobile.base.activity.BaseSlideBackActivity;
import cn.com.elrotor.mobile.base.autoservice.VocServiceLoader;
import cn.com.elrotor.mobile.base.util.ImmersedStatusbarUtils;
import cn.com.elrotor.mobile.base.widget.FontTextView;
import cn.com.elrotor.mobile.common.R;
import cn.com.elrotor.mobile.common.router.umeng.IUmengAutoService;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;

@Route(path = "/comment/my")
public class MyCommentActivity extends BaseSlideBackActivity {
    private ImageView leftButton;
    private FontTextView titleView;

    /**
     * Stays false until onCreate reads the intent extra. init reads this field, so init must run
     * after that read.
     */
    private boolean isWzMode = false;
    /**
     * This is a field initializer, so the service is loaded when the activity object is
     * constructed, before onCreate.
     */
    IUmengAutoService umengService = VocServiceLoader.load(IUmengAutoService.class);

    private void init() {
        if (!isWzMode) {
            setTitleBar("我的评论");
        } else {
            setTitleBar("政务评论");
        }

        Fragment fragment = new MyCommetFragment();
        Bundle bundle = new Bundle();
        // The fragment reads this under the same "isWZ" key in createViewModel. A missing key
        // there falls back to false.
        bundle.putBoolean("isWZ", isWzMode);
        // When mContext is null, only the title is set and no fragment is attached.
        if (mContext != null) {
            fragment.setArguments(bundle);
            FragmentManager fm = getSupportFragmentManager();
            if (fm != null) {
                FragmentTransaction ft = fm.beginTransaction();
                // replace, not add, so any fragment already in fl_my_comment is swapped out rather
                // than stacked.
                ft.replace(R.id.fl_my_comment, fragment);
                ft.commit();
            }
        }
    }

    /**
     * This looks up the views on every call, so it needs setContentView to have run first. Before
     * that, findViewById returns null and setText would fail.
     */
    public void setTitleBar(String title) {
        leftButton = this.findViewById(R.id.common_left);
        titleView = (FontTextView) this.findViewById(R.id.common_center);
        titleView.setText(title);
        leftButton.setOnClickListener(leftClickListener);
    }

    private View.OnClickListener leftClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // This listener only finishes the activity when the clicked view is common_left.
            if (v.getId() == R.id.common_left) {
                MyCommentActivity.this.finish();
            }
        }
    };


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.my_comment_activity);
        ImmersedStatusbarUtils.initAfterSetContentViewForActivity(this, true, false, findViewById(R.id.content_ll));

        // The default is false, so an intent without the extra opens the plain 我的评论 list.
        isWzMode = getIntent().getBooleanExtra("isWZ", false);
        ARouter.getInstance().inject(this);
        init();

        // The analytics event is sent only in WZ mode.
        if (isWzMode) {
            umengService.onEvent("personal_my_comment");
        }
    }

}

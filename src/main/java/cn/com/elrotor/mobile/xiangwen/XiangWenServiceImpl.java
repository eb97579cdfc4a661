/*
 * Implements the XiangWenService contract that other modules call. It builds the channel home
 * fragment and opens the module's screens through explicit intents. Every start goes through
 * start, which adds FLAG_ACTIVITY_NEW_TASK only when the context is the application singleton,
 * because an activity started from a non-activity context needs a new task. Only openComplaint
 * with a View uses that view's context, so its detail page opens in the calling activity's task.
 */
package cn.com.elrotor.mobile.xiangwen;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import androidx.fragment.app.Fragment;

import cn.com.elrotor.mobile.base.application.BaseApplication;
import cn.com.elrotor.mobile.common.router.xiangwen.XiangWenService;
import cn.com.elrotor.mobile.xiangwen.complaint.XiangWenComplaintTypeActivity;
import cn.com.elrotor.mobile.xiangwen.detail.XiangWenDetailActivity;
import cn.com.elrotor.mobile.xiangwen.interact.XiangWenInteractActivity;
import cn.com.elrotor.mobile.xiangwen.message.XiangWenMyMessageActivity;
import cn.com.elrotor.mobile.xiangwen.mycomplaint.MyComplaintActivity;
import cn.com.elrotor.mobile.xiangwen.xiangwenchannel.XiangWenChannelHomeFragment;

import com.google.auto.service.AutoService;

/**
 * The xiangwen module's entry points for the other modules (found through VocServiceLoader).
 * The search tab has no page in this build: it gives null, as for a module without it.
 */
@AutoService(XiangWenService.class)
public class XiangWenServiceImpl implements XiangWenService {

    @Override
    public Fragment createFragment() {
        // A new fragment is created on every call; nothing is cached.
        return new XiangWenChannelHomeFragment();
    }

    @Override
    public Fragment getSearchFragment() {
        return null;
    }

    @Override
    public void startComplaint() {
        // Opens the same screen as openComplaint(), the complaint type picker.
        openComplaint();
    }

    @Override
    public void openComplaint() {
        start(BaseApplication.INSTANCE, new Intent(BaseApplication.INSTANCE, XiangWenComplaintTypeActivity.class));
    }

    @Override
    public void openComplaint(View view, String articleId, String articleTitle, String articleUrl, String content) {
        Intent intent = new Intent(view.getContext(), XiangWenDetailActivity.class);
        intent.putExtra("id", articleId);
        intent.putExtra("title", content);
        intent.putExtra("type", articleTitle);
        intent.putExtra("url", articleUrl);
        // This boolean extra marks the detail page as opened for a complaint. The other four
        // extras are strings, and any of them may be null.
        intent.putExtra("is_complaint", true);
        start(view.getContext(), intent);
    }

    @Override
    public void openMyComplaints(String type, String status) {
        start(BaseApplication.INSTANCE, new Intent(BaseApplication.INSTANCE, MyComplaintActivity.class));
    }

    @Override
    public void openMessage(String needLogin) {
        Intent intent = new Intent(BaseApplication.INSTANCE, XiangWenMyMessageActivity.class);
        intent.putExtra("needLogin", needLogin);
        start(BaseApplication.INSTANCE, intent);
    }

    @Override
    public boolean openMessageList(String tagId, String needLogin) {
        Intent intent = new Intent(BaseApplication.INSTANCE, XiangWenInteractActivity.class);
        // type is sent as an int extra, so the receiving screen can read it only as an int, not as
        // a string.
        intent.putExtra("type", 1);
        intent.putExtra("title", "乡问消息");
        intent.putExtra("messageTagId", tagId);
        start(BaseApplication.INSTANCE, intent);
        // Returns true whenever startActivity returns; a failed start throws an exception instead
        // of returning false.
        return true;
    }

    private static void start(Context context, Intent intent) {
        // This is an identity comparison: only the exact application instance gets the flag, and
        // any activity context keeps its own task.
        if (context == BaseApplication.INSTANCE) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }
}

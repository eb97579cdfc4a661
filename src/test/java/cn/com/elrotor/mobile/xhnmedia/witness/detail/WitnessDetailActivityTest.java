/*
 * Drives WitnessDetailActivity with the Intent that AccountTestSupport.witnessDetail builds. It
 * finds the shown pager page through the ViewHolder stored as each child's tag, then checks that
 * page's text, its like and its author link. The like is checked against the server itself:
 * upvoteOf reads the channel list over HTTP, and the test waits until the count there is one above
 * the count carried in the Intent. The second test goes on into WitnessPersonalHomePageActivity
 * and then opens a second detail over the first, so the order of its controller calls matters.
 */
package cn.com.elrotor.mobile.xhnmedia.witness.detail;

import static cn.com.elrotor.loginutil.AccountTestSupport.login;
import static cn.com.elrotor.loginutil.AccountTestSupport.nextStartedActivity;
import static cn.com.elrotor.loginutil.AccountTestSupport.waitUntil;
import static cn.com.elrotor.loginutil.AccountTestSupport.witnessDetail;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.ImageView;
import android.widget.TextView;

import cn.com.elrotor.mobile.base.widget.VerticalViewPager;
import cn.com.elrotor.mobile.common.beans.Witness;
import cn.com.elrotor.mobile.network.base.BaseNetworkApi;
import cn.com.elrotor.mobile.xhnmedia.R;
import cn.com.elrotor.mobile.xhnmedia.witness.detail.adapter.Tiktok2Adapter;
import cn.com.elrotor.mobile.xhnmedia.witness.personalhomepage.WitnessPersonalHomePageActivity;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;
import com.like.LikeButton;

import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/**
 * The witness detail: opened from a channel's list at a video, it shows that video's title
 * and text; a like goes to the server, which counts it once; the author's head opens the author's
 * page with the author's name and picture, once from a detail opened above another.
 */
@RunWith(RobolectricTestRunner.class)
public class WitnessDetailActivityTest {

    /** The like count the server's channel list gives the video. */
    private static int upvoteOf(String id) throws Exception {
        // Reads the first page of the list with classid=0 straight from the server rather than
        // through the app, so the count is what the server stored; only a video on that first page
        // can be found.
        try (InputStream in = new URL(BaseNetworkApi.localBaseUrl + "cloud/witness/list?classid=0&page=1").openStream()) {
            // The reply must be an object whose data.list is an array of videos with an id and an
            // upvote readable as an int; any other shape throws, which the waiting caller treats
            // as not yet counted.
            JsonArray list = JsonParser.parseString(new String(in.readAllBytes(), StandardCharsets.UTF_8)).getAsJsonObject()
                    .getAsJsonObject("data").getAsJsonArray("list");
            for (JsonElement e : list) {
                if (id.equals(e.getAsJsonObject().get("id").getAsString())) {
                    return e.getAsJsonObject().get("upvote").getAsInt();
                }
            }
        }
        // Returns -1 when the id is not on that page, so the caller's comparison with a real count
        // fails and the wait goes on.
        return -1;
    }

    @Test
    @SuppressWarnings("unchecked")
    public void showsTheTappedVideoAndSendsItsLike() throws Exception {
        // This test signs in before the activity starts; the author test below runs without
        // calling login.
        login();
        // as WitnessListFragment opens it for the list's second video
        Intent intent = witnessDetail(1);
        // The Intent carries the whole list as an ArrayList under videoList, and index 1 is the
        // video the page should open on; its title, content, upvote and id are the expected
        // values.
        Witness second = ((ArrayList<Witness>) intent.getSerializableExtra("videoList")).get(1);
        try (ActivityController<WitnessDetailActivity> c = Robolectric.buildActivity(WitnessDetailActivity.class, intent).setup()) {
            VerticalViewPager pager = c.get().findViewById(R.id.mViewPager);
            // Pages are inflated after setup returns, so the test waits for a first child; the
            // current item must then be 1, the index passed to witnessDetail.
            assertTrue(waitUntil(() -> pager.getChildCount() > 0));
            assertEquals(1, pager.getCurrentItem());
            Tiktok2Adapter.ViewHolder shown = null;
            // The pager may also hold neighbouring pages as children, so the shown page is picked
            // by the position in its ViewHolder tag rather than by child index.
            for (int i = 0; i < pager.getChildCount(); i++) {
                Tiktok2Adapter.ViewHolder holder = (Tiktok2Adapter.ViewHolder) pager.getChildAt(i).getTag();
                if (holder.position == 1) {
                    shown = holder;
                }
            }
            assertNotNull(shown);
            assertEquals(second.title, shown.detailView.getDataBinding().titleText.getText().toString());
            assertEquals(second.content, shown.detailView.getDataBinding().contentText.getText().toString());

            LikeButton like = shown.detailView.getDataBinding().likeButton;
            // The button must be disabled right after the click, before the server has answered.
            like.performClick();
            assertTrue(!like.isEnabled());
            // upvote is a string on Witness, so the baseline is parsed from the count the list
            // gave when the Intent was built; for example, a video listed with "3" passes once the
            // server reports 4.
            int before = Integer.parseInt(second.upvote);
            assertTrue(waitUntil(() -> {
                try {
                    return upvoteOf(second.id) == before + 1;
                } catch (Exception e) {
                    return false;
                }
            }));
        }
    }

    @Test
    @SuppressWarnings("unchecked")
    public void theAuthorsHeadOpensTheAuthorsPage() throws Exception {
        Intent intent = witnessDetail(0);
        ArrayList<Witness> videos = (ArrayList<Witness>) intent.getSerializableExtra("videoList");
        // Points the first video's author picture at an image the local server serves, before the
        // activity reads the list.
        videos.get(0).avator = BaseNetworkApi.localBaseUrl + "files/img/head.png";
        try (ActivityController<WitnessDetailActivity> c = Robolectric.buildActivity(WitnessDetailActivity.class, intent).setup()) {
            VerticalViewPager pager = c.get().findViewById(R.id.mViewPager);
            assertTrue(waitUntil(() -> pager.getChildCount() > 0));
            // With index 0 the first child is taken as the shown page, and the position in its tag
            // confirms this.
            Tiktok2Adapter.ViewHolder shown = (Tiktok2Adapter.ViewHolder) pager.getChildAt(0).getTag();
            assertEquals(0, shown.position);
            // Clicking head_ll must start the author's page; nextStartedActivity returns that
            // Intent, which must name WitnessPersonalHomePageActivity and carry the video's userid
            // under uid.
            shown.detailView.findViewById(R.id.head_ll).performClick();
            Intent page = nextStartedActivity();
            assertEquals(WitnessPersonalHomePageActivity.class.getName(), page.getComponent().getClassName());
            assertEquals(videos.get(0).userid, page.getStringExtra("uid"));
            // the author's page shows the author's name and picture
            try (ActivityController<WitnessPersonalHomePageActivity> p = Robolectric.buildActivity(WitnessPersonalHomePageActivity.class, page).setup()) {
                // The author page is built from that same Intent, so it shows the name the server
                // gives for that uid.
                assertEquals("本地用户", ((TextView) p.get().findViewById(R.id.user_name_tv)).getText().toString());
                ImageView avatar = p.get().findViewById(R.id.center_head_img);
                // The placeholder is the video_profile mipmap, so the wait ends only when the
                // avatar holds a drawable created from some other resource id or from none,
                // meaning a picture replaced the placeholder.
                assertTrue(waitUntil(() -> avatar.getDrawable() != null && shadowOf(avatar.getDrawable()).getCreatedFromResId() != R.mipmap.video_profile));
                // a video of the author's opens a detail above; the one below, covered, stays registered
                c.pause().stop();
                // A second detail on the same first video; tapping its author's head must start
                // exactly one activity.
                try (ActivityController<WitnessDetailActivity> above = Robolectric.buildActivity(WitnessDetailActivity.class, witnessDetail(0)).setup()) {
                    VerticalViewPager abovePager = above.get().findViewById(R.id.mViewPager);
                    assertTrue(waitUntil(() -> abovePager.getChildCount() > 0));
                    ((Tiktok2Adapter.ViewHolder) abovePager.getChildAt(0).getTag()).detailView.findViewById(R.id.head_ll).performClick();
                    // The first started activity is consumed here, and the null that follows shows
                    // that the covered detail did not also start an author page.
                    nextStartedActivity();
                    assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
                }
            }
        }
    }
}

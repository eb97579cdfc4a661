/*
 * Turns the launching intent's extras into a WitnessDetailParams and hands it, under
 * "witnessParams", to a WitnessDetailFragmentV2 placed over the whole content view. Every text
 * extra is read through extra(), so a caller may put an index or a page as an int and it still
 * arrives as text. Some extras take new names: classId becomes firstPageId, order becomes playId
 * and rTime becomes type.
 */
package cn.com.elrotor.mobile.xhnmedia.witness.detail;

import android.content.Intent;
import android.os.Bundle;

import cn.com.elrotor.mobile.base.activity.BaseSlideBackActivity;
import cn.com.elrotor.mobile.common.beans.Witness;

import com.alibaba.android.arouter.facade.annotation.Route;

import java.util.ArrayList;

/**
 * The witness detail (/video/witness/detail): WitnessDetailFragmentV2 over the videos the caller
 * hands on (videoList, shown from index), with the list they come from, as the callers name it
 * in their extras: a channel (classId, order, page, rTime), an author (isFromPersonal, uId), the
 * user's own videos (isFromManage, status), a search (isFromSearch, keyword) or a news item's
 * video (isFromNewsList, witnessId).
 */
@Route(path = "/video/witness/detail")
public class WitnessDetailActivity extends BaseSlideBackActivity {

    @Override
    @SuppressWarnings("unchecked")
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // After a restore, the fragment manager brings back the fragment already added, so adding
        // another here would stack a second one.
        if (savedInstanceState != null) {
            return;
        }
        Intent intent = getIntent();
        WitnessDetailParams params = new WitnessDetailParams();
        Object videos = intent.getSerializableExtra("videoList");
        // A missing or non-ArrayList extra leaves the params' empty list in place.
        if (videos instanceof ArrayList) {
            params.videoList = (ArrayList<Witness>) videos;
        }
        params.position = extra(intent, "index", "0");
        params.firstPageId = extra(intent, "classId", "0");
        params.playId = extra(intent, "order", "0");
        params.type = extra(intent, "rTime", "");
        params.isPersonal = intent.getBooleanExtra("isFromPersonal", false);
        params.userId = extra(intent, "uId", "");
        params.isManage = intent.getBooleanExtra("isFromManage", false);
        params.status = extra(intent, "status", "0");
        params.isSearch = intent.getBooleanExtra("isFromSearch", false);
        params.keyword = extra(intent, "keyword", "");
        params.isNews = intent.getBooleanExtra("isFromNewsList", false);
        params.newsId = extra(intent, "witnessId", "");
        // a news item hands on its one video: the next pages are the videos beside it
        params.page = extra(intent, "page", params.isNews ? "0" : "1");

        WitnessDetailFragmentV2 fragment = new WitnessDetailFragmentV2();
        Bundle args = new Bundle();
        args.putSerializable("witnessParams", params);
        fragment.setArguments(args);
        getSupportFragmentManager().beginTransaction().replace(android.R.id.content, fragment).commit();
    }

    /** An extra as text, whether the caller put it as text or as a number. */
    private static String extra(Intent intent, String name, String def) {
        // For example, an int extra 3 comes back as "3"; when the intent has no extras at all, def
        // is returned.
        Object value = intent.getExtras() == null ? null : intent.getExtras().get(name);
        return value == null ? def : String.valueOf(value);
    }
}

/*
 * Copies the channel fields from the "NewsListFragmentParams" json into the separate arguments the
 * news list fragment reads, just before the base class attaches. As a result, the json's values
 * replace whatever NewsListFragmentService put there.
 */
package com.evnedor.wxhn.newslist.airefreshnewslist;

import android.content.Context;
import android.os.Bundle;

import cn.com.elrotor.mobile.base.util.GsonUtils;
import cn.com.elrotor.mobile.common.router.newslist.NewsListParams;
import cn.com.elrotor.mobile.xhnnews.newslist.NewsListFragment;

/**
 * The list of an AI refresh ("smart refresh") channel. Its callers hand it the channel as the
 * "NewsListFragmentParams" json; the news list fragment, which already loads a robot channel
 * through the AI refresh model and shows its refresh button, reads the channel from these
 * arguments.
 */
public class AiRefreshNewsListFragment extends NewsListFragment {

    @Override
    public void onAttach(Context context) {
        // The fragment must be created with arguments, as createFragmentFromParams does; with
        // none, getArguments() returns null here.
        Bundle bundle = getArguments();
        NewsListParams params = GsonUtils.fromLocalJson(bundle.getString("NewsListFragmentParams"), NewsListParams.class);
        // If the json does not parse, the separate arguments set by the service stay as they were.
        if (params != null) {
            bundle.putString(ARG_CLASS_ID, params.classId);
            bundle.putString(ARG_TITLE, params.title);
            bundle.putString(ARG_LBO, params.lbo);
            bundle.putString(ARG_KEYWORD, params.keyword);
        }
        // This runs after the copy, so anything the base class reads from arguments from now on
        // sees the updated values.
        super.onAttach(context);
    }
}

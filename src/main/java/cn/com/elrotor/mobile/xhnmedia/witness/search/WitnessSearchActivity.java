/*
 * Runs one search per button press: the trimmed word is sent for page 1, and a reply replaces both
 * the videos and their card view models before the adapter is handed them again. A tap opens the
 * detail page with the tapped index, the current results, page "1" and the search word, so that
 * page can ask for further pages of the same search. A failure only shows the server message and
 * keeps the old results.
 */
package cn.com.elrotor.mobile.xhnmedia.witness.search;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.EditText;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.com.elrotor.mobile.base.activity.BaseSlideBackActivity;
import cn.com.elrotor.mobile.base.customview.BaseViewModel;
import cn.com.elrotor.mobile.base.model.BaseCallbackInterface;
import cn.com.elrotor.mobile.base.widget.MyToast;
import cn.com.elrotor.mobile.common.beans.Witness;
import cn.com.elrotor.mobile.xhnmedia.R;
import cn.com.elrotor.mobile.xhnmedia.witness.beans.WitnessVideoListBean;
import cn.com.elrotor.mobile.xhnmedia.witness.detail.WitnessDetailActivity;
import cn.com.elrotor.mobile.xhnmedia.witness.detail.WitnessDetailModel;
import cn.com.elrotor.mobile.xhnmedia.witness.home.WitnessHomeRecyclerViewAdapter;
import cn.com.elrotor.mobile.xhnmedia.witness.views.videoview.WitnessVideoViewModel;

import java.util.ArrayList;
import java.util.List;

/**
 * Searches the witness videos by a word; a tap on a result opens the detail at it, which pages on
 * through the same search.
 */
public class WitnessSearchActivity extends BaseSlideBackActivity {

    private final WitnessDetailModel model = new WitnessDetailModel();
    /**
     * Kept index for index with items, so the position a card reports picks the same video here.
     */
    private final ArrayList<Witness> videos = new ArrayList<>();
    private final List<BaseViewModel> items = new ArrayList<>();
    private WitnessHomeRecyclerViewAdapter adapter;
    /**
     * Set before the request goes out, so it holds the last word sent even if that search failed.
     */
    private String keyword = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_witness_search);
        RecyclerView list = findViewById(R.id.mRecyclerView);
        list.setLayoutManager(new LinearLayoutManager(this));
        adapter = new WitnessHomeRecyclerViewAdapter(items, this::openDetail);
        list.setAdapter(adapter);
        findViewById(R.id.btn_search).setOnClickListener(v -> search());
    }

    private void search() {
        String word = ((EditText) findViewById(R.id.search_edit)).getText().toString().trim();
        // A blank or spaces-only entry only shows a toast; the previous results and keyword stay.
        if (TextUtils.isEmpty(word)) {
            MyToast.show(this, "请输入搜索内容");
            return;
        }
        keyword = word;
        model.getWitnessSearchVideoList(word, 1, new BaseCallbackInterface<WitnessVideoListBean>() {
            @Override
            public void onSuccess(WitnessVideoListBean bean) {
                videos.clear();
                items.clear();
                videos.addAll(bean.data.list);
                for (Witness witness : videos) {
                    items.add(new WitnessVideoViewModel(witness));
                }
                // The same list object is handed over again after being refilled.
                adapter.setItems(items);
                if (videos.isEmpty()) {
                    MyToast.show(WitnessSearchActivity.this, "没有找到相关视频");
                }
            }

            @Override
            public void onFailure(WitnessVideoListBean bean) {
                MyToast.show(WitnessSearchActivity.this, bean.message);
            }

            @Override
            public void onFinish() {
            }
        });
    }

    private void openDetail(int index) {
        Intent intent = new Intent(this, WitnessDetailActivity.class);
        // Index and page go as strings, and the results go as the whole list the cards were built
        // from.
        intent.putExtra("index", String.valueOf(index));
        intent.putExtra("page", "1");
        intent.putExtra("isFromSearch", true);
        intent.putExtra("keyword", keyword);
        intent.putExtra("videoList", videos);
        startActivity(intent);
    }
}

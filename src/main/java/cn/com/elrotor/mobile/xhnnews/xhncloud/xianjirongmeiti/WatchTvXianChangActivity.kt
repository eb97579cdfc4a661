/*
 * Lists the watch-TV on-site items passed in the "data" extra, one row per item, and opens a
 * tapped item's link through the web page route with the item's name as the title.
 */
package cn.com.elrotor.mobile.xhnnews.xhncloud.xianjirongmeiti

import android.os.Bundle

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import cn.com.elrotor.mobile.base.activity.BaseSlideBackActivity
import cn.com.elrotor.mobile.common.db.tables.News_ad
import cn.com.elrotor.mobile.xhnnews.R
import cn.com.elrotor.mobile.xhnnews.xhncloud.xianjirongmeiti.adapter.VideoCastEntranceAdapter

import com.alibaba.android.arouter.launcher.ARouter

/**
 * "More" page of the watch-TV banner: every on-site item the banner was given (extra "data"), one
 * row each; a tap opens the item's link in the web page, as a banner page does.
 */
class WatchTvXianChangActivity : BaseSlideBackActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_watch_tv_xianchang)
        initCommonTitleBar(getString(R.string.watch_tv_xianchang)) { finish() }
        @Suppress("UNCHECKED_CAST")
        val data = intent.getSerializableExtra("data") as? ArrayList<News_ad> ?: ArrayList()
        val adapter = VideoCastEntranceAdapter(R.layout.item_video_cast_entrance, data)
        val recyclerView = findViewById<RecyclerView>(R.id.mRecyclerView)
        recyclerView.layoutManager = LinearLayoutManager(this)
        recyclerView.adapter = adapter
        // position is read against the adapter's own data at tap time, giving the url and the name
        // for the web page.
        adapter.setOnItemClickListener { _, _, position ->
            ARouter.getInstance().build("/xhnnews/web")
                .withString("url", adapter.data[position].LinkUrl)
                .withString("title", adapter.data[position].ADName)
                .navigation()
        }
    }
}

/*
 * Shows a horizontally scrolling menu of NewsMenu entries as a row inside a news list. The
 * constructor inflates the layout and then wires the RecyclerView to a NewsMenuAdapter. setData
 * later swaps in the menus from a FunctionMenuViewModel. Tapping an entry sends a tracking event
 * for certain column IDs and then routes through IntentUtil with the entry's router model. The
 * lifecycle callbacks, setStyle and clear do nothing.
 */
package com.evnedor.wxhn.newslist.newslistfragment.views.functionmenu

import android.content.Context
import android.view.LayoutInflater
import android.widget.LinearLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import cn.com.elrotor.mobile.base.customview.BaseViewModel
import cn.com.elrotor.mobile.base.customview.IActionListener
import cn.com.elrotor.mobile.base.customview.IView
import cn.com.elrotor.mobile.common.db.tables.NewsMenu
import cn.com.elrotor.mobile.common.router.IntentUtil
import cn.com.elrotor.mobile.wxhn.statistical.Monitor
import com.bumptech.glide.Glide
import com.evnedor.wxhn.newslist.R
import cn.com.elrotor.mobile.xhnnews.newslist.views.functionmenu.NewsMenuAdapter

class FunctionMenuView(context: Context?) : LinearLayout(context),
    IView<BaseViewModel> {
    private var viewModel: BaseViewModel? = null
    private var actionListener: IActionListener? = null
    /**
     * Created in setupRecyclerView during init, so it exists before any setData call.
     */
    private lateinit var newsMenuAdapter: NewsMenuAdapter
    override fun onResume() {

    }

    override fun onPause() {

    }

    override fun onDestroy() {

    }

    init {
        // Inflation must come first because setupRecyclerView looks up mRecyclerView in the
        // inflated layout.
        inflateLayout(context)
        setupRecyclerView()
    }

    private fun inflateLayout(context: Context?) {
        // A null context makes this cast throw, so the view needs a real Context.
        val inflater = context?.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        addView(inflater.inflate(R.layout.news_list_item_func_menu, this, false))
    }

    private fun setupRecyclerView() {
        newsMenuAdapter =
                NewsMenuAdapter(
                    Glide.with(this.context),
                    R.layout.news_list_item_func_menu_item,
                    arrayListOf()
                )
        // Fixed size tells RecyclerView that adapter content changes do not alter its own
        // dimensions.
        findViewById<RecyclerView>(R.id.mRecyclerView).setHasFixedSize(true)
        findViewById<RecyclerView>(R.id.mRecyclerView).layoutManager = LinearLayoutManager(this.context, LinearLayoutManager.HORIZONTAL, false)
        findViewById<RecyclerView>(R.id.mRecyclerView).adapter = newsMenuAdapter
        // position indexes the adapter's current data, so the tapped entry matches the list that
        // setData last supplied.
        newsMenuAdapter.setOnItemClickListener { adapter, view, position ->
            val menu = adapter.data[position] as NewsMenu
            val eventmap = HashMap<String, String>()
            eventmap["title"] = menu.Title
            // Only these three ColumnID values get their own event; other entries route without
            // tracking.
            when (menu.ColumnID) {
                "3634" -> Monitor.getManager().track("hezhangzhi_function", eventmap)
                "3527" -> Monitor.getManager().track("xiangshiting_function", eventmap)
                "3015" -> Monitor.getManager().track("xiangfan_function", eventmap)
            }
            IntentUtil.routeModel(this.context, menu.toBaseRouter())
        }
    }

    override fun setActionListener(actionListener: IActionListener?) {
        this.actionListener = actionListener
    }

    fun clear() {
    }

    override fun setData(data: BaseViewModel?) {
        viewModel = data
        // Precondition: data must be a FunctionMenuViewModel; null or any other BaseViewModel
        // throws on this cast.
        val funcMenuViewModel = data as FunctionMenuViewModel
        newsMenuAdapter.setNewData(funcMenuViewModel.menus)
    }

    override fun setStyle(style: Int) {

    }
}

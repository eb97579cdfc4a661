/*
 * Supplies a ViewPager with one BannerItemView page per News_ad. Each page is built in
 * instantiateItem, and a weak reference to it is stored by position so getItemView can reach it
 * while it is still alive. setData replaces the list on the main thread and notifies the pager.
 */
package com.evnedor.wxhn.newslist.home.views.banner

import android.annotation.SuppressLint
import android.view.View
import android.view.ViewGroup
import androidx.viewpager.widget.PagerAdapter
import cn.com.elrotor.mobile.common.db.tables.News_ad
import com.evnedor.wxhn.newslist.home.views.banner.banneritemview.BannerItemView
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import java.lang.ref.WeakReference
import java.util.HashMap

class BannerPagerAdapter(data: List<News_ad>) : PagerAdapter() {
    private val items = ArrayList<News_ad>()

    /**
     * Weak references let removed pages be collected, so getItemView may return null for a
     * position.
     */
    private var itemViews = HashMap<Int, WeakReference<BannerItemView>>()

    fun getItemView(position: Int): BannerItemView? {
        var bannerItemVieWeakReference = itemViews[position]
        return bannerItemVieWeakReference?.get()
    }

    fun getData(): List<News_ad> {
        return items
    }

    init {
        this.items.clear()
        this.items.addAll(data);
    }

    override fun destroyItem(container: ViewGroup, position: Int, `object`: Any) {
        container.removeView(`object` as View)
    }

    override fun getCount(): Int {
        return this.items.size
    }

    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        val context = container.context
        val view = BannerItemView(context)
        view.setData(items[position])
        // Overwrites any older entry for this position, so lookups return the newest page built
        // there.
        itemViews[position] = WeakReference<BannerItemView>(view)
        container.addView(view)
        return view
    }

    override fun isViewFromObject(view: View, `object`: Any): Boolean {
        return view == `object`
    }

    @SuppressLint("CheckResult")
    fun setData(data: List<News_ad>?) {
        // Both schedulers are the main thread, so the list is swapped and notified on the UI
        // thread.
        Observable.just(data).subscribeOn(AndroidSchedulers.mainThread()).observeOn(AndroidSchedulers.mainThread())
            .subscribe {
                onDataLoaded(data, it)
            }
    }
    private fun onDataLoaded(data: List<News_ad>?, it: List<News_ad>?) {
        // A null or empty list leaves the current items unchanged.
        if (it?.isNotEmpty() == true) {
            this.items.clear()
            this.items.addAll(data!!);
            notifyDataSetChanged()
        }
    }

    //在视图改变的时候需要刷新Adapter
    override fun getItemPosition(`object`: Any): Int {
        // POSITION_NONE marks every page as gone after notifyDataSetChanged, so the pager rebuilds
        // all pages with the new data.
        return POSITION_NONE
    }
}

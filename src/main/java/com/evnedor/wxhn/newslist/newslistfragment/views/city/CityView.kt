/*
 * Renders a news-list row for a city entry and turns its taps into navigation. setDataToView binds
 * the CityViewModel to the layout and installs two click listeners. Tapping the whole row opens
 * the panel route, scrolled to the item's classId. Tapping the city selector opens an in-app web
 * page whose query string carries that classId. Each path records a tracking event after
 * navigating, and the base class gets the layout through setViewLayoutId.
 */
package com.evnedor.wxhn.newslist.newslistfragment.views.city

import android.annotation.SuppressLint
import android.content.Context
import android.view.View
import cn.com.elrotor.mobile.base.recyclerview.base.BaseNewsListItemView
import cn.com.elrotor.mobile.wxhn.statistical.Monitor
import com.alibaba.android.arouter.launcher.ARouter
import com.evnedor.wxhn.newslist.R
import com.evnedor.wxhn.newslist.databinding.NewsListItemCityViewBinding

@SuppressLint("ViewConstructor")
class CityView(context: Context?, isAddEasySwipeMenuLayout: Boolean) :
    BaseNewsListItemView<NewsListItemCityViewBinding, CityViewModel>(
        context,
        isAddEasySwipeMenuLayout
    ) {
    override fun onRootClick(view: View?) {

    }

    override fun setViewLayoutId(): Int {
        return R.layout.news_list_item_city_view
    }

    override fun setDataToView(data: CityViewModel) {
        dataBinding.data = data
        // The listeners are set again on every bind, so a recycled row always navigates with the
        // data it currently shows.
        dataBinding.root.setOnClickListener { view ->
            onPanelClick(data, view)
        }
        dataBinding.citySelector.setOnClickListener { v ->
            openCitySelection(data, v)
        }
    }

    private fun onPanelClick(data: CityViewModel, view: View) {
        ARouter.getInstance().build("/xhnnews/dingyue/panel")
            .withString("scrollToClassId", data.classId).navigation()
        Monitor.getManager().track("CITY_SELECTOR_CLICK")
    }

    private fun openCitySelection(data: CityViewModel, view: View) {
        ARouter.getInstance()
            .build("/xhnnews/web")
            .withString(
                "url",
                "https://h5.example/service/#/pages/city/citySelection?adviceid=${data.classId}"
            )
            .navigation()
        Monitor.getManager().track("CITY_SELECTOR_CLICK")

    }

    override fun clear() {

    }
}

/*
 * Carries the list of menu entries that FunctionMenuView hands to its adapter in setData.
 */
package com.evnedor.wxhn.newslist.newslistfragment.views.functionmenu

import cn.com.elrotor.mobile.base.customview.BaseViewModel
import cn.com.elrotor.mobile.common.db.tables.NewsMenu

class FunctionMenuViewModel() : BaseViewModel() {
    var menus = arrayListOf<NewsMenu>()
}

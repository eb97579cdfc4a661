/*
 * Contract between the news home page and its presenter: the page must react when the saved
 * activity changes or goes away.
 */
package cn.com.elrotor.mobile.xhnnews.main

import cn.com.elrotor.mobile.base.presenter.BaseViewInterface
import cn.com.elrotor.mobile.common.basicdata.welcome.bean.Huodong

/**
 * 新闻首页（频道导航）的契约
 */
interface NewsContract {
    interface View : BaseViewInterface {
        /**
         * 活动（huodong）数据变化；null表示没有活动
         */
        fun onHuodongChanged(huodong: Huodong?)
    }
}

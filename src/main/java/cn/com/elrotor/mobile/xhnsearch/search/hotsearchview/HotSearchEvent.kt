package cn.com.elrotor.mobile.xhnsearch.search.hotsearchview

/**
 * Posted when a hot search word is tapped; the search page searches for keyword.
 */
class HotSearchEvent(val keyword: String?)

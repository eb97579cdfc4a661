/*
 * Keeps a persisted list of read news, newest first and capped at maxHistorySize, stored as JSON
 * through SharedPreferencesTools. recordRead moves the write onto an IO thread, where addToHistory
 * loads, edits and saves the whole list. getHistorySize parses the same JSON to count it.
 * markAsRead greys an item's title according to its view type and records the id in a separate
 * preference.
 */
package com.evnedor.wxhn.newslist.readhistory

import android.annotation.SuppressLint
import android.content.Context
import android.text.TextUtils
import android.view.View
import android.widget.TextView

import androidx.core.content.ContextCompat

import cn.com.elrotor.mobile.base.preferencefile.SharedPreferencesTools
import cn.com.elrotor.mobile.base.util.GsonUtils
import cn.com.elrotor.mobile.common.db.tables.News_list

import com.evnedor.wxhn.newslist.R
import cn.com.elrotor.mobile.xhnnews.newslist.ai.AiRefreshReadDidUtil
import com.google.gson.reflect.TypeToken

import io.reactivex.Observable
import io.reactivex.schedulers.Schedulers

/**
 * 添加历史数据
 */
class UpdateNewsListReadHistory {

    companion object {

        /**
         * When the list is full, the oldest entry is dropped before the new one is inserted, so
         * the size stays at most 100.
         */
        const val maxHistorySize = 100

        /**
         * View type ids that markAsRead uses to choose which title TextView to grey.
         */
        private val typeNormal = 1
        private val typeBigImg = 2
        private val typeAtlas = 3
        private val typeTitle = 4

        fun getBigImgViewType(): Int {
            return typeBigImg
        }

        fun getTitleViewType(): Int {
            return typeTitle
        }

        fun getNormalViewType(): Int {
            return typeNormal
        }

        fun getAtlasViewType(): Int {
            return typeAtlas
        }

        /**
         * 记录阅读历史,将newslist记录到历史列表中并持久化
         */
        @SuppressLint("CheckResult")
        fun recordRead(news: News_list?) {
            if (null == news) {
                return
            }
            // observeOn(Schedulers.io()) runs the subscriber, and with it the JSON read and write,
            // on an IO thread; the returned Disposable is not kept.
            Observable.just(news).observeOn(Schedulers.io()).subscribe {
                addToHistory(it)
            }
        }


        /**
         * 阅读历史的条数
         */
        fun getHistorySize(): Int {
            if (TextUtils.isEmpty(SharedPreferencesTools.getReadHistoryList())) {
                return 0
            }
            val t = object : TypeToken<List<News_list>?>() {
            }
            // An empty preference or a null parse result gives 0; otherwise the whole list is
            // decoded just to be counted.
            return GsonUtils.fromLocalJson<List<News_list>>(SharedPreferencesTools.getReadHistoryList(), t.type)?.size ?: 0
        }

        /**
         * 添加历史数据
         */
        private fun addToHistory(newsList: News_list) {
            // The AI-refresh read ids are saved before the history list is edited, on the same IO
            // thread.
            AiRefreshReadDidUtil.saveReadDids(arrayListOf(newsList.didForAiRefresh))
            val list = ArrayList<News_list>()
            //取出原先的readHistoryList
            if (!TextUtils.isEmpty(SharedPreferencesTools.getReadHistoryList())) {
                val t = object : TypeToken<List<News_list>?>() {
                }
                list.addAll(GsonUtils.fromLocalJson<List<News_list>>(SharedPreferencesTools.getReadHistoryList(), t.type))
            }
            //将最新的一条放到list头部
            val index = list.indexOfLast { it.newsID == newsList.newsID }
            if (index>= 0) {
                list.removeAt(index)//新闻重复阅读只保留一份，且要放到顶部
            }
            if (list.size >= maxHistorySize) {
                list.removeAt(list.lastIndex)
            }
            list.add(0, newsList)
            SharedPreferencesTools.setReadHistoryList(GsonUtils.toJson(list))
        }

        /**
         * 修改列表条目为已阅读
         *
         * @param viewType Feeds中新闻类型(etc. NEWS, ATLAS)
         */
        fun markAsRead(context: Context, newsId: String, viewType: Int, view: View) {
            // A viewType that matches none of the four leaves the colors unchanged, but the id is
            // still recorded below.
            if (viewType == getNormalViewType()) {
                view.findViewById<TextView>(R.id.news_list_normal_title).setTextColor(ContextCompat.getColor(context, R.color.gray))
            } else if (viewType == getBigImgViewType()) {
                view.findViewById<TextView>(R.id.list_item_bigimg_title).setTextColor(ContextCompat.getColor(context, R.color.gray))
            } else if (viewType == getAtlasViewType()) {
                view.findViewById<TextView>(R.id.list_item_atlas_title).setTextColor(ContextCompat.getColor(context, R.color.gray))
            } else if (viewType == getTitleViewType()) {
                view.findViewById<TextView>(R.id.title).setTextColor(ContextCompat.getColor(context, R.color.gray))
            }
            // This writes to a store separate from the JSON history list; addToHistory is not
            // called here.
            SharedPreferencesTools.setNewsReadHistory(newsId)
        }
    }


}

/*
 * Runs the search screen. A keyword that is typed, tapped from history or posted as a hot-word
 * event goes through search(). search() stores the keyword and records it in a history kept as a
 * JSON array in shared preferences. It then hides the home layout and asks the pager adapter to
 * search every tab. The title-only checkbox, the date popup and the "search all content" event
 * change settings and then call searchAgain, which repeats the last keyword. The chosen date range
 * lives in companion properties that search requests read, and the title-only choice lives in two
 * preferences.
 */
package cn.com.elrotor.mobile.xhnsearch.search

import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.CheckBox
import android.widget.CompoundButton
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import cn.com.elrotor.mobile.base.activity.BaseSlideBackActivity
import cn.com.elrotor.mobile.base.preferencefile.SharedPreferencesTools
import cn.com.elrotor.mobile.base.rxbus.Subscribe
import cn.com.elrotor.mobile.common.basicdata.hotsearch.HotSearchInstance
import cn.com.elrotor.mobile.common.basicdata.hotsearch.HotSearchListUpdateEvent
import cn.com.elrotor.mobile.common.router.xhnnews.NewsRouter
import cn.com.elrotor.mobile.xhnsearch.R
import cn.com.elrotor.mobile.xhnsearch.search.datepop.DatePopupView
import cn.com.elrotor.mobile.xhnsearch.search.datepop.DateSelectManager
import cn.com.elrotor.mobile.xhnsearch.search.hotsearchview.HotSearchEvent
import cn.com.elrotor.mobile.xhnsearch.search.hotsearchview.HotSearchView
import cn.com.elrotor.mobile.xhnsearch.search.hotsearchview.HotSearchViewModel
import cn.com.elrotor.mobile.xhnsearch.search.searchfragment.SearchResultFragmentAdapter
import cn.com.elrotor.mobile.xhnsearch.search.searchfragment.views.tryallcontentview.TryToSearchAllContentEvent
import com.alibaba.android.arouter.facade.annotation.Route
import com.google.android.material.tabs.TabLayout
import org.json.JSONArray

/**
 * 搜索页：输入框、搜索历史、热搜词，搜索后按综合、视频、直播、专题、编辑（及问政）分页显示结果，
 * 可只搜标题、按时间范围过滤。
 */
@Route(path = NewsRouter.XHNSEARCH_SEARCH_V2)
class SearchActivityV2 : BaseSlideBackActivity(), DatePopupView.ChangeDateType {

    companion object {
        /**
         * Preference: true (the default) searches titles only.
         */
        val searchTitleKey = "search_title_key"

        /**
         * Preference: true (the default) while the search is kept to titles; the composite tab
         * then offers "search all content".
         */
        val searchScopeKey = "search_scope_key"

        private const val HISTORY_KEY = "search_history_key"

        /**
         * Newest first; a repeated keyword moves to the top, and only this many are kept.
         */
        const val HISTORY_MAX_COUNT = 10

        /**
         * Date range sent with every search request, as yyyy-M-d; empty means no limit.
         */
        var startTime = ""
        var endTime = ""

        fun getHistory(): MutableList<String> {
            val history = mutableListOf<String>()
            // A missing preference falls back to "[]", giving an empty list.
            val array = JSONArray(SharedPreferencesTools.getCommonDataString(HISTORY_KEY, "[]"))
            for (i in 0 until array.length()) {
                history.add(array.getString(i))
            }
            return history
        }

        fun addHistory(keyword: String) {
            val history = getHistory()
            // Example: with history [a, b, c] and keyword b, remove gives [a, c] and the insert
            // gives [b, a, c]. With ten stored and a new word, take cuts the eleventh, oldest
            // entry.
            history.remove(keyword)
            history.add(0, keyword)
            saveHistory(history.take(HISTORY_MAX_COUNT))
        }

        fun clearHistory() {
            saveHistory(emptyList())
        }

        private fun saveHistory(history: List<String>) {
            SharedPreferencesTools.setCommonDataString(HISTORY_KEY, JSONArray(history).toString())
        }
    }

    private lateinit var searchEdit: EditText
    private lateinit var homeLayout: View
    private lateinit var hotSearchLayout: LinearLayout
    private lateinit var titleOnlyCheck: CheckBox
    private lateinit var dateText: TextView
    private lateinit var historyAdapter: HistoryRvAdapter
    private lateinit var resultAdapter: SearchResultFragmentAdapter
    private lateinit var dateSelectManager: DateSelectManager
    private var keyword: String? = null

    /**
     * Title-only on or off: both preferences follow, and every tab searches again.
     */
    private val titleOnlyListener = CompoundButton.OnCheckedChangeListener { _, isChecked ->
        SharedPreferencesTools.setCommonDataBoolean(searchTitleKey, isChecked)
        SharedPreferencesTools.setCommonDataBoolean(searchScopeKey, isChecked)
        searchAgain(false)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_search_v2)
        // The range lives in the companion and outlives any one activity, so it is reset here to
        // keep a previous screen's range from carrying over.
        startTime = ""
        endTime = ""
        searchEdit = findViewById(R.id.searchEdit)
        homeLayout = findViewById(R.id.homeLayout)
        hotSearchLayout = findViewById(R.id.hotSearchLayout)
        titleOnlyCheck = findViewById(R.id.titleOnlyCheck)
        dateText = findViewById(R.id.dateText)

        searchEdit.setOnEditorActionListener { _, actionId, _ ->
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                search(searchEdit.text.toString().trim())
            }
            // Returning true only for the search action consumes it; other actions keep their
            // default handling.
            actionId == EditorInfo.IME_ACTION_SEARCH
        }
        findViewById<View>(R.id.searchButton).setOnClickListener { search(searchEdit.text.toString().trim()) }

        historyAdapter = HistoryRvAdapter(R.layout.item_search_history, getHistory())
        // Searching a history entry also moves it to the top of the list.
        historyAdapter.setOnItemClickListener { _, _, position -> search(historyAdapter.data[position]) }
        findViewById<RecyclerView>(R.id.historyRecyclerView).run {
            layoutManager = LinearLayoutManager(this@SearchActivityV2)
            adapter = historyAdapter
        }
        findViewById<View>(R.id.clearHistory).setOnClickListener {
            clearHistory()
            // Reloads from storage, which now holds an empty array.
            historyAdapter.setNewData(getHistory())
        }
        showHotSearches()

        titleOnlyCheck.isChecked = SharedPreferencesTools.getCommonDataBoolean(searchTitleKey, true)
        // Attached after the initial isChecked, so restoring the stored value does not trigger a
        // search.
        titleOnlyCheck.setOnCheckedChangeListener(titleOnlyListener)
        val dateView = findViewById<View>(R.id.dateView)
        dateSelectManager = DateSelectManager(this, dateView, this)
        // DateSelectManager.dismiss shows the popup (its body calls show()).
        dateView.setOnClickListener { dateSelectManager.dismiss() }

        // Every page is kept, so a search reaches each tab's view model.
        resultAdapter = SearchResultFragmentAdapter(supportFragmentManager)
        val viewPager = findViewById<ViewPager>(R.id.mViewPager)
        viewPager.offscreenPageLimit = resultAdapter.count
        viewPager.adapter = resultAdapter
        val tabLayout = findViewById<TabLayout>(R.id.tabLayout)
        // setupWithViewPager creates the tabs from the adapter's pages, so their texts can only be
        // set afterwards, by index.
        tabLayout.setupWithViewPager(viewPager)
        val titles = arrayOf("综合", "视频", "直播", "专题", "编辑", "问政")
        for (i in 0 until tabLayout.tabCount) {
            tabLayout.getTabAt(i)?.text = titles[i]
        }
        // Called last, after every lateinit field the event handlers use has been assigned.
        bindRxBus()
    }

    private fun showHotSearches() {
        // Cleared first so that a list update replaces the words instead of appending them.
        hotSearchLayout.removeAllViews()
        for (hotSearch in HotSearchInstance.getInstance().hotSearches) {
            val viewModel = HotSearchViewModel()
            viewModel.hotSearch = hotSearch
            val view = HotSearchView(this)
            view.setData(viewModel)
            hotSearchLayout.addView(view)
        }
    }

    /**
     * Searches every tab for keyword, keeps it in the history and shows the results.
     */
    fun search(keyword: String) {
        this.keyword = keyword
        // Writes only when different, so typed text is left alone and a history or hot-word tap
        // fills the box.
        if (searchEdit.text.toString() != keyword) {
            searchEdit.setText(keyword)
        }
        // An empty keyword is not stored, but the results are still shown and every tab is still
        // searched with it.
        if (!TextUtils.isEmpty(keyword)) {
            addHistory(keyword)
            historyAdapter.setNewData(getHistory())
        }
        homeLayout.visibility = View.GONE
        resultAdapter.searchFragments(keyword, false)
    }

    private fun searchAgain(isCompositeSearch: Boolean) {
        // Does nothing until a first search has set keyword.
        keyword?.let { resultAdapter.searchFragments(it, isCompositeSearch) }
    }

    override fun onDateRangeChanged(title: String, sTime: String, eTime: String) {
        dateText.text = title
        // Stored before searching again so the new requests use the new range.
        startTime = sTime
        endTime = eTime
        searchAgain(false)
    }

    @Subscribe
    fun onHotSearch(event: HotSearchEvent) {
        // A null keyword is ignored.
        event.keyword?.let { search(it) }
    }

    @Subscribe
    fun onHotSearchListUpdate(event: HotSearchListUpdateEvent) {
        showHotSearches()
    }

    /**
     * "Search all content": titles are no longer the limit, and the composite tab searches again.
     */
    @Subscribe
    fun onTryAllContent(event: TryToSearchAllContentEvent) {
        SharedPreferencesTools.setCommonDataBoolean(searchScopeKey, false)
        SharedPreferencesTools.setCommonDataBoolean(searchTitleKey, false)
        // The listener is removed while unchecking so it does not save the preferences again and
        // rerun every tab; only the composite search below runs.
        titleOnlyCheck.setOnCheckedChangeListener(null)
        titleOnlyCheck.isChecked = false
        titleOnlyCheck.setOnCheckedChangeListener(titleOnlyListener)
        searchAgain(true)
    }

    override fun onBackPressed() {
        // From the results the first back press returns to the history and hot words.
        if (homeLayout.visibility != View.VISIBLE) {
            homeLayout.visibility = View.VISIBLE
        } else {
            super.onBackPressed()
        }
    }
}

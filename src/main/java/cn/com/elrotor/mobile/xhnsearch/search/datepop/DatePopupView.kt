/*
 * Shows a drop-down list of four time ranges under an anchor view and turns the tapped row into
 * start and end date strings for a ChangeDateType callback. onCreate fills the list through
 * SearchDateRvAdapter. A tap marks that row, passes the row's text and index to emitDateRange, and
 * then closes the popup. The callback given at construction is the only way a chosen range leaves
 * the popup.
 */
package cn.com.elrotor.mobile.xhnsearch.search.datepop

import android.annotation.SuppressLint
import android.content.Context
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import cn.com.elrotor.mobile.xhnsearch.R
import com.lxj.xpopup.impl.PartShadowPopupView
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date

class DatePopupView(
    context: Context,
    private val callBack: ChangeDateType
) : PartShadowPopupView(context) {

    fun reset() {}


    override fun getImplLayoutId(): Int {
        return R.layout.date_pop_layout
    }

    override fun onCreate() {
        val mRecyclerView: RecyclerView = findViewById(R.id.mRecyclerView)
        val dataList = listOf<String>("不限时间", "一天内", "一个月内", "一年内")
        val rvAdapter = SearchDateRvAdapter(R.layout.item_search_date_pop_layout, dataList)

        mRecyclerView.run {
            setHasFixedSize(true)
            layoutManager = LinearLayoutManager(context)
            addItemDecoration(DatePopDivider(context, 0))
            // The row is marked before the callback runs, and dismiss comes last, so the popup
            // closes only after the range has been sent.
            rvAdapter.setOnItemClickListener { adapter, view, position ->
                rvAdapter.setSelectedPosition(position)
                val title = rvAdapter.data[position]
                emitDateRange(title, position)
                dismiss()
            }
            adapter = rvAdapter
        }
    }

    @SuppressLint("SimpleDateFormat")
    private fun emitDateRange(title: String, position: Int) {
        // Year, month and day are parsed to Int, so the strings have no leading zeros: March 5,
        // 2024 becomes 2024-3-5.
        val date = Date(System.currentTimeMillis())
        val year = SimpleDateFormat("yyyy").format(date).toInt()
        val month = SimpleDateFormat("MM").format(date).toInt()
        val day = SimpleDateFormat("dd").format(date).toInt()
        // Index 1 sends today as both ends, 2 goes back one month, and 3 goes back one year. Index
        // 0 or any other index sends two empty strings.
        when (position) {
            1 -> callBack.onDateRangeChanged(title, "$year-$month-$day", "$year-$month-$day")
            2 -> {
                if (month > 1) {
                    val newMonth = month - 1
                    // The day is kept within the previous month, so March 31 gives February 28 or 29.
                    val newDay = Calendar.getInstance().apply { time = date; add(Calendar.MONTH, -1) }.get(Calendar.DAY_OF_MONTH)
                    callBack.onDateRangeChanged(title, "$year-$newMonth-$newDay", "$year-$month-$day")
                } else {
                    // In January the start wraps to December of the year before with the same day,
                    // so 2024-1-15 gives 2023-12-15.
                    callBack.onDateRangeChanged(title, "${year - 1}-12-$day", "$year-$month-$day")
                }
            }
            3 -> {
                // The day is kept within the month a year before, so February 29 gives February 28.
                val newDay = Calendar.getInstance().apply { time = date; add(Calendar.YEAR, -1) }.get(Calendar.DAY_OF_MONTH)
                callBack.onDateRangeChanged(title, "${year - 1}-$month-$newDay", "$year-$month-$day")
            }
            else -> callBack.onDateRangeChanged(title, "", "")
        }
    }

    interface ChangeDateType {
        fun onDateRangeChanged(title: String, sTime: String, eTime: String)
    }
}

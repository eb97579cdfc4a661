/*
 * A sort toggle row: each accepted tap flips a SwitchButton and reports the new sort as the string
 * "1" when the switch is checked and "0" otherwise. For example, with the switch unchecked, a tap
 * checks it and sends "1". When a SmartRefreshLayout has been supplied through setRefreshLayout,
 * taps are accepted only while that layout is neither refreshing nor loading. Every tap, accepted
 * or not, is followed by CommonTools.disableViewForDelay on the button.
 */
package cn.com.elrotor.mobile.xiangwen.common.sortview

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout

import cn.com.elrotor.mobile.common.utils.CommonTools
import cn.com.elrotor.mobile.xiangwen.R

import com.kyleduo.switchbutton.SwitchButton
import com.scwang.smartrefresh.layout.SmartRefreshLayout

/**
 * 按什么排序
 */
class ComplaintComplaintSortView : FrameLayout {
    private var callBack: SortCallBack? = null
    /**
     * A null value means no gating, so every tap toggles the sort.
     */
    private var refreshLayout: SmartRefreshLayout? = null

    @JvmOverloads
    constructor(
        context: Context,
        attributeSet: AttributeSet? = null,
        defStyleAttr: Int = 0
    ) : super(context, attributeSet, defStyleAttr) {
        val mInflater = context
            .getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        val view = mInflater.inflate(R.layout.item_complaint_sort_layout, this, false)
        val switchButton: SwitchButton = view.findViewById(R.id.sbContact)
        val btnSort: View = view.findViewById(R.id.btnSort)
        btnSort.setOnClickListener {
            if (refreshLayout != null) {
                // With a refresh layout attached, taps are ignored while it is refreshing or a load is
                // running, so the sort cannot change mid-load.
                if (!refreshLayout!!.isRefreshing && !refreshLayout!!.isLoading) {
                    switchButton.isChecked = !switchButton.isChecked
                    // Because the switch is flipped first, the string sent always matches the
                    // switch's new state.
                    callBack?.onSortChanged(if (!switchButton.isChecked) "0" else "1")
                }
            } else {
                switchButton.isChecked = !switchButton.isChecked
                callBack?.onSortChanged(if (!switchButton.isChecked) "0" else "1")
            }
            // This runs even for taps ignored during a refresh or load. It receives the tapped
            // button and the value 1000.
            CommonTools.disableViewForDelay(it, 1000)
        }
        addView(view)
    }

    /**
     * This can be set at any time; later taps then check the layout's state.
     */
    fun setRefreshLayout(refreshLayout: SmartRefreshLayout) {
        this.refreshLayout = refreshLayout
    }

    /**
     * Stores the single listener that receives the "0" or "1" sort strings.
     */
    fun setComplaintTypeCallBack(callBack: SortCallBack) {
        this.callBack = callBack
    }

    fun clear() {

    }

    interface SortCallBack {
        fun onSortChanged(sort: String)
    }

}

/*
 * A custom FrameLayout that shows a title and, when tapped, opens a region picker dialog. When a
 * district is chosen, the view shows that district's wheelText, reveals a location icon and
 * reports the district id as an Int. It reuses the same layout and title attribute as the realm
 * selector and reads them the same way. Data flows from the constructor's click handler through
 * the dialog listener to the callback set by setComplaintRegionCallBack. The constructor also
 * calls RegionDataUtil.initData before the row is attached.
 */
package cn.com.elrotor.mobile.xiangwen.common.selectview.region

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView

import androidx.appcompat.app.AppCompatActivity

import cn.com.elrotor.mobile.xiangwen.R

/**
 * 爆料地点选择
 */
class ComplaintRegionSelectView : FrameLayout {
    private var callBack: RegionCallBack? = null
    private var title = ""
    private lateinit var titleView: TextView
    /**
     * The icon is looked up from the inflated row and is only made visible inside the selection
     * listener.
     */
    private lateinit var locationIcon: View

    @SuppressLint("CustomViewStyleable", "Recycle")
    @JvmOverloads
    constructor(
        context: Context,
        attributeSet: AttributeSet? = null,
        defStyleAttr: Int = 0
    ) : super(context, attributeSet, defStyleAttr) {
        val a = context.obtainStyledAttributes(
            attributeSet,
            R.styleable.xw_complaint_type, defStyleAttr, 0
        )
        val mInflater = context
            .getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        val view = mInflater.inflate(R.layout.item_complaint_type_select_layout, this, false)
        title = a.getString(R.styleable.xw_complaint_type_title) ?: ""
        titleView = view.findViewById(R.id.tvTitle)
        locationIcon = view.findViewById(R.id.ivLocation)
        titleView.text = title
        view.setOnClickListener {
            // Only the district argument is used. If the picker reports no district, nothing
            // changes, even when a province or city was chosen.
            val pickerFragment = RegionPickerDialogFragment.newInstance(true)
                .setListener { provincePosition, provinceEntity, cityPosition, cityEntity, districtPosition, districtEntity ->
                    districtEntity?.let { district ->
                        titleView.text = district.wheelText
                        titleView.setTextColor(Color.parseColor("#1070D1"))
                        // Once shown, the icon stays visible, because no code here hides it again.
                        locationIcon.visibility = View.VISIBLE
                        callBack?.run {
                            onRegionSelected(district.id!!.toInt())
                        }
                    }
                }
            // The same precondition as the realm selector applies: the hosting context must be an
            // AppCompatActivity for the dialog to be shown.
            val activity: AppCompatActivity = context as AppCompatActivity
            pickerFragment.show(activity.supportFragmentManager)
        }
        // This runs once per constructed view, before the view is attached. It therefore completes
        // before the click handler can fire.
        RegionDataUtil.initData()
        addView(view)
    }

    fun setComplaintRegionCallBack(callBack: RegionCallBack) {
        this.callBack = callBack
    }

    fun clear() {

    }

    interface RegionCallBack {
        fun onRegionSelected(id: Int)
    }

}

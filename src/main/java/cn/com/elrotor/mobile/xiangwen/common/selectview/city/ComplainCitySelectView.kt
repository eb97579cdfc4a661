/*
 * A tappable row that shows a title and opens a CityPickerDialogFragment when tapped. Choosing a
 * first-level city shows its name in blue, reveals the location icon and reports its area id
 * through a RegionCallBack. The starting title comes from the xw_complaint_type_title attribute.
 * setAreaName applies the same selected look without opening the picker or firing the callback.
 * City data is prepared with CityDataUtil.initCityData while the view is constructed.
 */
package cn.com.elrotor.mobile.xiangwen.common.selectview.city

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
import cn.com.elrotor.mobile.xiangwen.common.selectview.region.ComplaintRegionSelectView
import cn.com.elrotor.mobile.xiangwen.complaint.city.view.CityTypeViewModel

class ComplainCitySelectView : FrameLayout {
    constructor(context: Context) : this(context, null)
    constructor(context: Context, attributeSet: AttributeSet?) : this(context, attributeSet, 0)

    @SuppressLint("CustomViewStyleable", "Recycle")
    constructor(context: Context, attributeSet: AttributeSet?, defStyleAttr: Int) : super(context, attributeSet, defStyleAttr) {
        val array = context.obtainStyledAttributes(attributeSet, R.styleable.xw_complaint_type, defStyleAttr, 0)
        val inflater = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        val rootView = inflater.inflate(R.layout.item_complaint_type_select_layout, this, false)
        // The property initializers, such as title = "", run before this constructor body, so this
        // assignment is kept. When the attribute is absent, the title stays empty.
        array.getString(R.styleable.xw_complaint_type_title)?.let {
            title = it
        }
        tvTitle = rootView.findViewById(R.id.tvTitle)
        ivLocation = rootView.findViewById(R.id.ivLocation)
        tvTitle.text = title
        // The whole row opens the picker, not just the icon.
        rootView.setOnClickListener {
            onSelectCityClick(context)
        }
        CityDataUtil.initCityData()
        addView(rootView)
    }

    private var regionCallBack: ComplaintRegionSelectView.RegionCallBack? = null

    private lateinit var tvTitle: TextView
    private lateinit var ivLocation: View
    private var title = ""

    /**
     * The context must be an AppCompatActivity, otherwise the cast in show fails.
     */
    private fun onSelectCityClick(context: Context) {
        CityPickerDialogFragment.newInstance()
            .setOnOptionsSelectedListener { options1, option1: CityTypeViewModel?, options2, option2: CityTypeViewModel?, options3, option3: CityTypeViewModel? ->
                if (option1 != null) {
                    // Only the first level is used, and option2 and option3 are ignored. A null
                    // first option leaves the row unchanged.
                    tvTitle.text = option1.area_name
                    tvTitle.setTextColor(Color.parseColor("#1070D1"))
                    ivLocation.visibility = View.VISIBLE
                    regionCallBack?.let {
                        // area_id is a string. For example, "430100" is reported as 430100, and
                        // toInt throws NumberFormatException if the string is not a decimal
                        // integer.
                        it.onRegionSelected(option1.area_id.toInt())
                    }
                }
            }
            .show((context as AppCompatActivity).supportFragmentManager)
    }

    /**
     * Shows a preset area in the selected style. regionCallBack is not notified.
     */
    fun setAreaName(name: String) {
        tvTitle.text = name
        tvTitle.setTextColor(Color.parseColor("#1070D1"))
        ivLocation.visibility = View.VISIBLE
    }

    fun setComplaintRegionCallBack(callBack: ComplaintRegionSelectView.RegionCallBack) {
        regionCallBack = callBack
    }
}

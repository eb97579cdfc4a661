/*
 * A custom FrameLayout that shows a title taken from an XML attribute and, when tapped, opens a
 * picker dialog for choosing a realm. When a province-level entry is picked, the view shows that
 * entry's name and reports its id. The constructor reads the attribute, inflates the row and wires
 * the click handler. The handler uses the callback stored by setComplaintReamCallBack, so
 * selections made before a callback is set update only the label.
 */
package cn.com.elrotor.mobile.xiangwen.common.selectview.realm

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import android.widget.TextView

import androidx.appcompat.app.AppCompatActivity

import cn.com.elrotor.mobile.xiangwen.R

/**
 * 爆料领域选择
 */
class ComplaintRealmSelectView : FrameLayout {
    private var callBack: RealmCallBack? = null
    private var title = ""
    private lateinit var titleView: TextView

    @SuppressLint("CustomViewStyleable", "Recycle")
    @JvmOverloads
    constructor(
        context: Context,
        attributeSet: AttributeSet? = null,
        defStyleAttr: Int = 0
    ) : super(context, attributeSet, defStyleAttr) {
        // The title comes from the xw_complaint_type styleable; a missing attribute becomes an
        // empty string.
        val a = context.obtainStyledAttributes(
            attributeSet,
            R.styleable.xw_complaint_type, defStyleAttr, 0
        )
        val mInflater = context
            .getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        // The row is inflated with attachToRoot set to false, so it only joins this view through
        // the addView call at the end.
        val view =
            mInflater.inflate(R.layout.item_complaint_type_select_layout, this, false)
        title = a.getString(R.styleable.xw_complaint_type_title) ?: ""
        view.findViewById<TextView>(R.id.tvTitle).text = title
        titleView = view.findViewById(R.id.tvTitle)
        view.setOnClickListener {
            // Only provinceEntity is read; the city and district arguments are ignored. A null
            // province leaves both the label and the callback untouched.
            val pickerFragment = RealmPickerDialogFragment.newInstance("", true)
                .setListener { provincePosition, provinceEntity, cityPosition, cityEntity, districtPosition, districtEntity ->
                    provinceEntity?.let { province ->
                        titleView.text = province.name
                        titleView.setTextColor(Color.parseColor("#1070D1"))
                        callBack?.run {
                            onRealmSelected(province.id!!.toInt())
                        }
                    }
                }
            // The view's context is cast to reach a fragment manager, so this view must be created
            // with an AppCompatActivity context or the tap throws a ClassCastException.
            val activity: AppCompatActivity = context as AppCompatActivity
            pickerFragment.show(activity.supportFragmentManager)
        }
        addView(view)
    }

    /**
     * Replaces any earlier callback, because only one listener is held.
     */
    fun setComplaintReamCallBack(callBack: RealmCallBack) {
        this.callBack = callBack
    }

    fun clear() {

    }

    interface RealmCallBack {
        fun onRealmSelected(id: Int)
    }

}

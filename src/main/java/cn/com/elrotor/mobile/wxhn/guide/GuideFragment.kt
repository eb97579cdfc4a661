/*
 * Shows a swipeable sequence of guide images and a start control that ends the guide. Once the
 * view exists, init reads the foreground and background drawable lists from array resources, hands
 * both to GuidePagerAdapter for the ViewPager, and wires the start control. A page listener then
 * shows and enables that control only on the last page. Clicking it asks the host IMainActivity to
 * close the guide, records a preference and posts a HuodongEvent on the RxBus.
 */
package cn.com.elrotor.mobile.wxhn.guide

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.Nullable
import androidx.fragment.app.Fragment
import androidx.viewpager.widget.ViewPager
import cn.com.elrotor.loginutil.R
import cn.com.elrotor.mobile.base.preferencefile.SharedPreferencesTools
import cn.com.elrotor.mobile.base.rxbus.RxBus
import cn.com.elrotor.mobile.base.util.Tools
import cn.com.elrotor.mobile.common.rxbusevent.HuodongEvent
import cn.com.elrotor.mobile.wxhn.main.interfaces.IMainActivity

class GuideFragment : Fragment() {
    // Views of activity_guide, looked up by id.
    private val guide_content_vp get() = requireView().findViewById<ViewPager>(R.id.guide_content_vp)
    private val guide_start_view get() = requireView().findViewById<View>(R.id.guide_start_view)

    private var pagerAdapter: GuidePagerAdapter? = null
    // The host activity is the IMainActivity, so a guide the framework re-creates with the
    // activity reaches it too.
    val mainActivity: IMainActivity get() = requireActivity() as IMainActivity
    /**
     * Foreground drawables, one per page. Its size sets the page count, and imgBgList is read at
     * the same index, so the two arrays are expected to line up.
     */
    private val imgList = ArrayList<Int>()
    private val imgBgList = ArrayList<Int>()

    private fun init() {
        imgList.addAll(Tools.getMipmapArrayToRes(this.context!!, R.array.guide_fg_list))
        imgBgList.addAll(Tools.getMipmapArrayToRes(context!!, R.array.guide_bg_list))
        setupViewPager()
        guide_start_view.setOnClickListener { onStartClicked() }
        // This comes after setOnClickListener, which makes a view clickable, so the control stays
        // inert until the last page is reached.
        guide_start_view.isClickable = false

        SharedPreferencesTools.cancelGuide(context, "showhelp_8_0")
    }

    private fun onStartClicked() {
        // The guide is closed and the preference written before the event is posted, so any
        // subscriber that reads the preference on receipt already sees it set.
        mainActivity.closeGuide()
        SharedPreferencesTools.setShowHuodongAfterGuide()
        RxBus.getDefault().post(HuodongEvent())
    }

    private fun setupViewPager() {
        pagerAdapter = GuidePagerAdapter(
            childFragmentManager,
            imgList,
            imgBgList
        )
        guide_content_vp.setAdapter(pagerAdapter)
        guide_content_vp.addOnPageChangeListener(object: ViewPager.OnPageChangeListener {
            override fun onPageScrolled(
                position: Int,
                positionOffset: Float,
                positionOffsetPixels: Int
            ) {
                // The start button is only usable on the last guide page
                if (position >= imgList.size - 1) {
                    // During a drag, position is the page at the left edge. With 4 images the
                    // control appears once position reaches 3, not while sliding from page 2
                    // toward 3.
                    guide_start_view.isClickable = true
                    guide_start_view.visibility = View.VISIBLE
                } else {
                    guide_start_view.isClickable = false
                    guide_start_view.visibility = View.GONE
                }
            }

            override fun onPageSelected(position: Int) {

            }

            override fun onPageScrollStateChanged(state: Int) {

            }
        })
    }

    @Nullable
    override fun onCreateView(inflater: LayoutInflater, @Nullable container: ViewGroup?, @Nullable savedInstanceState: Bundle?): View? {
        return inflater.inflate(com.evnedor.wxhn.activity.R.layout.activity_guide, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // init must run here rather than earlier because the view getters call requireView.
        init()
    }
}

/*
 * Renders one guide page. The layout is inflated once and reused, then the background and
 * foreground drawables named in the arguments are applied to it.
 */
package cn.com.elrotor.mobile.wxhn.guide

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import cn.com.elrotor.mobile.base.fragment.BaseFragment
import com.evnedor.wxhn.activity.R

class GuideViewPagerFragment : BaseFragment() {
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // contentView is kept on the fragment, so a view re-created later returns the same
        // inflated layout instead of a new one.
        if (contentView == null) {
            contentView = inflater.inflate(R.layout.fragment_guide_layout, container, false)
        }
        return contentView
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val bundle = arguments
        if (bundle != null) {
            if (bundle.getInt("imgRes", -1) != -1) {
                // The background is applied only when a foreground is also present, so arguments
                // with imgBg but no imgRes leave the page as laid out.
                if (bundle.getInt("imgBg", -1) != -1) {
                    val guideContentFL = view.findViewById<FrameLayout>(R.id.main_layout)
                    guideContentFL.setBackgroundResource(bundle.getInt("imgBg", -1))
                }
                if (bundle.getInt("imgRes", -1) != -1) {
                    val guideContentImg = view.findViewById<ImageView>(R.id.guide_content_img)
                    guideContentImg.setImageResource(bundle.getInt("imgRes", -1))
                }
            }
        }

    }
}

/*
 * Feeds the guide ViewPager one GuideViewPagerFragment per entry of imgList, passing each page's
 * foreground and background drawables and its index as arguments.
 */
package cn.com.elrotor.mobile.wxhn.guide

import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter

class GuidePagerAdapter(
    fm: FragmentManager,
    private val imgList: ArrayList<Int>,
    private val imgBgList: ArrayList<Int>
) : FragmentPagerAdapter(fm) {

    override fun getItem(position: Int): Fragment {
        val guideViewPagerFragment = GuideViewPagerFragment()
        val bundle = Bundle()
        // An empty list leaves its key out, which the page fragment reads as the default -1 and
        // skips.
        if (imgList.isNotEmpty()) {
            bundle.putInt("imgRes", imgList[position])
        }
        if (imgBgList.isNotEmpty()) {
            bundle.putInt("imgBg", imgBgList[position])
        }
        bundle.putInt("guidePos", position)
        guideViewPagerFragment.arguments = bundle
        return guideViewPagerFragment
    }

    override fun getCount(): Int {
        return imgList.size
    }
}

/*
 * Supplies a ViewPager with one inflated banner page per Photo. Each page loads that photo's url
 * into its image view, with a default picture as placeholder and fallback. The adapter keeps the
 * very list given to its constructor. Each page view also serves as its own item key.
 */
package com.evnedor.wxhn.gaodemap.lifeservice

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.viewpager.widget.PagerAdapter
import cn.com.elrotor.mobile.common.utils.CommonTools
import com.evnedor.wxhn.gaodemap.R

/**
 * Pager adapter that shows the image of each {@link Photo}.
 */
class PoiBannerViewAdapter constructor(context: Context, photos: ArrayList<Photo>) : PagerAdapter() {
    private val photos: ArrayList<Photo> = photos
    private var context: Context? = context
    private val inflater: LayoutInflater
    fun getPhotos(): List<Photo> {
        return photos
    }

    /**
     * Clears and refills the same list object rather than replacing it, so getPhotos and the
     * constructor's caller see the new items; the pager refreshes only after notifyDataSetChanged.
     */
    fun setPhotos(data: ArrayList<Photo>) {
        photos.clear()
        photos.addAll(data)
    }

    override fun destroyItem(container: ViewGroup, position: Int, item: Any) {
        // The cast holds because instantiateItem returns the page view itself as the item.
        container.removeView(item as View)
    }

    override fun getCount(): Int {
        return photos.size
    }

    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        // attachToRoot is false so the view can be added explicitly below.
        val view = inflater.inflate(R.layout.item_poi_banner_layout, container, false)

        CommonTools.loadImageNoCrop(context, photos[position].url,
                view.findViewById<View>(R.id.poi_banner_img) as ImageView, R.drawable.default_pic, R.drawable.default_pic)

        view.setOnClickListener { v -> onItemClick(v) }

        container.addView(view)

        return view
    }

    private fun onItemClick(v: View) {
    }

    override fun isViewFromObject(view: View, item: Any): Boolean {
        // An identity check fits the scheme where each page view is its own key.
        return view === item
    }

    init {
        this.inflater = LayoutInflater.from(context)
    }
}

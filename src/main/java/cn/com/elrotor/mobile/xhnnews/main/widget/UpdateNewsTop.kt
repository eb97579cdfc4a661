/*
 * Applies a configurable theme to the news top bar, touching only items whose settings differ from
 * the previous configuration. Construction compares the old and new NewsTopBg field by field into
 * change flags, then keeps the fragment as the tab listener. updateView looks up the bar's child
 * views. For each flagged item it loads the configured image through Glide, or the configured
 * colour through Color.parseColor, or restores a bundled default when the value is empty. Tab text
 * colours go to the fragment, which refreshes the tabs at once only while the screen is on.
 */
package cn.com.elrotor.mobile.xhnnews.main.widget

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.os.PowerManager
import android.text.TextUtils
import android.view.View
import android.widget.ImageView

import cn.com.elrotor.mobile.base.widget.Indicator
import cn.com.elrotor.mobile.base.widget.smarttablayout.MySmartTabLayout
import cn.com.elrotor.mobile.common.basicdata.welcome.bean.NewsTopBg
import cn.com.elrotor.mobile.xhnnews.R
import cn.com.elrotor.mobile.xhnnews.main.NewsIndicatorFragment

import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.bumptech.glide.request.target.SimpleTarget
import com.bumptech.glide.request.transition.Transition

/**
 * Changes are fixed at construction, so a new instance is needed for each new pair of configs.
 */
class UpdateNewsTop(mContext: Context, newsTopConfigOld: NewsTopBg?, newsTopConfig: NewsTopBg, fragment: NewsIndicatorFragment) {
    var context: Context = mContext
    var fragment: NewsIndicatorFragment = fragment
    private var oldConfig = newsTopConfigOld
    private var newConfig: NewsTopBg = newsTopConfig
    private var tabListener: UpdateTabInterface? = null
    /**
     * Set once in computeChanges and never reset, so calling updateView twice reapplies the same
     * items.
     */
    private var bgChanged: Boolean = false
    private var iconAndroidChanged: Boolean = false
    private var iconHeadAudioChanged: Boolean = false
    private var iconHeadSearchChanged: Boolean = false
    private var iconHeadColumnChanged: Boolean = false
    private var colorColumnTextNormalChanged: Boolean = false
    private var colorColumnTextUnderlineChanged: Boolean = false
    private var colorHeadAudioPlayChanged: Boolean = false
    private var newsPaperIconChanged: Boolean = false
    private var publishChanged: Boolean = false

    init {
        computeChanges()
        // The fragment is stored as UpdateTabInterface here, so the fragment and the listener are
        // the same object.
        tabListener = fragment
    }

    /**
     * A null old config sets all ten flags, so the first update applies everything. Otherwise a
     * flag is set only when that string differs. Example: old bgAndroid "a", new null sets
     * bgChanged, and the default background is restored.
     */
    private fun computeChanges() {
        bgChanged = oldConfig == null || (newConfig?.bgAndroid != oldConfig?.bgAndroid)
        iconAndroidChanged = oldConfig == null || (newConfig.iconAndroid != oldConfig?.iconAndroid)
        iconHeadAudioChanged = oldConfig == null || (newConfig.iconHeadAudio != oldConfig?.iconHeadAudio)
        iconHeadSearchChanged = oldConfig == null || (newConfig.iconHeadSearch != oldConfig?.iconHeadSearch)
        iconHeadColumnChanged = oldConfig == null || (newConfig.iconHeadColumn != oldConfig?.iconHeadColumn)
        colorColumnTextNormalChanged = oldConfig == null || (newConfig.colorColumnTextNormal != oldConfig?.colorColumnTextNormal)
        colorColumnTextUnderlineChanged = oldConfig == null || (newConfig.colorColumnTextUnderline != oldConfig?.colorColumnTextUnderline)
        colorHeadAudioPlayChanged = oldConfig == null || (newConfig.colorHeadAudioPlay != oldConfig?.colorHeadAudioPlay)
        newsPaperIconChanged = oldConfig == null || (newConfig.icon_head_news_paper != oldConfig?.icon_head_news_paper)
        // Only news_top_publish is compared, so a change to news_top_publish_close alone reloads
        // neither icon.
        publishChanged = oldConfig == null || (newConfig.news_top_publish != oldConfig?.news_top_publish)
    }

    /**
     * The bar must contain all ten ids: a missing view yields null, and the cast to a non-null
     * type then throws.
     */
    fun updateView(news_top_bar: View) {
        val ivTopTitle = news_top_bar.findViewById<View>(R.id.iv_top_title) as ImageView
        val ivAudio = news_top_bar.findViewById<View>(R.id.iv_audio) as ImageView
        val audioIndicator = news_top_bar.findViewById<View>(R.id.audio_indicator) as Indicator
        val ivSearch = news_top_bar.findViewById<View>(R.id.fragment_news_indicator_search) as ImageView
        val ivDingyue = news_top_bar.findViewById<View>(R.id.iv_dingyue) as ImageView
        val tabLayout = news_top_bar.findViewById<View>(R.id.fragment_indicaor_tabLayout) as MySmartTabLayout
        val dingyueTablayoutShadow = news_top_bar.findViewById<View>(R.id.dingyue_tablayout_shadow) as View
        val newsIndicatorPaper = news_top_bar.findViewById<View>(R.id.fragment_news_indicator_paper) as ImageView
        val ivPublish = news_top_bar.findViewById<View>(R.id.iv_publish) as ImageView
        val ivPublishClose = news_top_bar.findViewById<View>(R.id.iv_publish_close) as ImageView

        if (bgChanged) {
            if (!TextUtils.isEmpty(newConfig?.bgAndroid)) {
                // The background is set asynchronously when the image arrives; if loading fails,
                // the previous background stays, while the shadow is already hidden.
                Glide.with(context).load(newConfig.bgAndroid).into(object : SimpleTarget<Drawable>() {
                    override fun onResourceReady(resource: Drawable, transition: Transition<in Drawable>?) {
                        news_top_bar.background = resource
                    }
                })
                dingyueTablayoutShadow.visibility = View.GONE
            } else {
                news_top_bar.setBackgroundResource(R.mipmap.news_top_bg)
                // The shadow shows only with the bundled background.
                dingyueTablayoutShadow.visibility = View.VISIBLE
            }
        }

        if (iconAndroidChanged) {
            if (!TextUtils.isEmpty(newConfig.iconAndroid)) {
                val options = RequestOptions()
                // If loading fails, Glide shows the bundled title drawable.
                options.error(R.drawable.news_top_title)
                Glide.with(context).load(newConfig.iconAndroid).apply(options).into(ivTopTitle)
            } else {
                ivTopTitle.setImageResource(R.drawable.news_top_title)
            }
        }

        if (iconHeadAudioChanged) {
            if (!TextUtils.isEmpty(newConfig.iconHeadAudio)) {
                val options = RequestOptions()
                options.error(R.drawable.news_top_title)
                Glide.with(context).load(newConfig.iconHeadAudio).apply(options).into(ivAudio)
            } else {
                ivAudio.setImageResource(R.drawable.indic_media_svg)
            }
        }

        if (colorHeadAudioPlayChanged) {
            if (!TextUtils.isEmpty(newConfig.colorHeadAudioPlay)) {
                // parseColor accepts forms like "#RRGGBB" or "#AARRGGBB" and throws
                // IllegalArgumentException on anything else, e.g. "FF0000" without '#'.
                audioIndicator.setBarColor(Color.parseColor(newConfig.colorHeadAudioPlay))
            } else {
                audioIndicator.setBarColor(context.resources.getColor(R.color.main_top_audio_play_color))
            }
        }

        if (iconHeadSearchChanged) {
            if (!TextUtils.isEmpty(newConfig.iconHeadSearch)) {
                val options = RequestOptions()
                options.error(R.mipmap.icon_search)
                Glide.with(context).load(newConfig.iconHeadSearch).apply(options).into(ivSearch)
            } else {
                ivSearch.setImageResource(R.mipmap.icon_search)
            }
        }

        if (iconHeadColumnChanged) {
            if (!TextUtils.isEmpty(newConfig.iconHeadColumn)) {
                val options = RequestOptions()
                options.error(R.mipmap.icon_plus)
                Glide.with(context).load(newConfig.iconHeadColumn).apply(options).into(ivDingyue)
            } else {
                ivDingyue.setImageResource(R.mipmap.icon_plus)
            }
        }

        if (colorColumnTextNormalChanged) {
            // Both colours are needed, though only a change in the normal colour reaches this
            // branch; if either is empty, the bundled tab layout is used instead.
            if (!TextUtils.isEmpty(newConfig.colorColumnTextNormal) && !TextUtils.isEmpty(newConfig.colorColumnTextSelected)) {
                tabListener?.setTabTextColors(newConfig.colorColumnTextNormal!!, newConfig.colorColumnTextSelected!!)
                val powerManager = context.getSystemService(Context.POWER_SERVICE) as PowerManager
                // If the screen is off, the tabs are only flagged as stale rather than rebuilt
                // now.
                if (powerManager.isScreenOn) {
                    tabListener?.refreshTabs()
                } else {
                    tabListener?.setTabsNeedRefresh(true)
                }
            } else {
                tabLayout.setCustomTabView(R.layout.custom_tab_layout, R.id.custom_tab_title)
            }
        }

        if (colorColumnTextUnderlineChanged) {
            if (!TextUtils.isEmpty(newConfig.colorColumnTextUnderline)) {
                // This uses the same parseColor rules as the audio bar colour; an empty value
                // falls back to the bundled underline colour.
                tabLayout.setSelectedIndicatorColors(Color.parseColor(newConfig.colorColumnTextUnderline))
            } else {
                tabLayout.setSelectedIndicatorColors(context.resources.getColor(
                        R.color.tabUnderDeviderColor))
            }
        }

        if (newsPaperIconChanged){
            if (!TextUtils.isEmpty(newConfig.icon_head_news_paper)) {
                // No error fallback is set, so a failed load leaves the view without the
                // configured image.
                Glide.with(context).load(newConfig.icon_head_news_paper).into(newsIndicatorPaper)
            } else {
                Glide.with(context).load(R.drawable.newspaper).into(newsIndicatorPaper)
            }
        }

        if (publishChanged){
            if (!TextUtils.isEmpty(newConfig.news_top_publish)) {
                // The close icon comes from news_top_publish_close whenever news_top_publish is
                // non-empty; both fall back to defaults together.
                Glide.with(context).load(newConfig.news_top_publish).into(ivPublish)
                Glide.with(context).load(newConfig.news_top_publish_close).into(ivPublishClose)
            } else {
                Glide.with(context).load(R.mipmap.news_indicator_publish).into(ivPublish)
                Glide.with(context).load(R.mipmap.news_indicator_publish_close).into(ivPublishClose)
            }
        }
    }

    /**
     * Implemented by NewsIndicatorFragment, which receives the colour calls made from updateView.
     */
    interface UpdateTabInterface {
        /**
         * Receives the raw colour strings from the config, both checked non-empty.
         */
        fun setTabTextColors(colorNormal: String, colorSelected: String)

        // used when the screen is off, so the tabs are refreshed later
        fun setTabsNeedRefresh(needRefresh: Boolean)

        /**
         * Called right away only when the screen is on.
         */
        fun refreshTabs()
    }
}

/*
 * Supplies one emoji pager page as a Fragment whose view is the inflated pager_emoji_layout.
 */
package cn.com.elrotor.mobile.common.views.emojicomment.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.Fragment

import cn.com.elrotor.mobile.common.R
import cn.com.elrotor.mobile.common.beans.EmojiConfigBean
import cn.com.elrotor.mobile.common.views.emojicomment.adapter.GifEmojiAdapter

class EmojiGifFragment : Fragment() {

    private var emojiList: EmojiConfigBean.EmojiListBean? = null
    private lateinit var gifAdapter: GifEmojiAdapter

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // Passing false for attachToRoot leaves attaching the view to the fragment system, which
        // adds it to the container itself. Attaching it here as well would add it twice.
        return inflater.inflate(R.layout.pager_emoji_layout, container, false)
    }
}

/*
 * Binds each EmojiEntry to an item_emoji_layout row. BaseQuickAdapter calls convert once per bound
 * row, and convert puts the entry's resource id into the iv_cover image.
 */
package cn.com.elrotor.mobile.common.views.emojicomment.adapter

import cn.com.elrotor.mobile.common.R
import cn.com.elrotor.mobile.emojilibrary.emojiutils.EmojiEntry

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder

class EmojiAdapter(data: List<EmojiEntry>) :
    BaseQuickAdapter<EmojiEntry, BaseViewHolder>(R.layout.item_emoji_layout, data) {

    override fun convert(helper: BaseViewHolder, item: EmojiEntry) {
        helper.setImageResource(R.id.iv_cover, item.getResId())
    }
}

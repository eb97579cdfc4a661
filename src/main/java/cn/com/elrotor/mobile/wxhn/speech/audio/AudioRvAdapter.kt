/*
 * Binds TodayNews items to rows with a title and a round image, and highlights the row whose ID
 * equals selectedId. The fragment stores the id with setSelectedId and then calls
 * refreshSelection, which redraws only the previously selected row and the newly selected one.
 */
package cn.com.elrotor.mobile.wxhn.speech.audio

import android.text.TextUtils
import android.widget.ImageView
import cn.com.elrotor.mobile.common.utils.CommonTools
import cn.com.elrotor.mobile.wxhn.speech.audio.bean.TodayNews
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.evnedor.wxhn.activity.R

/**

 * 音频adapter

 */

class AudioRvAdapter(layoutResId: Int, data: List<TodayNews>) : BaseQuickAdapter<TodayNews, BaseViewHolder>(layoutResId, data) {
    private var selectedId = "";
    /**
     * The data index of the last highlighted row, where -1 means none. It does not include the
     * header offset.
     */
    private var selectedPosition = -1;
    override fun convert(helper: BaseViewHolder, item: TodayNews) {
        helper.setText(R.id.audio_list_title, item.Title)

        CommonTools.loadCircleImage(mContext, item.pic, helper.getView<ImageView>(R.id.audio_list_img), cn.com.elrotor.loginutil.R.mipmap.icon_audio_rv_img, cn.com.elrotor.loginutil.R.mipmap.icon_audio_rv_img)

        // Both background views are toggled together. An empty selectedId never highlights a row.
        if (!TextUtils.isEmpty(selectedId) && selectedId == item.ID) {
            helper.setGone(R.id.item_selected_bg, true)
            helper.setGone(R.id.audio_list_playing_bg, true)
        } else {
            helper.setGone(R.id.item_selected_bg, false)
            helper.setGone(R.id.audio_list_playing_bg, false)
        }
    }


    /**
     * Scans mData in order and returns the index of the first item with the given ID, or -1 when
     * no item has it.
     */
    private fun indexOfId(id: String): Int {
        for (item in mData) {
            if (item.ID == id) {
                return mData.indexOf(item)
            }
        }
        return -1
    }

    /**
     * 更改选中状态
     */
    fun refreshSelection() {
        // Redraws the old row first so its highlight is removed; the header count is added to both positions
        // because the header is placed ahead of the data.
        if (selectedPosition >= 0) {
            notifyItemChanged(selectedPosition + headerLayoutCount)
        }
        // When the id is not in the list, selectedPosition keeps the old index, so that row is
        // redrawn again on the next call.
        if (indexOfId(selectedId) >= 0) {
            selectedPosition = indexOfId(selectedId)
            notifyItemChanged(selectedPosition + headerLayoutCount)
        }
    }

    fun getSelectedId(): String {
        return selectedId;
    }

    fun setSelectedId(id: String) {
        this.selectedId = id
    }
}

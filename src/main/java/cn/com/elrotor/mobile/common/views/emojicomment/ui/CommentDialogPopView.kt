/*
 * Shows a bottom popup where the user writes a comment with text, inline emoji and an optional
 * GIF, then hands it to an IEmojiCommentCallback. onCreate calls initViews, which wires the click
 * listeners, sets the hint, builds the emoji pager and tab row from the EmojiConfigInstance
 * config, and restores a draft kept in CommentDialogV2.content. Picks from the pager come back
 * through onEmojiClick and onGifClick: emoji become spans in the EditText, while a GIF only sets
 * gifUrl and shows a preview. A TextWatcher rolls back two-char insertions that fail
 * CommentDialog.hasValidXmlChar, and refreshSubmitButton recolours the send button whenever the
 * text or gifUrl changes.
 */
package cn.com.elrotor.mobile.common.views.emojicomment.ui

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Color
import android.text.Editable
import android.text.Selection
import android.text.TextUtils
import android.text.TextWatcher
import android.view.KeyEvent
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.FrameLayout
import android.widget.ImageView

import androidx.viewpager.widget.ViewPager

import cn.com.elrotor.mobile.base.widget.MyToast
import cn.com.elrotor.mobile.common.R
import cn.com.elrotor.mobile.common.beans.EmojiConfigBean
import cn.com.elrotor.mobile.common.utils.CommonTools
import cn.com.elrotor.mobile.common.views.CommentDialog
import cn.com.elrotor.mobile.common.views.EmojiCallBack
import cn.com.elrotor.mobile.common.views.GifClickCallBack
import cn.com.elrotor.mobile.common.views.emojicomment.CommentDialogV2
import cn.com.elrotor.mobile.common.views.emojicomment.EmojiConfigInstance
import cn.com.elrotor.mobile.common.views.emojicomment.IEmojiCommentCallback
import cn.com.elrotor.mobile.common.views.emojicomment.adapter.EmojiPagerAdapter
import cn.com.elrotor.mobile.emojilibrary.emojiutils.EmojiConversionUtilsV2
import cn.com.elrotor.mobile.emojilibrary.emojiutils.EmojiEntry

import com.angcyo.tablayout.delegate.ViewPager1Delegate
import com.lxj.xpopup.core.BottomPopupView


/**
 * @desc :弹出到屏幕底部的View
 */

@SuppressLint("ViewConstructor")
class CommentDialogPopView(context: Context, listener: IEmojiCommentCallback, hintContent: String, showEmoji: Boolean) : BottomPopupView(context), View.OnClickListener, GifClickCallBack, EmojiCallBack {
    // Views of dialog_comment_v2, looked up by id.
    private val edit_content get() = findViewById<android.widget.EditText>(R.id.edit_content)
    /**
     * Each getter calls findViewById on every access, so these views resolve only after the
     * popup's layout has been inflated.
     */
    private val gif_fl get() = findViewById<View>(R.id.gif_fl)
    private val ll_emoji get() = findViewById<View>(R.id.ll_emoji)
    private val mViewPager get() = findViewById<ViewPager>(R.id.mViewPager)
    private val tabLayout get() = findViewById<com.angcyo.tablayout.DslTabLayout>(R.id.tabLayout)
    private val btn_ok get() = findViewById<android.widget.TextView>(R.id.btn_ok)
    private val edit_ll get() = findViewById<View>(R.id.edit_ll)
    /**
     * A ViewFlipper that shows child 0 while the keyboard is in use and child 1 while the emoji
     * panel is open.
     */
    private val btnEmoji get() = findViewById<android.widget.ViewFlipper>(R.id.btnEmoji)
    private val btnBackspace get() = findViewById<View>(R.id.btnBackspace)
    private val btnGifClose get() = findViewById<View>(R.id.btnGifClose)
    private val iv_gif get() = findViewById<ImageView>(R.id.iv_gif)

    private var listener: IEmojiCommentCallback? = listener
    /**
     * When non-empty, this serves as the EditText hint and is also prefixed to the submitted text.
     */
    private var hintText: String = hintContent
    /**
     * An empty value means no GIF is chosen. onGifClick sets it, btnGifClose clears it, and it is
     * submitted alongside the text.
     */
    private var gifUrl: String = ""
    /**
     * Only decides whether ll_emoji starts visible in initViews.
     */
    private var emojiEnabled = showEmoji

    /**
     * Uses an empty hint, so the comment_sub_hint string is shown and the text is submitted
     * without a prefix.
     */
    constructor(context: Context, listener: IEmojiCommentCallback, showEmoji: Boolean) : this(context, listener, "", showEmoji)

    /**
     * Set just before the watcher rewrites the text itself. The nested callbacks then neither
     * overwrite previousText nor re-check the restored content, and the nested onTextChanged
     * clears the flag again.
     */
    private var restoring = false
    /**
     * A snapshot of the whole text taken before each user edit, used to roll back a rejected
     * insertion.
     */
    private var previousText = ""
    private val textWatcher = object : TextWatcher {
        override fun afterTextChanged(s: Editable) {
            refreshSubmitButton()
        }

        override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
            if (!restoring) previousText = s.toString()
        }

        override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
            if (!restoring) {
                // Only insertions of exactly two chars are checked. For example, count 2 at start
                // 5 examines the chars at indices 5 and 6.
                if (count == 2) { // 当内容是1位emoji时，new_content.length=2
                    val new_content = s.toString().substring(start, start + 2) // 新增的emoji子串
                    if (!CommentDialog.hasValidXmlChar(new_content)) {           // 若含有特殊字符则返回上一状态
                        restoring = true
                        // setText re-enters this watcher. With restoring set, the nested
                        // beforeTextChanged keeps the snapshot and the nested onTextChanged only
                        // resets the flag.
                        edit_content.setText(previousText)
                        edit_content.invalidate()
                        // Places the cursor after the restored text. A text of one char or less
                        // keeps the position setText gave it.
                        if (edit_content.text.length > 1) {
                            Selection.setSelection(edit_content.text, edit_content.text.length)
                        }
                        MyToast.show("不支持其他表情输入")
                    }
                }
            } else {
                restoring = false
            }
        }
    }

    override fun getImplLayoutId(): Int = R.layout.dialog_comment_v2

    override fun onCreate() {
        super.onCreate()
        initViews()
    }

    /**
     * Saves unsent text as the draft for the next popup. Empty text leaves an older draft in
     * place, and a successful send has already cleared both the field and the draft.
     */
    override fun onDismiss() {
        super.onDismiss()
        if (!TextUtils.isEmpty(edit_content.text.toString())) {
            CommentDialogV2.content = edit_content.text.toString()
        }
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.btn_ok -> {        // 发送
                // Either text or a chosen GIF is enough to send. With neither, the tap does
                // nothing.
                if (edit_content.text.toString().isNotEmpty() || !TextUtils.isEmpty(gifUrl)) {
                    if (TextUtils.isEmpty(hintText)) {
                        listener?.onSubmit(edit_content.text.toString(), gifUrl)
                    } else {
                        // For example, hint "Re: " with text "ok" submits "Re: ok".
                        listener?.onSubmit(hintText + "" + edit_content.text, gifUrl)
                    }
                    // Clearing the field and the draft before dismiss stops onDismiss from saving
                    // the sent text as a new draft.
                    edit_content.setText("")
                    CommentDialogV2.content = ""
                    dismiss()
                }
            }
            R.id.edit_content, R.id.edit_ll -> { // 输入框、输入框模块父布局
                toggleEmojiPanel(false)
            }
            R.id.btnEmoji -> {          // 切换emoji键盘
                if (ll_emoji.visibility == GONE) {
                    toggleEmojiPanel(true)
                } else {
                    toggleEmojiPanel(false)
                }
            }
            R.id.btnBackspace -> {      // 删除emoji
                // Sends a synthetic DEL key press and release to the EditText, so deletion at the
                // cursor behaves as the DEL key would rather than editing the text directly.
                val eventDown = KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL)
                val eventUp = KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_DEL)
                edit_content.onKeyDown(KeyEvent.KEYCODE_DEL, eventDown)
                edit_content.onKeyUp(KeyEvent.KEYCODE_DEL, eventUp)
            }
            R.id.btnGifClose -> {       // 删除选择的gif表情
                gif_fl.visibility = GONE
                // refreshSubmitButton then runs, because the GIF alone may have been what
                // activated the button.
                gifUrl = ""
                refreshSubmitButton()
            }
        }
    }

    /**
     * emoji控制开关显示/隐藏
     */
    private fun toggleEmojiPanel(showEmoji: Boolean) {
        if (showEmoji) {
            ll_emoji.visibility = VISIBLE
            btnEmoji.displayedChild = 1
            // hideSoftKeyboard also makes the EditText unfocusable, so it cannot take focus while
            // the panel is up. showSoftKeyboard restores focusability.
            hideSoftKeyboard()
        } else {
            ll_emoji.visibility = GONE
            // Returns the pager to its first page, so the panel reopens there. That first page is
            // also where onPageSelected may show backspace.
            mViewPager.currentItem = 0
            btnEmoji.displayedChild = 0
            showSoftKeyboard()
        }
    }

    /**
     * 刷新提交按钮颜色
     */
    private fun refreshSubmitButton() {
        if (context != null) {
            // Active colours appear whenever a GIF is chosen or the text is non-empty. Grey text
            // (#9EA4A9) on the plain background appears only when both are empty, which matches
            // the send condition in onClick.
            if (TextUtils.isEmpty(gifUrl)) {
                if (edit_content.text.length <= 0) {
                    btn_ok.setTextColor(Color.parseColor("#9EA4A9"))
                    btn_ok.setBackgroundResource(R.drawable.emoji_comment_submit_bg)
                } else {
                    btn_ok.setTextColor(Color.parseColor("#FFFFFF"))
                    btn_ok.setBackgroundResource(R.drawable.emoji_comment_submit_bg_on)
                }
            } else {
                btn_ok.setTextColor(Color.parseColor("#FFFFFF"))
                btn_ok.setBackgroundResource(R.drawable.emoji_comment_submit_bg_on)
            }
        }
    }

    /**
     * 隐藏键盘
     */
    private fun hideSoftKeyboard() {
        // Focusability is removed before the keyboard is hidden, so the field cannot immediately
        // regain focus and bring the keyboard back.
        edit_content.isFocusable = false
        edit_content.isFocusableInTouchMode = false
        val imm = context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        imm.hideSoftInputFromWindow(edit_content.windowToken, 0)
    }

    /**
     * emojiGif表情适配器滑动监听
     */
    private fun setupEmojiPager() {
        // Keeps up to 3 pages on each side of the current page alive instead of recreating them
        // while swiping.
        mViewPager.offscreenPageLimit = 3
        mViewPager.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrollStateChanged(state: Int) {

            }

            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {

            }

            override fun onPageSelected(position: Int) {
                // Backspace shows on page 0 only when has_emoji is 1, which matches setupEmojiTabs
                // putting the emoji tab first in that case. Every other page hides it.
                if (position == 0 && EmojiConfigInstance.getInstance().getConfig()?.data?.has_emoji == 1) {
                    btnBackspace.visibility = VISIBLE
                } else {
                    btnBackspace.visibility = GONE
                }
            }
        })
        // This popup is passed twice, so the pages can reach both its EmojiCallBack and
        // GifClickCallBack methods.
        mViewPager.adapter = EmojiPagerAdapter(context, this@CommentDialogPopView, this@CommentDialogPopView)
    }

    /**
     * 初始化emoji\gif布局
     */
    private fun setupEmojiTabs(emojiConfigData: EmojiConfigBean.DataBean) {
        // Clears old tabs so repeated setup does not duplicate them. Tabs are then added in order:
        // the emoji tab first if has_emoji is 1, then one tab per animoji group with its icon
        // loaded from the config.
        tabLayout.removeAllViews()
        if (emojiConfigData.has_emoji == 1) {
            val view = FrameLayout.inflate(context, R.layout.item_emoji_tablayout, null)
            (view.findViewById(R.id.iv_cover) as ImageView).setImageResource(R.mipmap.icon_emoji)
            tabLayout.addView(view)
        }
        emojiConfigData.animoji.forEach {
            val gifView = FrameLayout.inflate(context, R.layout.item_emoji_tablayout, null)
            CommonTools.loadImage(context, it.icon, gifView.findViewById(R.id.iv_cover) as ImageView)
            tabLayout.addView(gifView)
        }
        // Ties the pager and the tab layout together, so tab and page indices move in step.
        ViewPager1Delegate.install(mViewPager, tabLayout)
    }

    /**
     * 初始化布局view
     */
    @SuppressLint("ClickableViewAccessibility")
    private fun initViews() {
        btn_ok.setOnClickListener(this)
        edit_ll.setOnClickListener(this)
        edit_content.setOnClickListener(this)
        btnGifClose.setOnClickListener(this)
        btnEmoji.setOnClickListener(this)
        btnBackspace.setOnClickListener(this)
        edit_content.setOnFocusChangeListener { _, hasFocus ->
            if (hasFocus && ll_emoji.visibility == VISIBLE) {
                ll_emoji.visibility = GONE
            }
        }
        // An empty hintText falls back to the comment_sub_hint string.
        if (!TextUtils.isEmpty(hintText)) {
            edit_content.hint = hintText
        } else {
            edit_content.hint = context.resources.getString(R.string.comment_sub_hint)
        }
        EmojiConfigInstance.getInstance().getConfig()?.data?.run {
            // The emoji button, pager and tabs are set up only when the config offers classic
            // emoji (has_emoji == 1) or at least one animoji group. A null config or data skips
            // this block entirely.
            if (has_emoji == 1 || !animoji.isNullOrEmpty()) {   // 表情包
                btnEmoji.visibility = VISIBLE
                if (emojiEnabled) {
                    ll_emoji.visibility = VISIBLE
                }
                if (has_emoji == 1) {
                    btnBackspace.visibility = VISIBLE
                }
                setupEmojiPager()
                setupEmojiTabs(this)
            }
        }
        // The watcher is added before the draft is restored, so appending the draft runs it and
        // recolours the send button.
        edit_content.addTextChangedListener(textWatcher)
        if (!TextUtils.isEmpty(CommentDialogV2.content)) { // 恢复缓存的输入内容
            // The draft goes through EmojiConversionUtilsV2.parseEmoji before being appended to
            // the empty field.
            edit_content.append(EmojiConversionUtilsV2.parseEmoji(context, CommentDialogV2.content))
        }
    }

    /**
     * emoji表情下弹出软键盘
     */
    private fun showSoftKeyboard() {
        // Focusability has to be restored first, because a view that is not focusable refuses
        // requestFocus.
        edit_content.isFocusable = true
        edit_content.isFocusableInTouchMode = true
        edit_content.requestFocus()
        edit_content.requestFocusFromTouch()
        val imm = context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        // SHOW_IMPLICIT requests the keyboard as an implicit show rather than a forced one.
        imm.showSoftInput(edit_content, InputMethodManager.SHOW_IMPLICIT)
    }

    override fun onEmojiClick(emoji: EmojiEntry) {
        // Entries without a tag are ignored. The tag and resource id build a span that is appended
        // at the end of the text, not at the cursor.
        if (!TextUtils.isEmpty(emoji.getTag())) {
            val position = emoji.getTag()
            val emojiChar = emoji.getResId()
            val emojiSpan = EmojiConversionUtilsV2.createEmojiSpan(context, emojiChar, position)
            edit_content.append(emojiSpan)
        }
    }

    override fun onGifClick(pic: String, gif: String) {
        // Choosing a GIF replaces any earlier one, since only a single gifUrl is kept.
        gifUrl = gif
        gif_fl.visibility = VISIBLE
        CommonTools.loadImage(context, gif, iv_gif)
        refreshSubmitButton()
    }
}

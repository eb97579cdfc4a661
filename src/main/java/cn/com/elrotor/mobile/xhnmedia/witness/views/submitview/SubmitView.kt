/*
 * A floating entry point for submitting a witness video. It inflates a layout with two image
 * buttons, a show one and a hide one. Tapping either button asks for storage, microphone and
 * camera permissions, and only after they are granted does it route to "/video/witness/submit".
 * The state field tracks which button is on screen; showHideButton and showShowButton swap them
 * with scale animations and ignore calls that ask for the one already shown. The three
 * constructors repeat the same setup, and each ends with loadAnimations, which must run before
 * either swap method.
 */
package cn.com.elrotor.mobile.xhnmedia.witness.views.submitview

import android.Manifest.permission.CAMERA
import android.Manifest.permission.RECORD_AUDIO
import android.Manifest.permission.WRITE_EXTERNAL_STORAGE
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import android.widget.FrameLayout
import android.widget.ImageView
import cn.com.elrotor.mobile.common.utils.DexterExt
import cn.com.elrotor.mobile.xhnmedia.R
import com.alibaba.android.arouter.launcher.ARouter

class SubmitView : FrameLayout{
    /**
     * 1 show状态;0 hide状态
     */
    private var state = 1
    /**
     * Used when the view is created from code. The layout is inflated with attachToRoot false and
     * then added once with addView.
     */
    constructor(context:Context):super(context){
        (getContext()?.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater).apply {
            addView(inflate(R.layout.item_witness_submit_view,this@SubmitView,false))
        }
        // Navigation happens only from onGranted, so a tap leads nowhere until all three
        // permissions are granted.
        findViewById<ImageView>(R.id.witness_submit_show).setOnClickListener(View.OnClickListener {
            DexterExt.requestPermissions(getContext(), DexterExt.toPermissionCollection(WRITE_EXTERNAL_STORAGE, RECORD_AUDIO, CAMERA), object : DexterExt.CheckPermissionCallback() {
                override fun onGranted() {
                    ARouter.getInstance().build("/video/witness/submit").navigation()
                }
            })
        })
        // The hide button leads to the same submit route as the show button.
        findViewById<ImageView>(R.id.witness_submit_hide).setOnClickListener(View.OnClickListener {
            DexterExt.requestPermissions(getContext(), DexterExt.toPermissionCollection(WRITE_EXTERNAL_STORAGE, RECORD_AUDIO, CAMERA), object : DexterExt.CheckPermissionCallback() {
                override fun onGranted() {
                    ARouter.getInstance().build("/video/witness/submit").navigation()
                }
            })
        })
        loadAnimations()
    }
    /**
     * Used when the view is inflated from XML; it runs the same setup as the one-argument
     * constructor.
     */
    constructor(context: Context,attr:AttributeSet?):super(context,attr){
        (getContext()?.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater).apply {
            addView(inflate(R.layout.item_witness_submit_view,this@SubmitView,false))
        }
        findViewById<ImageView>(R.id.witness_submit_show).setOnClickListener(View.OnClickListener {
            DexterExt.requestPermissions(getContext(), DexterExt.toPermissionCollection(WRITE_EXTERNAL_STORAGE, RECORD_AUDIO, CAMERA), object : DexterExt.CheckPermissionCallback() {
                override fun onGranted() {
                    ARouter.getInstance().build("/video/witness/submit").navigation()
                }
            })
        })
        findViewById<ImageView>(R.id.witness_submit_hide).setOnClickListener(View.OnClickListener {
            DexterExt.requestPermissions(getContext(), DexterExt.toPermissionCollection(WRITE_EXTERNAL_STORAGE, RECORD_AUDIO, CAMERA), object : DexterExt.CheckPermissionCallback() {
                override fun onGranted() {
                    ARouter.getInstance().build("/video/witness/submit").navigation()
                }
            })
        })
        loadAnimations()
    }
    /**
     * Same setup, with a default style attribute added.
     */
    constructor(context: Context,attr:AttributeSet?,defStyle:Int):super(context,attr,defStyle){
        (getContext()?.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater).apply {
            addView(inflate(R.layout.item_witness_submit_view,this@SubmitView,false))
        }
        findViewById<ImageView>(R.id.witness_submit_show).setOnClickListener(View.OnClickListener {
            DexterExt.requestPermissions(getContext(), DexterExt.toPermissionCollection(WRITE_EXTERNAL_STORAGE, RECORD_AUDIO, CAMERA), object : DexterExt.CheckPermissionCallback() {
                override fun onGranted() {
                    ARouter.getInstance().build("/video/witness/submit").navigation()
                }
            })
        })
        findViewById<ImageView>(R.id.witness_submit_hide).setOnClickListener(View.OnClickListener {
            DexterExt.requestPermissions(getContext(), DexterExt.toPermissionCollection(WRITE_EXTERNAL_STORAGE, RECORD_AUDIO, CAMERA), object : DexterExt.CheckPermissionCallback() {
                override fun onGranted() {
                    ARouter.getInstance().build("/video/witness/submit").navigation()
                }
            })
        })
        loadAnimations()
    }

    /**
     * Both are set by loadAnimations at the end of every constructor and shared by the two
     * buttons, so one animation object can run on either button.
     */
    private lateinit var showAnimation:Animation
    private lateinit var hideAnimation:Animation

    private fun loadAnimations() {
        showAnimation = AnimationUtils.loadAnimation(getContext(), R.anim.witness_scale_animation_show)
        hideAnimation = AnimationUtils.loadAnimation(getContext(), R.anim.witness_scale_animation_hide)
    }

    /**
     * Swaps to the hide button: it scales in and becomes visible, while the show button scales out
     * and is removed from layout with GONE. This moves state from 1 to 0, and a call made while
     * state is 0 is ignored.
     */
    fun showHideButton() {
        if(state == 1){
            state = 0
            findViewById<ImageView>(R.id.witness_submit_hide).startAnimation(showAnimation)
            findViewById<ImageView>(R.id.witness_submit_hide).setVisibility(View.VISIBLE)
            findViewById<ImageView>(R.id.witness_submit_show).startAnimation(hideAnimation)
            findViewById<ImageView>(R.id.witness_submit_show).setVisibility(View.GONE)
        }
    }

    /**
     * Reverses showHideButton, moving state from 0 back to 1. Because state starts at 1, a call
     * before any showHideButton does nothing.
     */
    fun showShowButton() {
        if(state == 0){
            state = 1
            findViewById<ImageView>(R.id.witness_submit_show).startAnimation(showAnimation)
            findViewById<ImageView>(R.id.witness_submit_show).setVisibility(View.VISIBLE)
            findViewById<ImageView>(R.id.witness_submit_hide).startAnimation(hideAnimation)
            findViewById<ImageView>(R.id.witness_submit_hide).setVisibility(View.GONE)
        }
    }

}

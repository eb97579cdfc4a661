/*
 * Passes the pic and gif strings of a tapped GIF to the receiver.
 */
package cn.com.elrotor.mobile.common.views

/**
 * gif点击回调
 */
interface GifClickCallBack {
    fun onGifClick(pic:String,gif:String)
}

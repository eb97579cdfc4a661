/*
 * Holds one welcome-page video as mutable properties. getVideoLength parses the duration text and
 * falls back to 0.0.
 */
package cn.com.elrotor.mobile.common.basicdata.welcome.bean

import cn.com.elrotor.mobile.common.utils.NotProguard

/**
 * 欢迎页面视频展示Bean
 */
@NotProguard
class WelcomeVideo {
    var isad:Int=0
    var coverUrl:String=""//封面url
    var muted:Int=0
    var videoUrl:String=""//视频播放路径
    var videotype:String=""//视频类型
    var videoname:String=""//视频名称
    var videosize:Int=0//视频大小
    var videoduration:String="0"//视频时长
    var id:String = ""

    fun getVideoLength( ) : Double{
      try {
          // "12.5" gives 12.5; "" or "abc" gives 0.0.
          return videoduration!!.toDouble()
      } catch (e:Exception) {
          return 0.0
      }
    }
}

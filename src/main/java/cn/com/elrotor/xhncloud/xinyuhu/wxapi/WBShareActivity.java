/*
 * Empty subclass of the Umeng Weibo share callback activity; it inherits all of its behavior.
 */
package cn.com.elrotor.xhncloud.xinyuhu.wxapi;

import com.umeng.socialize.media.WBShareCallBackActivity;

public class WBShareActivity extends WBShareCallBackActivity {
}

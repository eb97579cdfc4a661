/*
 * An event carrying an integer status code for a share result.
 */
package cn.com.elrotor.mobile.common.rxbusevent;

//分享的结果
public class ShareResultEvent {
    public int result = 0;

    public ShareResultEvent(int status) {
        this.result = status;
    }


}

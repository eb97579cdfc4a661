/*
 * An event with a poster type code, 0 by default, and an optional poster URL.
 */
package cn.com.elrotor.mobile.common.rxbusevent;

public class SharePosterEvent {
    public int posterType = 0;
    public String posterUrl;

    public SharePosterEvent() {

    }

    public SharePosterEvent(int type) {
        this.posterType = type;
    }


}

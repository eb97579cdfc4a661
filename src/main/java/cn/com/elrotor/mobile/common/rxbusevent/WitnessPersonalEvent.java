/*
 * Bundles the user of a witness item (uid, nickname, photo and a vip flag), all set once by the
 * constructor and kept in private fields that callers read through getters.
 */
package cn.com.elrotor.mobile.common.rxbusevent;

/**
 * Carries the user of the witness item shown, for the personal home page.
 */
public class WitnessPersonalEvent {
    /**
     * Identifies the user whose personal page is wanted; it is passed through unchanged, null
     * included.
     */
    private String uid;

    private String nickname;

    private String photo;

    private boolean isVip;

    public WitnessPersonalEvent(String uid, String nickname, String photo, boolean isVip) {
        this.uid = uid;
        this.nickname = nickname;
        this.photo = photo;
        this.isVip = isVip;
    }

    public String getUid() {
        return uid;
    }

    public String getNickname() {
        return nickname;
    }

    public String getPhoto() {
        return photo;
    }
}

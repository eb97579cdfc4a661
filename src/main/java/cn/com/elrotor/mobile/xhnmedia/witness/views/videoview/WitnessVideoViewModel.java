/*
 * Copies the display fields out of a Witness once, at construction. The like count sits in an
 * observable field so that bound views follow refreshStatus.
 */
package cn.com.elrotor.mobile.xhnmedia.witness.views.videoview;

import android.text.TextUtils;

import androidx.databinding.ObservableField;

import cn.com.elrotor.mobile.base.customview.BaseViewModel;
import cn.com.elrotor.mobile.common.beans.Witness;

/**
 * One witness video card of the lists: cover, title, author, time, text and the like count.
 */
public class WitnessVideoViewModel extends BaseViewModel {
    public Witness witness;
    public String coverUrl;
    public String nickName;
    public String createTime;
    public String description;
    public boolean displayPlayIcon;
    public boolean displayLiveIcon;
    public ObservableField<Integer> count = new ObservableField<>(0);

    public WitnessVideoViewModel(Witness witness) {
        this.witness = witness;
        title = witness.title;
        coverUrl = witness.picture;
        // The cover goes to both coverUrl and the inherited imageUrl.
        imageUrl = witness.picture;
        nickName = witness.username;
        createTime = witness.addtime;
        description = witness.content;
        // The play icon shows only when the video field is non-empty.
        displayPlayIcon = !TextUtils.isEmpty(witness.video);
        refreshStatus();
    }

    /**
     * Shows the video's like count as it stands now (the detail page may have changed it).
     */
    public void refreshStatus() {
        int upvote = 0;
        try {
            // Example: "12" shows 12; null, "" or "abc" throw NumberFormatException and show 0.
            upvote = Integer.parseInt(witness.upvote);
        } catch (NumberFormatException e) {
            // no count yet
        }
        count.set(upvote);
    }
}

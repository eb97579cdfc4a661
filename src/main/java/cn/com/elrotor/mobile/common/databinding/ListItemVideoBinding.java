/*
 * Maps the views of the video list row into typed fields once, when the binding is built.
 * mapBindings walks the inflated row and puts each view whose id is in sViewsWithIds into the
 * bindings array at its slot. The constructors then cast those slots into videoContainer and into
 * the fields of VideoItem. The layout binds no variables, so the ViewDataBinding hooks at the end
 * have nothing to do.
 */
package cn.com.elrotor.mobile.common.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import cn.com.elrotor.mobile.common.R;

/**
 * Binding of list_item_video (news list video row), by id: the container the player is added to
 * and, in videoItem, the cover row under it; VideoView fills them.
 */
public class ListItemVideoBinding extends ViewDataBinding {
    /**
     * Id-to-slot table read by mapBindings. A view whose id is not listed gets no slot, and each
     * slot number must match the index the constructors read.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.video_container, 1);
        sViewsWithIds.put(R.id.root, 2);
        sViewsWithIds.put(R.id.video_cover_image, 3);
        sViewsWithIds.put(R.id.btn_play, 4);
        sViewsWithIds.put(R.id.video_title_text, 5);
        sViewsWithIds.put(R.id.video_duration_text, 6);
        sViewsWithIds.put(R.id.video_label_view, 7);
        sViewsWithIds.put(R.id.video_comment_view, 8);
        sViewsWithIds.put(R.id.video_source_view, 9);
        sViewsWithIds.put(R.id.btn_share, 10);
    }

    /**
     * The cover row: title, cover with play button and duration, label, comments, source, share.
     */
    public static class VideoItem {
        @NonNull
        public final LinearLayout rootLayout;
        @NonNull
        public final ImageView coverImage;
        @NonNull
        public final ImageView playButton;
        @NonNull
        public final TextView titleText;
        @NonNull
        public final TextView durationText;
        @NonNull
        public final TextView labelView;
        @NonNull
        public final TextView commentView;
        @NonNull
        public final TextView sourceView;
        @NonNull
        public final ImageView shareButton;

        /**
         * Reads slots 2 to 10 of the same array the outer binding filled. Each cast must match the
         * view type in the layout, or building the binding throws ClassCastException.
         */
        VideoItem(Object[] bindings) {
            this.rootLayout = (LinearLayout) bindings[2];
            this.coverImage = (ImageView) bindings[3];
            this.playButton = (ImageView) bindings[4];
            this.titleText = (TextView) bindings[5];
            this.durationText = (TextView) bindings[6];
            this.labelView = (TextView) bindings[7];
            this.commentView = (TextView) bindings[8];
            this.sourceView = (TextView) bindings[9];
            this.shareButton = (ImageView) bindings[10];
        }
    }

    @NonNull
    public final FrameLayout videoContainer;
    @NonNull
    public final VideoItem videoItem;

    public ListItemVideoBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 11 is the array size: slots 1 to 10 from the table above, plus slot 0, which the table
        // never assigns.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, null, sViewsWithIds));
    }

    private ListItemVideoBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes zero local fields, because the row observes nothing.
        super(bindingComponent, root, 0);
        this.videoContainer = (FrameLayout) bindings[1];
        this.videoItem = new VideoItem(bindings);
        ((View) bindings[0]).setTag(null);
        // Tags the root with this binding, so the binding can later be found again from the view.
        setRootTag(root);
    }

    @Override
    public void invalidateAll() {
    }

    @Override
    public boolean hasPendingBindings() {
        return false;
    }

    /**
     * No variables exist, so every id is refused with false.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
    }
}

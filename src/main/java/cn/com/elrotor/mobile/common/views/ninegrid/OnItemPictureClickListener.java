package cn.com.elrotor.mobile.common.views.ninegrid;

import android.widget.ImageView;

import java.util.List;

/**
 * Told when a picture of a CommentNineGridLayout is tapped.
 */
public interface OnItemPictureClickListener {

    /**
     * @param itemPostion the list row the grid belongs to (-1 when not known)
     * @param index       the tapped picture's position in urlList
     */
    void onItemPictureClick(int itemPostion, int index, String url, List<String> urlList, ImageView imageView);
}

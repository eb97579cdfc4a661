/*
 * Builds a grid of square pictures from a list of URLs, three per row, each row a horizontal
 * LinearLayout stacked inside this vertical one. setIsShowAll, setSpacing and setListener only
 * store values, and setUrlList reads them, so isShowAll and spacing must be set before it and
 * change nothing until its next call. Each picture is loaded through CommonTools and reports a tap
 * with its index into urlList.
 */
package cn.com.elrotor.mobile.common.views.ninegrid;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.LinearLayout;

import cn.com.elrotor.mobile.common.utils.CommonTools;

import java.util.ArrayList;
import java.util.List;

/**
 * The pictures of a comment, three to a row; at most nine unless setIsShowAll(true).
 */
public class CommentNineGridLayout extends LinearLayout {
    private static final int COLUMNS = 3;
    private static final int MAX_COUNT = 9;

    /**
     * Copy of the last list passed to setUrlList; the tap handlers read from it when a picture is
     * tapped.
     */
    private final List<String> urlList = new ArrayList<>();
    private boolean isShowAll = false;
    private int spacing = 5;
    private OnItemPictureClickListener listener;

    public CommentNineGridLayout(Context context) {
        this(context, null);
    }

    public CommentNineGridLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
    }

    public void setListener(OnItemPictureClickListener listener) {
        this.listener = listener;
    }

    public void setIsShowAll(boolean isShowAll) {
        this.isShowAll = isShowAll;
    }

    /**
     * @param spacing the gap between pictures, in dp
     */
    public void setSpacing(int spacing) {
        this.spacing = spacing;
    }

    public void setUrlList(List<String> urls) {
        urlList.clear();
        if (urls != null) {
            urlList.addAll(urls);
        }
        removeAllViews();
        // Capped at MAX_COUNT unless isShowAll: with 12 URLs and isShowAll false, 9 pictures are
        // shown in 3 rows.
        int count = isShowAll ? urlList.size() : Math.min(urlList.size(), MAX_COUNT);
        // dp to px: at density 2 a spacing of 5 gives a 10 px gap, and each picture is 192 px
        // square.
        int gap = (int) (spacing * getResources().getDisplayMetrics().density);
        int size = (int) (96 * getResources().getDisplayMetrics().density);
        LinearLayout row = null;
        for (int i = 0; i < count; i++) {
            // A new row starts at indexes 0, 3, 6 and so on; with 5 URLs, row one holds 0 to 2 and
            // row two holds 3 and 4. Only rows after the first get the gap above them, and only
            // the second and third pictures of a row get the gap to their left.
            if (i % COLUMNS == 0) {
                row = new LinearLayout(getContext());
                LayoutParams rowParams = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
                rowParams.topMargin = i == 0 ? 0 : gap;
                addView(row, rowParams);
            }
            final int index = i;
            final ImageView imageView = new ImageView(getContext());
            imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
            LayoutParams params = new LayoutParams(size, size);
            params.leftMargin = i % COLUMNS == 0 ? 0 : gap;
            row.addView(imageView, params);
            CommonTools.loadImage(getContext(), urlList.get(i), imageView);
            imageView.setOnClickListener(v -> {
                if (listener != null) {
                    // itemPostion is always -1 here because the grid has no list row of its own.
                    listener.onItemPictureClick(-1, index, urlList.get(index), urlList, imageView);
                }
            });
        }
    }
}

/*
 * Draws sticky section headers over a RecyclerView whose items are grouped by text tags supplied
 * by an OnTagListener. getItemOffsets leaves headerHeight of space above the first item and above
 * each item that starts a tag. onDrawOver paints a header into that space for the first visible
 * item of each tag run. The topmost header stays pinned at the top of the list until an item with
 * the next tag pushes it upward.
 */
package cn.com.elrotor.mobile.xhnnews.newslist.adapter;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import cn.com.elrotor.mobile.base.application.BaseApplication;
import cn.com.elrotor.mobile.xhnnews.R;

public class StickyItemDecoration extends RecyclerView.ItemDecoration {
    private OnTagListener listener;

    /**
     * The paints are set up once here and reused on every draw. Their text sizes come from
     * dimension resources read through the application instance.
     */
    public StickyItemDecoration(OnTagListener listener) {
        this.listener = listener;

        backgroundPaint = new Paint();
        backgroundPaint.setAntiAlias(true);
        backgroundPaint.setColor(Color.parseColor("#F5F5F5"));

        dividerPaint = new Paint();
        dividerPaint.setAntiAlias(true);
        dividerPaint.setColor(Color.parseColor("#E2E2E2"));
        dividerPaint.setStrokeWidth(1);

        textPaint = new Paint();
        textPaint.setAntiAlias(true);
        textPaint.setColor(Color.parseColor("#000000"));
        textPaint.setTextSize(BaseApplication.INSTANCE.getResources().getDimension(R.dimen.x11));

        tagPaint = new Paint();
        tagPaint.setAntiAlias(true);
        tagPaint.setColor(Color.parseColor("#E12F36"));
        tagPaint.setTextSize(BaseApplication.INSTANCE.getResources().getDimension(R.dimen.x15));
    }

    /**
     * Height of one header band. The item offsets and the drawing both use it, so the drawn band
     * fills exactly the reserved gap.
     */
    private int headerHeight = (int) BaseApplication.INSTANCE.getResources().getDimension(R.dimen.x25);

    private final Paint backgroundPaint, dividerPaint, textPaint,tagPaint;

    public static int measureText(Paint paint, String text) {
        // Sums each character's width rounded up, so the total can be larger than the paint's own
        // measure. Widths 3.2 and 4.1 give 4 + 5 = 9. Null or empty text gives 0.
        int w = 0;
        if (text != null && text.length() > 0) {
            int len = text.length();
            float[] widths = new float[len];
            paint.getTextWidths(text, widths);
            for (int i = 0; i < len; i++) {
                w += (int) Math.ceil(widths[i]);
            }
        }
        return w;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        super.getItemOffsets(outRect, view, parent, state);
        int position = parent.getChildAdapterPosition(view);
        // Position 0 always gets a header gap, whether or not the listener marks it as a tag
        // start.
        if (position == 0 || listener.isTagStart(position)) {
            outRect.top = headerHeight;
        }
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        super.onDraw(c, parent, state);

    }

    @Override
    public void onDrawOver(Canvas c, RecyclerView parent, RecyclerView.State state) {
        super.onDrawOver(c, parent, state);

        // Total number of items in the adapter. It keeps the look-ahead at position + 1 in range.
        int count = state.getItemCount();

        int childCount = parent.getChildCount();
        int parentLeft = parent.getLeft() + parent.getPaddingLeft();
        int parentRight = parent.getRight() + parent.getPaddingRight();

        String prevTag = null;

        for (int index = 0; index < childCount; index++) {
            View view = parent.getChildAt(index);
            int left = view.getLeft() + view.getPaddingLeft();
            int position = parent.getChildAdapterPosition(view);

            String tag = listener.getTag(position);

            // Only the first visible child in each run of equal tags draws a header; later
            // children with the same tag are skipped.
            if (!TextUtils.equals(prevTag, tag)) {
                prevTag = tag;
                int bottom = view.getBottom();
                // Clamping to headerHeight pins the header of a group whose first item has
                // scrolled above the top of the list.
                int headerBottom = Math.max(headerHeight, view.getTop());

                // When the next item has a different tag and this item's bottom has risen above
                // the pinned header bottom, the header follows that bottom upward. Example: with
                // headerHeight 25, view top -40 and bottom 10, headerBottom is max(25, -40) = 25.
                // Then 10 < 25 sets it to 10, so the band spans -15 to 10.
                if (position + 1 < count) {
                    String nextTag = listener.getTag(position + 1);
                    if (!TextUtils.equals(prevTag, nextTag) && bottom < headerBottom) {
                        //标签将要推出屏幕
                        headerBottom = bottom;
                    }
                }
                c.drawRect(parentLeft, headerBottom - headerHeight, parentRight, headerBottom, backgroundPaint);
                c.drawLine(parentLeft, headerBottom - headerHeight, parentRight, headerBottom - headerHeight, dividerPaint);

                Paint.FontMetrics fontMetrics = textPaint.getFontMetrics();

                // Centres the text line inside the band. With headerHeight 25 and a font top of
                // -10 and bottom of 3, the text is 13 tall and the margin is (25 - 13) / 2 = 6.
                // The baseline then sits 6 + 3 = 9 above headerBottom.
                float y = headerBottom - (headerHeight - (fontMetrics.bottom - fontMetrics.top)) / 2 - fontMetrics.bottom;

                c.drawText(tag.toUpperCase(), (int) BaseApplication.INSTANCE.getResources().getDimension(R.dimen.x22) + left, y, textPaint);
                // The degree mark starts right after the upper-cased tag, measured with textPaint,
                // and is drawn 5 px lower in the tag colour.
                c.drawText("°", (int) BaseApplication.INSTANCE.getResources().getDimension(R.dimen.x22) + left + measureText(textPaint,tag.toUpperCase()), y + 5, tagPaint);

            }
        }

    }

    /**
     * isTagStart decides where space is reserved and getTag decides where headers are drawn, so
     * the two must agree or headers overlap item content. getTag must return non-null for visible
     * positions, because the tag is upper-cased before it is drawn.
     */
    public interface OnTagListener {
        /**
         * 判断是否为开始项
         *
         * @param position
         * @return
         */
        boolean isTagStart(int position);

        /**
         * 获取标签名
         *
         * @param position
         * @return
         */
        String getTag(int position);
    }
}

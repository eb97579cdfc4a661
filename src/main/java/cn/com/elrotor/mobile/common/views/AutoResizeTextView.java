/*
 * Shrinks the text of a TextView to the largest pixel size that fits its content area, searching
 * between a minimum and the size the caller asked for. Each change that can affect fit (text,
 * typeface, requested size, line limits, caps, minimum size) calls resizeText, which records the
 * available width and height and passes them to applyBestSize. That method binary-searches sizes
 * with sizeTester, which lays the text out off screen in textPaint, and applies the result through
 * the superclass setter. The requested size lives in targetTextSize, apart from the size actually
 * shown.
 */
package cn.com.elrotor.mobile.common.views;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.RectF;
import android.graphics.Typeface;
import android.os.Build;
import android.text.Layout;
import android.text.StaticLayout;
import android.text.TextPaint;
import android.text.method.TransformationMethod;
import android.util.AttributeSet;
import android.util.TypedValue;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * Text view that auto adjusts text size to fit within the view.
 * 通过二分查找在最小字号与目标字号之间选出能完整显示文字的最大字号
 */
public class AutoResizeTextView extends AppCompatTextView {

    private static final int NO_LINE_LIMIT = -1;

	// Minimum text size for this text view
    private float minTextSize;
    
    // Off screen paint canvas, not to be drawn
    private TextPaint textPaint;
    
    // Bounding box for the text
    private final RectF textBounds = new RectF();

    // Target Text size
    private float targetTextSize;
    
    /**
     * Kept here because getMaxLines is overridden to return it; -1 means no limit and 1 selects
     * the single-line measurement.
     */
    private int maxLines;
    
    private float lineSpacingMultiplier = 1.0f;
    private float lineSpacingExtra = 0.0f;
    
	/**
	 * Content width in pixels from the last resizeText; the StaticLayout in testSize wraps at this
	 * width.
	 */
	private int viewWidth;
	/**
	 * Overridden methods called from the superclass constructor run before this constructor's body
	 * has set textPaint and the sizes, so resizeText does nothing until this is true.
	 */
	private boolean initialized = false;

    public AutoResizeTextView(final Context context) {
        this(context, null, android.R.attr.textViewStyle);
    }

    public AutoResizeTextView(final Context context, final AttributeSet attrs) {
        this(context, attrs, android.R.attr.textViewStyle);
    }

    public AutoResizeTextView(final Context context, final AttributeSet attrs, final int defStyle) {
        super(context, attrs, defStyle);
        lineSpacingMultiplier = getLineSpacingMultiplier();
        lineSpacingExtra = getLineSpacingExtra();
        
        // A limit already set through the overrides during superclass construction is kept,
        // because the field has no initializer; only an unset 0 becomes the no-limit value.
        if (maxLines == 0) {
            maxLines = -1; // no max line by default
        }

        //默认值：解决最小值为0情况
        this.minTextSize = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 12, this.getResources().getDisplayMetrics());
        // The size currently on the paint, in pixels, becomes the upper bound for the search.
        this.targetTextSize = this.getTextSize();
        textPaint = new TextPaint(this.getPaint());
        
        initialized = true;
    }

	@Override
    public void setTypeface(final Typeface tf) {
        super.setTypeface(tf);
        resizeText();
    }
    
    @Override
    protected void onTextChanged(final CharSequence text, final int start, 
    		final int before, final int after) {
        super.onTextChanged(text, start, before, after);
        resizeText();
    }
    
    @Override
    protected void onSizeChanged(final int w, final int h, 
    		final int oldw, final int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        if(w != oldw || h != oldh){
        	resizeText();
        }
    }
    
    private void resizeText() {
        // 构造完成前不计算
        if(!initialized) return;

    	int newMinTextSize = (int)this.minTextSize;
    	int heightLimit =  getMeasuredHeight() - getCompoundPaddingBottom() - getCompoundPaddingTop();
    	viewWidth = getMeasuredWidth() - getCompoundPaddingLeft() - getCompoundPaddingRight();
    	
      // Before the first measure the width is 0, so the search waits for onSizeChanged.
      if (viewWidth <= 0) return;
        
        textPaint = new TextPaint(this.getPaint());
        // left and top stay 0, so the rectangle spans the content box that measured text must fit
        // inside.
        textBounds.right = viewWidth;

        textBounds.bottom = heightLimit;

        applyBestSize(newMinTextSize);
    }

	/*
	 * Binary search of maximum valid font size
	 */
    private int binarySearchSize(final int start, final int end, final SizeTester sizeTester, final RectF availableSpace) {
        // Sizes below lo have fit and sizes above hi have not; hi starts at end - 1, so end itself
        // is never tried. Example with start 12, end 30, where sizes up to 24 fit: mid 20 fits (lo
        // 21), 25 fails (hi 24), 22 fits (lo 23), 23 fits (lo 24), 24 fits (lastBest 24, lo 25),
        // and 24 is returned. If start is not below end, the loop never runs and start is
        // returned.
        int lastBest = start;
        int lo = start;
        int hi = end - 1;
        int mid = 0;
        while(lo <= hi) {
            mid = (lo + hi) >>>1; 
            int midValCmp = sizeTester.testSize(mid, availableSpace);
            if(midValCmp < 0) {
            	int tmp = mid+1;
                lastBest = lo;
                lo = tmp;
            } else if(midValCmp > 0) {
            	int tmp = mid-1;
                lastBest = tmp;
                hi = tmp;
            } else {
            	lastBest = mid;
                break;
            }
        }
        return lastBest; 
    }
    
    private void applyBestSize(int startSize) {
    	// Calling super.setTextSize in pixels bypasses this class's override, so targetTextSize
    	// keeps the requested value and no further resize is triggered.
    	float size = binarySearchSize(startSize, (int)targetTextSize, sizeTester, textBounds);
    	super.setTextSize(TypedValue.COMPLEX_UNIT_PX, size);
    }
    
    /**
     * A line may end only after a space or a hyphen.
     */
    public boolean isBreakChar(char preChar, char checkChar) {
        return preChar == ' ' || preChar == '-';
    }

    private interface SizeTester {

        /**
         * Callback to test the size of the text with specified size.
         *
         * @param suggestedSize   Size of the text.
         * @param availableSpace  The available space in the content area of the text.
         * @return -1 if the text fits (a larger size may be tried), 1 if it does not fit.
         */
        int testSize(int suggestedSize, RectF availableSpace);
    }

    private final SizeTester sizeTester = new SizeTester() {
        final RectF textBounds = new RectF();

        @TargetApi(Build.VERSION_CODES.JELLY_BEAN)
        @Override
        public int testSize(final int suggestedSize, final RectF availableSpace) {
            textPaint.setTextSize(suggestedSize);
            // The transformation, such as all caps, is applied so the measured text matches what
            // is drawn.
            TransformationMethod transformationMethod = AutoResizeTextView.this.getTransformationMethod();
            String text;
            if (transformationMethod != null) {
                text = transformationMethod.getTransformation(AutoResizeTextView.this.getText(), AutoResizeTextView.this).toString();
            } else {
                text = AutoResizeTextView.this.getText().toString();
            }

            boolean singleline = AutoResizeTextView.this.getMaxLines() == 1;
            // A single line is measured as one unwrapped run, using font spacing for the height
            // and the full text width for the width.
            if(singleline){
                textBounds.bottom = textPaint.getFontSpacing();
                textBounds.right = textPaint.measureText(text);
            }else{
                StaticLayout layout = new StaticLayout(text, textPaint, (int)viewWidth, Layout.Alignment.ALIGN_NORMAL, lineSpacingMultiplier, lineSpacingExtra, true);

                if (AutoResizeTextView.this.getMaxLines() != -1) {
                    // More lines than the limit rejects this size outright.
                    if (layout.getLineCount() > AutoResizeTextView.this.getMaxLines()) {
                        return 1;
                    }
                }

                textBounds.bottom = layout.getHeight();

                // 检查每行的断行位置，并取各行最大宽度作为文字宽度
                int line = layout.getLineCount();
                int length = -1;
                for (int i = 0; i < line; i++) {
                    int rE = layout.getLineEnd(i); //当前行末尾索引
                    // Every line but the last must end after a space or hyphen; a word split
                    // across lines, such as "auto" ending one line and "resize" starting the next,
                    // rejects the size, so text without such characters passes only if it fits on
                    // one line.
                    if (i < line - 1 && rE > 0 ) {
                        char pre = text.charAt(rE - 1); //行尾字符
                        char check = text.charAt(rE);   //下一行第一个字
                        boolean noBreak = !isBreakChar(pre, check);
                        if (noBreak) {
                            return 1;
                        }
                    }

                    // The widest line becomes the text width.
                    if (length < layout.getLineRight(i) - layout.getLineLeft(i)) {
                        length = (int) layout.getLineRight(i) - (int) layout.getLineLeft(i);
                    }

                }

                textBounds.right = length;
            }

            textBounds.offsetTo(0, 0);
            // A result of -1 (fits) lets the search try larger sizes, and 1 makes it try smaller
            // ones.
            if (availableSpace.contains(textBounds)) {
                return -1;
            } else {
                return 1;
            }

        }
    };

    @Override
    public int getMaxLines() {
        return maxLines;
    }

    @Override
    public void setMaxLines(final int maxlines) {
        super.setMaxLines(maxlines);
        this.maxLines = maxlines;
        resizeText();
    }

    @Override
    public void setSingleLine() {
        super.setSingleLine();
        maxLines = 1;
        resizeText();
    }

    @Override
    public void setSingleLine(final boolean singleLine) {
        super.setSingleLine(singleLine);
        if(singleLine){
            maxLines = 1;
        }else{
            maxLines = -1;
        }
        resizeText();
    }

    @Override
    public void setLines(final int lines) {
        super.setLines(lines);
        maxLines = lines;
        resizeText();
    }
    
    @Override
    public void setTextSize(final float size) {
        // The value is taken in sp, as TextView does; the displayed size changes only through
        // applyBestSize.
        setTextSize(TypedValue.COMPLEX_UNIT_SP, size);
    }
    
    @Override
    public void setTextSize(final int unit, final float size) {
    	// 按单位换算为像素
    	Context c = getContext();
    	Resources r;    	
    	if (c == null) {
    		r = Resources.getSystem();
    	} else {
    		r = c.getResources();
    	}
    	
    	// For example, 20 sp at density 2 with font scale 1 gives 40 px as the new upper bound.
    	targetTextSize = TypedValue.applyDimension(unit, size, r.getDisplayMetrics());
    	resizeText();
    }

    @Override
    public void setAllCaps(boolean allCaps) {
        super.setAllCaps(allCaps);
        resizeText();
    }

    @Override
    public void setLineSpacing(final float add, final float mult) {
        super.setLineSpacing(add, mult);
        // The stored values take effect at the next resize; this setter does not resize by itself.
        lineSpacingMultiplier = mult;
        lineSpacingExtra = add;
    }
    
    public void setMinTextSize(final float minTextSize) {
    	// The value is treated as pixels and truncated to an int when the search starts.
    	this.minTextSize = minTextSize;
    	resizeText();
    }
}

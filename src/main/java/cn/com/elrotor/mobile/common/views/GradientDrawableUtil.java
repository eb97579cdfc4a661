/*
 * The three public methods all do their work through applyTagStyle. RoundedBackgroundSpan also
 * uses parseColor and parseColors, so the label view and the in-text tag read colour texts the
 * same way.
 */
package cn.com.elrotor.mobile.common.views;

import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import java.util.List;

/**
 * Tag labels of the list items: the text in its colour on a rounded background of one colour or
 * a left-to-right gradient; the label is gone when there is no text. Colours are "#RRGGBB" texts;
 * one that does not parse is left out.
 */
public class GradientDrawableUtil {

    public static void applyTagStyle(TextView textView, String text, String textColor, List<String> backgroundColors) {
        textView.setText(text);
        // Text and visibility are set before the colours; an empty text hides the label, but it is
        // still styled.
        textView.setVisibility(TextUtils.isEmpty(text) ? View.GONE : View.VISIBLE);
        Integer color = parseColor(textColor);
        // A missing or unparsable text colour leaves the view's current colour.
        if (color != null) {
            textView.setTextColor(color);
        }
        int[] colors = parseColors(backgroundColors);
        // With no valid background colour, the view's old background stays in place.
        if (colors.length == 0) {
            return;
        }
        // One colour gets a solid fill and two or more form the gradient. For example, ["#FF0000",
        // "bad", "#0000FF"] becomes red to blue with the bad entry dropped.
        GradientDrawable background = colors.length == 1
                ? new GradientDrawable()
                : new GradientDrawable(GradientDrawable.Orientation.LEFT_RIGHT, colors);
        if (colors.length == 1) {
            background.setColor(colors[0]);
        }
        // The corner radius is 2dp in pixels: density 3 gives 6px.
        background.setCornerRadius(textView.getResources().getDisplayMetrics().density * 2);
        textView.setBackground(background);
    }

    public static void setGradientTag(TextView textView, String text, String textColor, List<String> backgroundColors) {
        applyTagStyle(textView, text, textColor, backgroundColors);
    }

    public static void setGradientBackground(TextView textView, String text, String textColor, List<String> backgroundColors) {
        applyTagStyle(textView, text, textColor, backgroundColors);
    }

    /**
     * Color.parseColor throws IllegalArgumentException on a bad colour text; null tells callers to
     * leave that colour out.
     */
    static Integer parseColor(String color) {
        if (TextUtils.isEmpty(color)) {
            return null;
        }
        try {
            return Color.parseColor(color);
        } catch (IllegalArgumentException e) {
            return null;
        }
    }

    /**
     * Valid colours are packed in order into a temporary array, then copied into one of exact
     * length. Three inputs with one bad give a length of 2, and a null list gives an empty array.
     */
    static int[] parseColors(List<String> colors) {
        if (colors == null) {
            return new int[0];
        }
        int[] parsed = new int[colors.size()];
        int count = 0;
        for (String color : colors) {
            Integer value = parseColor(color);
            if (value != null) {
                parsed[count++] = value;
            }
        }
        int[] result = new int[count];
        System.arraycopy(parsed, 0, result, 0, count);
        return result;
    }
}

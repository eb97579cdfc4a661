/*
 * Provides static helpers that set a view's image, text or visibility from plain values. Images
 * load only when a url is given. Optional texts and comment counts hide their view when there is
 * nothing to show. Publish times are formatted by DateUtil unless a ready-made string is supplied.
 * Many methods are thin aliases that delegate to one shared implementation, so changing that
 * implementation changes every alias.
 */
package cn.com.elrotor.mobile.common.databinding;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import cn.com.elrotor.mobile.common.utils.CommonTools;
import cn.com.elrotor.mobile.common.utils.DateUtil;
import cn.com.elrotor.mobile.common.views.livestateview.LiveStateView;

/**
 * The binding helpers the generated *BindingImpl classes call: images by url, optional texts that
 * hide their view when empty, publish times (epoch seconds) and visibility flags.
 */
public class CommonBindingAdapters {

    /**
     * An empty url leaves the image the view has (e.g. from its layout).
     */
    public static void loadImage(ImageView imageView, String url) {
        if (!TextUtils.isEmpty(url)) {
            // Loads through CommonTools with the view's own context; how the image is fetched and
            // cached is decided there.
            CommonTools.loadImage(imageView.getContext(), url, imageView);
        }
    }

    /**
     * Behaves exactly as loadImage, including leaving the view alone for an empty or null url; the
     * next three methods do the same.
     */
    public static void loadImageUrl(ImageView imageView, String url) {
        loadImage(imageView, url);
    }

    public static void setImageUrl(ImageView imageView, String url) {
        loadImage(imageView, url);
    }

    public static void loadIcon(ImageView imageView, String url) {
        loadImage(imageView, url);
    }

    public static void displayImage(ImageView imageView, String url) {
        loadImage(imageView, url);
    }

    public static void bindText(TextView textView, String text) {
        // The text is set as given, with no change to visibility, unlike setOptionalText.
        textView.setText(text);
    }

    public static void setLabelText(TextView textView, String text) {
        textView.setText(text);
    }

    /**
     * The text, or the view gone when there is none.
     */
    public static void setOptionalText(TextView textView, String text) {
        // The text is set even when empty, so old text is cleared before the view is hidden. GONE,
        // not INVISIBLE, so the view gives up its layout space.
        textView.setText(text);
        textView.setVisibility(TextUtils.isEmpty(text) ? View.GONE : View.VISIBLE);
    }

    /**
     * The comment count, or the view gone when there is none (or it is "0").
     */
    public static void setCommentNumber(TextView textView, String number) {
        // For example, "12" shows "12" and stays visible, while "0", "" or null set the text to ""
        // and hide the view. Any other string, such as " 0", counts as having comments.
        boolean hasComments = !TextUtils.isEmpty(number) && !"0".equals(number);
        textView.setText(hasComments ? number : "");
        textView.setVisibility(hasComments ? View.VISIBLE : View.GONE);
    }

    public static void setCommentCountText(TextView textView, String number) {
        setCommentNumber(textView, number);
    }

    /**
     * The publish time as a smart date ("x分钟前", "昨天 10:00", ...), or the view gone when the
     * time is not set.
     */
    public static void setPublishTime(TextView textView, long publishTime) {
        // Whatever DateUtil.formatSmartTimestamp returns is treated as an optional text, so the
        // view hides only when that result is empty or null.
        setOptionalText(textView, DateUtil.formatSmartTimestamp(publishTime));
    }

    /**
     * publishTimeStr, when given, is shown as it is instead of the formatted time.
     */
    public static void setPublishTime(TextView textView, long publishTime, String publishTimeStr) {
        // For example, the string "刚刚" is shown as it is and publishTime is ignored; with "" or
        // null, the long is formatted instead.
        if (!TextUtils.isEmpty(publishTimeStr)) {
            setOptionalText(textView, publishTimeStr);
        } else {
            setPublishTime(textView, publishTime);
        }
    }

    public static void setPublishTime(TextView textView, long publishTime, boolean isTextOnly) {
        // Produces the same result as the two-argument overload.
        setPublishTime(textView, publishTime);
    }

    public static void setPublishTimeWithStyle(TextView textView, long publishTime, boolean hideImage) {
        // Delegates to the boolean overload above, so the final result is the same as the
        // two-argument overload.
        setPublishTime(textView, publishTime, hideImage);
    }

    public static void bindListTimeTextAndVisibility(TextView textView, long publishTime, String publishTimeStr) {
        // Same as the three-argument string overload: the given string wins, and the formatted
        // time is the fallback.
        setPublishTime(textView, publishTime, publishTimeStr);
    }

    public static void setVisible(View view, boolean visible) {
        // false gives GONE, never INVISIBLE. The four methods below all delegate here.
        view.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    public static void setImageVisible(View view, boolean visible) {
        setVisible(view, visible);
    }

    public static void setCardVisible(View view, boolean visible) {
        setVisible(view, visible);
    }

    public static void setVipIconVisible(View view, boolean isVip) {
        setVisible(view, isVip);
    }

    public static void setWitnessViewBottom(View view, boolean isWitnessViewBottom) {
        setVisible(view, isWitnessViewBottom);
    }

    /**
     * A live item shows the "live" badge; any other item none.
     */
    public static void setLiveState(LiveStateView liveStateView, boolean isLive) {
        // Passes LiveStateView.STATE_LIVE for a live item and null for anything else.
        liveStateView.setLiveState(isLive ? LiveStateView.STATE_LIVE : null);
    }
}

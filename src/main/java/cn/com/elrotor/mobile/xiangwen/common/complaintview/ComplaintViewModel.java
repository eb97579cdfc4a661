/*
 * Plain holder of one complaint item's display data, with public fields that other code and the
 * layout bindings read and write directly. The constructor sets only visible, to true. The
 * SpannableStringBuilder fields and imageUrls start out empty rather than null.
 */
package cn.com.elrotor.mobile.xiangwen.common.complaintview;

import android.text.SpannableStringBuilder;

import cn.com.elrotor.mobile.base.customview.BaseViewModel;

import java.util.ArrayList;
import java.util.List;

public class ComplaintViewModel extends BaseViewModel {
    public String articleTitle;
    public String source;
    public String handler;
    public String remark;
    public String articleUrl;
    public String replyCount;
    public String handleResult;
    public String createTime;
    public String articleId;
    public String complaintType;
    public String handleTime;
    public String complaintReason;
    public boolean visible;
    public String auditStatus;
    public boolean checked;
    public String author;

    public ComplaintViewModel() {
        visible = true;
    }

    /**
     * The text ComplaintView passes on when the item is tapped.
     */
    public SpannableStringBuilder content = new SpannableStringBuilder();

    public SpannableStringBuilder summary = new SpannableStringBuilder();

    public SpannableStringBuilder replyContent = new SpannableStringBuilder();

    /**
     * Starts empty, so readers can iterate it without a null check.
     */
    public List<String> imageUrls = new ArrayList<>();

    /**
     * The reply's tag, as CommonViewModelConvertUtils builds it.
     */
    public SpannableStringBuilder timeText = new SpannableStringBuilder();

    /**
     * Read by complaint_view's bindings; a field left unset hides its view.
     */
    public String title;
    public String titleColor;
    public List<String> titleGradientColors;
    /**
     * Unlike content, summary and replyContent, this builder starts null.
     */
    public SpannableStringBuilder subject;
    public String infoText;
    public String iconText;
    public String footerLeftText;
    public String footerRightText;
    public String logoImageUrl;
    public String avatarImageUrl;
    public String firstImageUrl;
    public String secondImageUrl;
    public boolean showExtra;
    public boolean showIndicator;
}

/*
 * Turns a complaint bean from the API into a list item view model. Items whose type equals "huati"
 * in any letter case become a topic item with a discussion count and a title. All other items
 * become a complaint item filled from the title, content, reply, info list and reason. The
 * optional flag argument sets visibility only when at least one flag is passed.
 */
package cn.com.elrotor.mobile.xiangwen.utils;

import android.text.Html;
import android.text.Spannable;
import android.text.TextUtils;

import cn.com.elrotor.mobile.base.customview.BaseViewModel;
import cn.com.elrotor.mobile.common.views.RoundedBackgroundSpan;
import cn.com.elrotor.mobile.xiangwen.common.complaintview.ComplaintViewModel;
import cn.com.elrotor.mobile.xiangwen.common.huatiview.HuatiViewModel;
import cn.com.elrotor.mobile.xiangwen.complaint.bean.Complaint;

import java.util.Collections;

/**
 * Api返回的Bean字段与通用View所需数据字段的转换处理工具类
 */
public final class CommonViewModelConvertUtils {

    public static BaseViewModel convertComplaint(Complaint complaint, boolean... visuable) {
        if (complaint != null && complaint.type != null && complaint.type.equalsIgnoreCase("huati")) {
            // 话题类型
            HuatiViewModel huatiViewModel = new HuatiViewModel();
            // For example, a discussionCount of 12 gives the text "12讨论".
            huatiViewModel.discussion = complaint.discussionCount + "讨论";
            huatiViewModel.title = complaint.title;
            return huatiViewModel;
        }

        // The reply text on the bean itself is edited, so any later reader of this complaint sees
        // the marker " 回复了该提问", with its leading space, already removed.
        if (complaint != null
                && complaint.reply != null
                && complaint.reply.content != null
                && complaint.reply.content.contains(" 回复了该提问")) {
            // 过滤回复中 回复了该提问 提示
            complaint.reply.content = complaint.reply.content.replace(" 回复了该提问", "");
        }

        ComplaintViewModel complaintViewModel = new ComplaintViewModel();
        // Title and content are parsed as HTML, and the styled result is appended to the item's
        // text fields.
        complaintViewModel.content.append(Html.fromHtml(complaint.title));

        complaintViewModel.auditStatus = complaint.status;

        complaintViewModel.articleTitle = complaint.type;
        complaintViewModel.summary.append(Html.fromHtml(complaint.content));
        complaintViewModel.replyCount = complaint.replyCount;
        complaintViewModel.complaintType = complaint.complaintType;
        if (complaint.reply != null) {
            complaintViewModel.handleResult = complaint.reply.content;
            // The reply tag may be absent, as in the guarded block further down.
            if (complaint.reply.tag != null) {
                complaintViewModel.handler = complaint.reply.tag.text;
                complaintViewModel.handleTime = complaint.reply.tag.textColor;
                complaintViewModel.imageUrls.add(complaint.reply.tag.backgroundColor);
            }
        }

        if (complaint.infoList != null) {
            if (complaint.infoList.size() > 0) {
                // List entries are mapped by index: 0 goes to createTime, 1 to author and 2 to
                // source. A list with two entries leaves source unset, and extra entries are
                // ignored.
                complaintViewModel.createTime = complaint.infoList.get(0);
            }

            if (complaint.infoList.size() > 1) {
                complaintViewModel.author = complaint.infoList.get(1);
            }

            if (complaint.infoList.size() > 2) {
                complaintViewModel.source = complaint.infoList.get(2);
            }
        }

        // A null or empty reason leaves complaintReason at its default.
        if (!TextUtils.isEmpty(complaint.reason)) {
            complaintViewModel.complaintReason = complaint.reason;
        }
        // checked follows whether handleResult holds any text, which depends on the reply content
        // copied above.
        complaintViewModel.checked = !TextUtils.isEmpty(complaintViewModel.handleResult);

        // The span runs from index 0 to the tag text's length. For example, a tag text of three
        // characters covers indexes 0 to 3, which matches the appended text only when timeText
        // starts out empty.
        if (complaint.reply != null && complaint.reply.tag != null) {
            complaintViewModel.timeText.append(complaint.reply.tag.text);
            complaintViewModel.timeText.setSpan(new RoundedBackgroundSpan(complaint.reply.tag.textColor, Collections.singletonList(complaint.reply.tag.backgroundColor)), 0, complaint.reply.tag.text.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }

        if (complaint.reply != null) {
            complaintViewModel.remark = complaint.reply.remark;
        }
        if (complaint.reply != null) {
            // A trailing space is added whenever a reply exists, even when no tag text was
            // appended.
            complaintViewModel.timeText.append(" ");
        }
        complaintViewModel.articleId = complaint.id;
        complaintViewModel.articleUrl = complaint.url;
        // Only the first flag is read. A call with no flags leaves visible at its default.
        if (visuable != null && visuable.length > 0) {
            complaintViewModel.visible = visuable[0];
        }
        return complaintViewModel;
    }
}

package cn.com.elrotor.mobile.xhnnews.detail;

import android.content.Context;

import cn.com.elrotor.mobile.xhnnews.R;

public class NewsDetailHtml {
    /**
     * Closes the username span and info paragraph left open by commentUserNameStart, then opens
     * the comment-text paragraph; the click argument is the literal marker <!--replyid-->, which
     * nothing in this class replaces.
     */
    public static String replyContentStart = "</span></p><p onclick=\"jsCallback.onClickAddReplyComment(<!--replyid-->)\" class='content2'>";
    public static String timeInfoStart = "</p><p class='info2'><span class='time'>";
    /**
     * Ends inside the commentPrise_num span, so the count is written next and commentBoxEnd then
     * closes that span, the box span and the paragraph; it carries the same <!--replyid--> marker
     * as replyContentStart.
     */
    public static String replyActionBox = "</span><span class=\"commentPrise_box\"><span onclick=\"jsCallback.onClickAddReplyComment(<!--replyid-->)\" class=\"reply\">回复</span>\n"
            + "<img src=\"file:///android_asset/not2.png\" /><span class=\"commentPrise_num\" style=\"margin-left:5px\">";
    public static String commentBoxEnd = "</span></span></p>";
    public static String replyDisplayStart = "<div class=\"reply_display\">";
    /**
     * Ends inside the user_name span; the name, userNameEnd, the reply text and replyItemEnd
     * follow in that order.
     */
    public static String replyItemStart = "<div class=\"reply_item\">\n"
            + "								<p><span class=\"user_name\">";
    public static String userNameEnd = "</span>";
    public static String replyItemEnd = "</p>\n"
            + "							</div>";

    /**
     * The reply total goes between this and moreRepliesLinkEnd, so a total of 12 reads 查看全部12条回复
     * >.
     */
    public static String moreRepliesLinkStart = "<a onclick=\"jsCallback.toCommentReply(<!--replyid-->)\" class=\"more_link\">查看全部";
    public static String moreRepliesLinkEnd = "条回复  ></a>";
    public static String replyDisplayEnd = "</div>";
    public static String commentListEnd = "</dd></dl>";
    public static String moreCommentsLink = "<p class='more' onclick='jsCallback.onClickToComment()'><span>点击查看更多评论</span></p>";
    public static String commentSeparatorLine = "</div><div class=\"line\"></div>";
    public static String recommendHeader = "<!--recommend-->\n"
            + "			<div class=\"recommend clearfix\">\n"
            + "				<h3><span class=\"circle\">•</span>相关推荐<span class=\"circle2\">•</span></h3>";
    /**
     * The %d is a java.util.Formatter specifier, so String.format(recommendItemStart, 7) gives
     * onClickXiangguan(7); the fragment ends inside the img src attribute, which recommendImageMid
     * closes before opening the title paragraph.
     */
    public static String recommendItemStart = "<dl class=\"clearfix\">\n"
            + "					<a href=\"javascript:jsCallback.onClickXiangguan(%d)\" class=\"clearfix\">\n"
            + "					<dt>\n"
            + "						<img src=\"";
    public static String recommendImageMid = "\" />\n"
            + "					</dt>\n"
            + "					<dd>\n"
            + "						<p>";
    public static String paragraphEndLine = "</p>\n";
    public static String adSpanStart = "<span class=\"ad\">";
    public static String spanEnd = "</span>";
    public static String recommendItemEnd = "					</dd>\n"
            + "								</a>				</dl>";
    public static String divEnd = "</div>";
    /**
     * The two closing divs end the scroller and wrapper opened by pageHeaderHtml;
     * <!--newDetailPlusJs--> is left as a literal marker after the scripts, just before </body>.
     */
    public static String pageFooterHtml = "</div>\n"
            + "		</div><script type=\"text/javascript\" src=\"file:///android_asset/TouchSlide.1.1.js\"></script>\n"
            + "<script type=\"text/javascript\" src=\"file:///android_asset/newsdetail.js\"></script>\n"
            + "<!--newDetailPlusJs--></body>\n"
            + "</html>";

    /**
     * Ends inside the h1, so the title text goes straight after it and titleEnd closes it;
     * <!--newsDetailCss--> is the last entry in head and is left as a literal marker.
     */
    public static String pageHeaderHtml = "<!DOCTYPE html>\n"
            + "<html>\n"
            + "	<head>\n"
            + "		<title>新湖南-新闻</title>\n"
            + "		<meta content=\"width=device-width, initial-scale_in=1.0, minimum-scale_in=1.0, maximum-scale_in=1.0,user-scalable=no\" name=\"viewport\" id=\"viewport\">\n"
            + "		<meta charset=\"utf-8\" />\n"
            + "		<meta name=\"apple-mobile-web-app-capable\" content=\"yes\" />\n"
            + "		<meta name='apple-touch-fullscreen' content='yes'>\n"
            + "		<!--<meta name=\"full-screen\" content=\"yes\">-->\n"
            + "		<meta content=\"fullscreen=yes,preventMove=no\" name=\"ML-Config\">\n"
            + "		<meta name=\"apple-mobile-web-app-status-bar-style\" content=\"black\" />\n"
            + "		<meta name=\"format-detection\" content=\"telephone=no,email=no,address=no\" />\n"
            + "		<script type=\"text/javascript\" src=\"file:///android_asset/viewport.js\"></script>\n"
            + "		<link href=\"file:///android_asset/jquery-ui.min.css\" type=\"text/css\" rel=\"stylesheet\">\n"
            + "		<script type=\"text/javascript\" src=\"file:///android_asset/jquery-1.12.3.min.js\"></script>\n"
            + "<!--newsDetailCss-->\n"
            + "	</head>\n"
            + "	<body>\n"
            + "		<div class=\"wrap\" id=\"wrapper\">\n"
            + "			<div id=\"scroller\">"
            + "			<section class=\"content\">\n"
            + "				<h1 class=\"title\">";
    public static String titleEnd = "</h1>\n";
    public static String scriptionBoxStart = "				<div class=\"scriptionBox clearfix\">\n"
            + "					<div class=\"leftside\">\n";
    public static String audioBoxHtml = "						<div class=\"audioBox\">\n"
            + "                            <div class=\"audioIcon\">\n"
            + "                                <img src=\"file:///android_asset/laba.png\" class=\"laba\" />\n"
            + "                            </div>\n"
            + "						</div>\n";
    /**
     * Opens the Rside div inside leftside and ends inside the labelT span, which labelEnd closes.
     */
    public static String rsideStart = "						<div class=\"Rside\">\n"
            + "							<p><span class=\"labelT\">";
    public static String labelEnd = "</span>";
    public static String channelLinkStart = "					<span class=\"channel\" onclick=\"jsCallback.onClickColumn()\">";
    public static String spanNewline = "</span>\n";
    public static String timeParagraphStart = "</p>\n"
            + "							<p class=\"time\">";
    /**
     * Opens an italic element for the read count, closed by italicEnd.
     */
    public static String readCountPrefix = "<span class=\"line\"></span>  阅读 <i>";
    public static String italicEnd = "</i>";
    /**
     * The three closing divs match Rside from rsideStart and the leftside and scriptionBox divs
     * from scriptionBoxStart.
     */
    public static String articleHeaderEnd = "</p>\n"
            + "						</div>\n"
            + "					</div>				</div>";
    public static String mainContentStart = "<div class=\"main font_control\" style=\"word-break:break-all\">";
    /**
     * Closes the main div from mainContentStart and the section opened in pageHeaderHtml.
     */
    public static String sectionEnd = "</div></section>\n";

    public static String adCarouselStart = "<!--广告轮播图-->\n"
            + "			<div id=\"focus\" class=\"focus\">\n"
            + "				<div class=\"ad_focus\">广告</div>\n"
            + "				<div class=\"hd\">\n"
            + "					<ul></ul>\n"
            + "				</div>\n"
            + "				<div class=\"bd clearfix\">\n"
            + "					<ul>";
    /**
     * Ends inside the href attribute; the link target, carouselImageMid, the image URL and
     * carouselItemEnd follow, and carouselEnd closes the list opened by adCarouselStart.
     */
    public static String carouselItemStart = "<li>\n"
            + "							<a href=\"";
    public static String carouselImageMid = "\"><img src=\"";
    public static String carouselItemEnd = "\"  data-preview-src=\"\"  /></a>";
    public static String carouselEnd = "</ul>\n" +
            "				</div>\n" +
            "			</div>\n" +
            "			<!--轮播图结束-->";
    /**
     * Lists all four share items unconditionally and ends without </ul>, whereas buildShareHtml
     * includes items by resource flag and does write </ul>.
     */
    public static String shareBlockStart = "<!--share-->\n" +
            "				<!--2.8分享修改-->\n" +
            "				<div class=\"share\">\n" +
            "					<p class=\"shareW\">分享至</p>\n" +
            "					<div class=\"iconBox\">\n" +
            "						<ul class=\"sanf\">\n" +
            "							<li>\n" +
            "								<span>\n" +
            "									<img onclick=\"jsCallback.onClickShare(1)\" src=\"file:///android_asset/logo_wechat.png\" />\n" +
            "								</span>\n" +
            "								<p>微信</p>\n" +
            "							</li>\n" +
            "							<li>\n" +
            "								<span>\n" +
            "									<img onclick=\"jsCallback.onClickShare(2)\" src=\"file:///android_asset/logo_friends.png\" />\n" +
            "								</span>\n" +
            "								<p>朋友圈</p>\n" +
            "							</li>\n" +
            "							<li>\n" +
            "								<span>\n" +
            "									<img onclick=\"jsCallback.onClickShare(3)\" src=\"file:///android_asset/logo_qq.png\" />\n" +
            "								</span>\n" +
            "								<p>QQ</p>\n" +
            "							</li>\n" +
            "							<li>\n" +
            "								<span>\n" +
            "									<img onclick=\"jsCallback.onClickShare(0)\" src=\"file:///android_asset/logo_sinaweibo.png\" />\n" +
            "								</span>\n" +
            "								<p>微博</p>\n" +
            "							</li>\n" ;
    /**
     * Closes the iconBox and share divs; buildShareHtml's result ends after </ul>, so this
     * fragment completes it.
     */
    public static String shareBlockEnd = "					</div>	\n" +
            "				</div>";
    public static String commentSectionStart = "<!-- 评论   1月12增加start-->\n"
            + "			<div class=\"comment\">\n";
    public static String hotCommentsHeader = "<h3><span class='circle'>•</span>热门评论<span class='circle2'>•</span></h3>";
    /**
     * Shown in place of comment entries; clicking the image calls onClickAddComment.
     */
    public static String noCommentHtml = "<div class='no_comment'><img onclick='jsCallback.onClickAddComment()' src='file:///android_asset/no_comment.png' /></div>";
    /**
     * Ends inside the single-quoted avatar src attribute; the image URL goes next, then
     * commentUserNameStart closes it and opens the username span.
     */
    public static String commentItemStart = "<dl class='clearfix commentBox'><dt class='userHead'><span><img src='";
    public static String commentUserNameStart = "' /></span></dt><dd class='commentDetail'><p class='info'><span class='username'>";

    // Share bar containing only the platforms enabled in the app's boolean resources
    public static String buildShareHtml(Context context) {
        String result = "";
        // This header is identical to the start of shareBlockStart; only the item list differs.
        result += "<!--share-->\n"
                + "				<!--2.8分享修改-->\n"
                + "				<div class=\"share\">\n"
                + "					<p class=\"shareW\">分享至</p>\n"
                + "					<div class=\"iconBox\">\n"
                + "						<ul class=\"sanf\">\n";
        // Each flag is read from resources at call time, so a resource override changes the result
        // without code changes.
        if(context.getResources().getBoolean(R.bool.isShowWeiXin)) {
            result += "							<li>\n"
                    + "								<span>\n"
                    + "									<img onclick=\"jsCallback.onClickShare(1)\" src=\"file:///android_asset/logo_wechat.png\" />\n"
                    + "								</span>\n"
                    + "								<p>微信</p>\n"
                    + "							</li>\n";
        }
        // A single flag adds two items, share codes 2 and 3; with all three flags true the items
        // come out in code order 1, 2, 3, 0.
        if(context.getResources().getBoolean(R.bool.isShowQQ)) {
            result += "							<li>\n"
                    + "								<span>\n"
                    + "									<img onclick=\"jsCallback.onClickShare(2)\" src=\"file:///android_asset/logo_friends.png\" />\n"
                    + "								</span>\n"
                    + "								<p>朋友圈</p>\n"
                    + "							</li>\n"
                    + "							<li>\n"
                    + "								<span>\n"
                    + "									<img onclick=\"jsCallback.onClickShare(3)\" src=\"file:///android_asset/logo_qq.png\" />\n"
                    + "								</span>\n"
                    + "								<p>QQ</p>\n"
                    + "							</li>\n";
        }
        if(context.getResources().getBoolean(R.bool.isShowSina)) {
            result += "							<li>\n"
                    + "								<span>\n"
                    + "									<img onclick=\"jsCallback.onClickShare(0)\" src=\"file:///android_asset/logo_sinaweibo.png\" />\n"
                    + "								</span>\n"
                    + "								<p>微博</p>\n"
                    + "							</li>\n";
        }
        // With every flag false the result is just the header and this </ul>, an empty list; the
        // iconBox and share divs stay open for shareBlockEnd.
        result += "						</ul>\n";
        return result;
    }
}

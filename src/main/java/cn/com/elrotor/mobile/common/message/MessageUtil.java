/*
 * Opens the message screen that matches a message type id. Type "3" is handed to the XiangWen
 * service, either its list or its own handler depending on toList. Every other id builds an
 * ARouter postcard with a slide-in transition for support, comment, system message or, as the
 * fallback, the tougao page. The needLogin extra is attached to each postcard just before
 * navigation. The result is what openMessageList reports in the list case and true in every other
 * case.
 */
package cn.com.elrotor.mobile.common.message;

import cn.com.elrotor.mobile.base.autoservice.VocServiceLoader;
import cn.com.elrotor.mobile.common.R;
import cn.com.elrotor.mobile.common.router.xiangwen.XiangWenService;

import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.launcher.ARouter;

public class MessageUtil {
    public static final String TYPE_SUPPORT = "1";
    public static final String TYPE_COMMENT = "2";
    public static final String TYPE_XIANGWEN = "3";
    public static final String TYPE_ID_FOUR = "4";
    public static final String TYPE_SYS_MESSAGE = "5";

    public static final String ALT_TYPE_SUPPORT = "1";// 点赞
    public static final String ALT_TYPE_COMMENT = "2";// 评论
    public static final String ALT_TYPE_XIANGWEN = "3";
    public static final String ALT_TYPE_ID_FOUR = "4";

    /**
     * Loaded once when the class initializes and shared by every call.
     */
    private static XiangWenService xiangWenService = VocServiceLoader.load(XiangWenService.class);

    /**
     * 打开对应类型的消息页面
     * @param typeId    1：点赞，2：评论，3：乡问，5：系统消息，其他：投稿
     * @param toList    true: 乡问消息列表，false: 由乡问服务单独处理
     * @return 是否已打开
     */
    public static boolean openMessage(String typeId, String tagId, String title, String needLogin, boolean toList) {
        // The constant is the receiver, so a null typeId matches nothing and ends in the tougao
        // branch with a null messageTypeId.
        if (TYPE_XIANGWEN.equalsIgnoreCase(typeId)) {
            if (toList) {
                return xiangWenService.openMessageList(tagId, needLogin);
            } else {
                // The handler's outcome is not checked, so this path reports true.
                xiangWenService.openMessage(needLogin);
            }
            return true;
        }

        Postcard postcard = null;

        if (TYPE_SUPPORT.equalsIgnoreCase(typeId)) { // 点赞
            postcard = ARouter.getInstance().build("/xhnmessage/my_support").withTransition(R.anim.slide_in_right, R.anim.slide_old_out_left);
        } else if (TYPE_COMMENT.equalsIgnoreCase(typeId)) { // 评论
            postcard = ARouter.getInstance().build("/xhnmessage/my_comment").withTransition(R.anim.slide_in_right, R.anim.slide_old_out_left);
        } else if (TYPE_SYS_MESSAGE.equalsIgnoreCase(typeId)) { // 系统消息
            postcard = ARouter.getInstance().build("/xhnmessage/sys_message").withTransition(R.anim.slide_in_right, R.anim.slide_old_out_left);
        } else { // 投稿
            postcard = ARouter.getInstance().build("/xhnmessage/tougao").
                    withString("title", title).
                    withString("messageTypeId", typeId)
                    .withTransition(R.anim.slide_in_right, R.anim.slide_old_out_left);
        }

        if (postcard != null) {
            // Added after the branch so that every route gets needLogin.
            postcard.withString("needLogin", needLogin).navigation();
            return true;
        }
        return false;
    }
}

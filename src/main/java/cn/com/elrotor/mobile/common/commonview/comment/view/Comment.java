/*
 * Holds one comment as delivered to the comment list: author, text, counts, images, nested replies
 * and the fields needed to open the item the comment belongs to. The view layer reads these public
 * fields directly. equals compares the displayed fields of two comments, and getRouter turns the
 * item fields into a BaseRouter for navigation.
 */
package cn.com.elrotor.mobile.common.commonview.comment.view;

import cn.com.elrotor.mobile.base.customview.BaseRouter;
import cn.com.elrotor.mobile.base.customview.BaseViewModel;
import cn.com.elrotor.mobile.common.utils.NotProguard;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

@NotProguard
public class Comment extends BaseViewModel implements Serializable {

    private static final long serialVersionUID = -2580903332162922144L;
    public String ID = "";
    public String UserID = "";
    public String Content = "";
    public String UserName = "";
    public String avatar = "";
    public String replyStr = "";
    public int upvote;
    public int reply_num;
    public int type;
    public long AddTime;
    public int digest;
    public String address = "";
    public String imgStr = "";
    /**
     * Nested replies use the same type. Both lists start empty, so the view's size() checks work
     * on a freshly built object.
     */
    public List<Comment> reply = new ArrayList<>();
    public List<String> imgs = new ArrayList<>();
    public String Url;
    public String Title;
    public int IsAtlas;
    public String ClassID;
    public String NewsID = "";
    public String DID;
    public String showTypeTitle;
    public boolean isXW;

    /**
     * This overloads equals rather than overriding Object.equals, so it is only used when the
     * argument is typed as Comment. UserID, type, imgs, reply and the routing fields are left out.
     * A null argument, or a compared string field set to null on this object, throws
     * NullPointerException.
     */
    public boolean equals(Comment data) {
        return ID.equals(data.ID)
                && UserName.equals(data.UserName)
                && AddTime == data.AddTime
                && avatar.equals(data.avatar)
                && Content.equals(data.Content)
                && NewsID.equals(data.NewsID)
                && upvote == data.upvote
                && reply_num == data.reply_num
                && replyStr.equals(data.replyStr)
                && digest == data.digest
                && address.equals(data.address)
                && imgStr.equals(data.imgStr);
    }

    @Override
    public BaseRouter getRouter() {
        // Copies only the routing fields; the comment's own type value becomes the router's zt.
        BaseRouter routerData = new BaseRouter();
        routerData.isAtlas = IsAtlas;
        routerData.title = Title;
        routerData.newsId = NewsID;
        routerData.classId = ClassID;
        routerData.url = Url;
        routerData.zt = type;
        return routerData;
    }

}

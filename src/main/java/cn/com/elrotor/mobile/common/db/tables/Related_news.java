package cn.com.elrotor.mobile.common.db.tables;

import cn.com.elrotor.mobile.base.router.BaseRouter;

import com.j256.ormlite.field.DatabaseField;

import java.io.Serializable;

public class Related_news implements Serializable {

    private static final long serialVersionUID = -1295377746168317698L;
    @DatabaseField(generatedId = true)
    public int ID;
    @DatabaseField
    public String newsID = "";
    @DatabaseField
    public String Url = "";
    @DatabaseField
    public int IsAtlas = 0;
    @DatabaseField
    public String title = "";
    @DatabaseField
    public String forID = ""; // 相关新闻主体ID，一条主体多条新闻，这里是主体ID
    @DatabaseField
    public String pic = "";
    @DatabaseField
    public String ClassID = "";
    @DatabaseField
    public String ClassCn = "";
    @DatabaseField
    public String absContent = "";

    /**
     * This overloads equals instead of overriding Object.equals, so hash-based collections ignore
     * it. It compares every column except the generated ID, so two separately stored copies of the
     * same news match. The argument must be non-null.
     */
    public boolean equals(Related_news other) {
        return this.newsID.equals(other.newsID) && this.Url.equals(other.Url)
                && this.title.equals(other.title)
                && this.IsAtlas == other.IsAtlas
                && this.forID.equals(other.forID) && this.pic.equals(other.pic)
                && this.ClassID.equals(other.ClassID)
                && this.ClassCn.equals(other.ClassCn)
                && this.absContent.equals(other.absContent);
    }

    /**
     * Builds a fresh BaseRouter from the row's display and identity fields and marks it as coming
     * from a related list. ID, forID and ClassCn are not copied.
     */
    public BaseRouter getRouter() {
        BaseRouter router = new BaseRouter();
        router.isAtlas = IsAtlas;
        router.title = this.title;
        router.newsId = this.newsID;
        router.classId = this.ClassID;
        router.url = this.Url;
        router.smallPicUrl = this.pic;
        router.absContent = absContent;
        router.isFromRelated = true;
        return router;
    }
}

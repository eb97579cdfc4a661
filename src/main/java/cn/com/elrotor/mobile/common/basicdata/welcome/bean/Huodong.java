/*
 * Models an activity payload with two entries, small and big, each a HuodongBean whose fields
 * mirror the server keys shown in the nested comment. getRouter copies an entry's news id, column
 * id, link and atlas flag into a new BaseRouter.
 */
package cn.com.elrotor.mobile.common.basicdata.welcome.bean;

import cn.com.elrotor.mobile.base.customview.BaseRouter;
import cn.com.elrotor.mobile.common.utils.NotProguard;

@NotProguard
public class Huodong {
    /**
     * Both entries start as null and stay so until set, so callers must check them before calling
     * getRouter.
     */
    private HuodongBean small, big;

    public HuodongBean getBig() {
        return big;
    }

    public HuodongBean getSmall() {
        return small;
    }

    public void setBig(HuodongBean big) {
        this.big = big;
    }

    public void setSmall(HuodongBean small) {
        this.small = small;
    }

    @NotProguard
    public static class HuodongBean {
        /**
         "pic":"",
         "ClassID":"3",
         "ID":"10368",
         "Url":"http://news.example/article.aspx?id=...",
         "IsAtlas":"0",
         "isAlert":1
         */

        private String pic;         //图片url
        private String IsAtlas;     //是否对应一个图集，0:否，1:是
        private String ClassID;     //栏目编号
        private String ID;          //新闻编号
        private String Url;         //新闻链接
        private String isAlert;     //是否打开详情页，1为打开，0为不打开

        public String getClassID() {
            return ClassID;
        }

        public String getID() {
            return ID;
        }

        public String getIsAlert() {
            return isAlert;
        }

        public String getIsAtlas() {
            return IsAtlas;
        }

        public String getPic() {
            return pic;
        }

        /**
         * Builds a new BaseRouter on every call. IsAtlas is read with Integer.parseInt: "1" gives
         * 1, while null, "" or "yes" throw NumberFormatException. That exception is logged and
         * swallowed, so router.isAtlas keeps whatever value BaseRouter starts with. pic and
         * isAlert are not carried over into the router.
         */
        public BaseRouter getRouter() {
            BaseRouter router = new BaseRouter();

            try {
                router.isAtlas = Integer.parseInt(IsAtlas);
            } catch (NumberFormatException e) {
                e.printStackTrace();
            }

            router.newsId = ID;
            router.classId = ClassID;
            router.url = Url;
            return router;
        }

        public String getUrl() {
            return Url;
        }

        public void setClassID(String ClassID) {
            this.ClassID = ClassID;
        }

        public void setID(String ID) {
            this.ID = ID;
        }

        public void setIsAlert(String isAlert) {
            this.isAlert = isAlert;
        }

        public void setIsAtlas(String IsAtlas) {
            this.IsAtlas = IsAtlas;
        }

        public void setPic(String pic) {
            this.pic = pic;
        }

        public void setUrl(String Url) {
            this.Url = Url;
        }
    }
}

/*
 * Response holder for the TuiGuang request: BaseBean's common fields plus a DataBean payload in
 * data. The constructor takes a BaseBean, which TuiGuangModel uses to wrap a failure, so data is
 * null in that case.
 */
package cn.com.elrotor.mobile.common.tuiguang;

import cn.com.elrotor.mobile.common.utils.NotProguard;
import cn.com.elrotor.mobile.network.beans.BaseBean;

@NotProguard
public class TuiGuangBean extends BaseBean {


    /**
     * Null on the failure path, so readers must check it before calling DataBean getters.
     */
    private DataBean data;

    public TuiGuangBean(BaseBean base) {
        super(base);
    }

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * The fields default to false, null and 0 until set, and the setters store values without
     * checks.
     */
    @NotProguard
    public static class DataBean {

        private boolean hasPromoted;
        private String appName;
        private String url;
        private int jumpNow;
        private String userName;

        public String getAppName() {
            return appName;
        }

        public int getJumpNow() {
            return jumpNow;
        }

        public String getUrl() {
            return url;
        }

        public String getUserName() {
            return userName;
        }

        public boolean isHasPromoted() {
            return hasPromoted;
        }

        public void setAppName(String appName) {
            this.appName = appName;
        }

        public void setHasPromoted(boolean hasPromoted) {
            this.hasPromoted = hasPromoted;
        }

        public void setJumpNow(int jumpNow) {
            this.jumpNow = jumpNow;
        }

        public void setUrl(String url) {
            this.url = url;
        }

        public void setUserName(String userName) {
            this.userName = userName;
        }
    }
}

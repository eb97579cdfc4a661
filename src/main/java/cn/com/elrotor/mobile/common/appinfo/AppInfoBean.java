/*
 * Response of getAppInfo; AppInfoManager keeps only data as json and reads the flags back through
 * the getters.
 */
package cn.com.elrotor.mobile.common.appinfo;

import cn.com.elrotor.mobile.common.utils.NotProguard;

/**
 * What the user-grow backend offers this app: points, user growth (sign-in, rules) and the
 * promotion page. The flags are 1 when on.
 */
@NotProguard
public class AppInfoBean {
    public int code;

    public DataBean data;

    @NotProguard
    public static class DataBean {
        /**
         * An int flag, not a boolean: AppInfoManager treats only 1 as on, so 0, 2 or a missing
         * field all count as off.
         */
        private int isUserGrow;

        private int isPoints;

        private int isPromote;

        private String pointsUrl;

        private String promoteUrl;

        public int getIsUserGrow() {
            return isUserGrow;
        }

        public int getIsPoints() {
            return isPoints;
        }

        public int getIsPromote() {
            return isPromote;
        }

        public String getPointsUrl() {
            return pointsUrl;
        }

        public String getPromoteUrl() {
            return promoteUrl;
        }
    }
}

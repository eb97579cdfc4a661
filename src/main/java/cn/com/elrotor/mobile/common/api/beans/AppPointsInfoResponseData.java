/*
 * Response holder filled from the json: code, then data with the list of points rules and the
 * config.
 */
package cn.com.elrotor.mobile.common.api.beans;

import cn.com.elrotor.mobile.common.utils.NotProguard;

import java.util.List;

/**
 * The points rules of the app and the points config. code 1 is success, 20004 a login that has
 * expired.
 */
@NotProguard
public class AppPointsInfoResponseData {
    public int code;

    public Data data;

    @NotProguard
    public static class Data {
        public List<PointsRule> rules;

        public Config config;
    }

    /**
     * A request whose parameters contain apiPath (and whose method is in method, if given) earns
     * the points of the rule.
     */
    @NotProguard
    public static class PointsRule {
        /**
         * Integer rather than int, so a rule whose json has no id keeps null instead of 0.
         */
        public Integer id;

        public String title;

        public String apiPath;

        public String method;

        public int points;
    }

    @NotProguard
    public static class Config {
        /**
         * The name under which points are shown, as the server sends it.
         */
        public String pointsName;
    }
}

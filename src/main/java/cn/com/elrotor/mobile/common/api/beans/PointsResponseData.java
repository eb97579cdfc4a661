/*
 * Response holder for requestPoints: code, and in data the title and points of the rule that was
 * credited.
 */
package cn.com.elrotor.mobile.common.api.beans;

import cn.com.elrotor.mobile.common.utils.NotProguard;

/**
 * The answer to a points request: the rule earned. code 1 is success, 20004 a login that has
 * expired.
 */
@NotProguard
public class PointsResponseData {
    public int code;

    public PointsRule data;

    @NotProguard
    public static class PointsRule {
        public String title;

        public int points;
    }
}

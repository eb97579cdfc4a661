/*
 * Response holder filled from the json: statusCode, then data with the user's points and score
 * counters.
 */
package cn.com.elrotor.mobile.common.api.beans;

import cn.com.elrotor.mobile.common.utils.NotProguard;

/**
 * The points and score of the user logged in. statusCode 20004 is a login that has expired.
 */
@NotProguard
public class PointsInfoResponseData {
    public int statusCode;

    public Data data;

    @NotProguard
    public static class Data {
        public int points;

        public int score;
    }
}

/*
 * Response holder for getTodaySignInfo; signed stays false when the json leaves it out.
 */
package cn.com.elrotor.mobile.common.api.beans;

import cn.com.elrotor.mobile.common.utils.NotProguard;

/**
 * Whether the user logged in has signed in today. statusCode 20004 is a login that has expired.
 */
@NotProguard
public class TodaySignResponseData {
    public int statusCode;

    public Data data;

    @NotProguard
    public static class Data {
        public boolean signed;
    }
}

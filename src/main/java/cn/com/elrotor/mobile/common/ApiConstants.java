package cn.com.elrotor.mobile.common;

/**
 * Values shared by the list requests.
 */
public class ApiConstants {
    /**
     * Items per page of a paged list.
     */
    public static final int PAGE_SIZE = 10;
}

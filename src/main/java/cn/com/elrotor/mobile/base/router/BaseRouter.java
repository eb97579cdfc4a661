/*
 * The fully qualified superclass name is needed because both classes are called BaseRouter.
 */
package cn.com.elrotor.mobile.base.router;

/**
 * Router of a related-news item; isFromRelated marks that it was opened from the related list.
 */
public class BaseRouter extends cn.com.elrotor.mobile.base.customview.BaseRouter {
    public boolean isFromRelated;
}

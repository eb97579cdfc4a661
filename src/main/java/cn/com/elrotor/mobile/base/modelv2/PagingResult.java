/*
 * Plain value with three public, mutable flags; the constructor takes them in the order isEmpty,
 * isFirstPage, hasNextPage, and callers must match that order.
 */
package cn.com.elrotor.mobile.base.modelv2;

/**
 * What a page load returned: whether it was empty, whether it was the first page, whether more
 * pages may follow.
 */
public class PagingResult {
    public boolean isEmpty;
    public boolean isFirstPage;
    public boolean hasNextPage;

    public PagingResult(boolean isEmpty, boolean isFirstPage, boolean hasNextPage) {
        this.isEmpty = isEmpty;
        this.isFirstPage = isFirstPage;
        this.hasNextPage = hasNextPage;
    }
}

/*
 * Lets the search box reload a result page or run a new keyword on it.
 */
package cn.com.elrotor.mobile.common.router.search;

/**
 * A page of the search results that reloads or searches for a keyword when the search box asks.
 */
public interface SearchInterface {
    void refresh();

    void search(String keyword);
}

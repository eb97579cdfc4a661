/*
 * States a list page can show, from first load to load-more failure.
 */
package cn.com.elrotor.mobile.base.mvvm.viewmodel;

/**
 * What a list page shows, published by MvvmBaseViewModel.
 */
public enum ViewStatus {
    LOADING,
    EMPTY,
    SHOW_CONTENT,
    NO_MORE_DATA,
    REFRESH_ERROR,
    LOAD_MORE_FAILED
}

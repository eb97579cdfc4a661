/*
 * CustomShare reads the LiveData's value once, when the panel opens, and calls onShoucangClick
 * after the panel has closed.
 */
package com.elrotor.xhn.social_sdk_library;

import androidx.lifecycle.MutableLiveData;

/**
 * A page whose share panel also offers favouriting it: the panel shows the favourite state the
 * page keeps and hands a tap on it back to the page.
 */
public interface SharePopupViewInterface {

    MutableLiveData<Boolean> getShoucangStatusLiveData();

    void onShoucangClick();
}

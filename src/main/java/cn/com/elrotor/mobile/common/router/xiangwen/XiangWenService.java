/*
 * Module boundary for xiangwen: two fragments to embed, plus methods that open its screens.
 */
package cn.com.elrotor.mobile.common.router.xiangwen;

import android.view.View;

import androidx.fragment.app.Fragment;

/**
 * The xiangwen (complaint) module's entry points, found through VocServiceLoader; null when the
 * module is not in the app.
 */
public interface XiangWenService {
    Fragment createFragment();

    Fragment getSearchFragment();

    void startComplaint();

    void openComplaint();

    /**
     * Opens a complaint tied to an article, passing the article's id, title, url and content.
     */
    void openComplaint(View view, String articleId, String articleTitle, String articleUrl, String content);

    void openMyComplaints(String type, String status);

    void openMessage(String needLogin);

    /**
     * Unlike openMessage, this method returns a boolean result.
     */
    boolean openMessageList(String tagId, String needLogin);
}

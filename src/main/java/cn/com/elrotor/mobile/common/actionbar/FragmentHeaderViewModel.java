/*
 * Holds the settings a header view reads to lay out a fragment's top, as plain public fields with
 * defaults, so a page sets only what differs. Two pairs of accessors alias fields: isShowDingyue
 * and setShowDingyue read and write showDingyueButton, and getShowLargerBg and setShowLargerBg
 * read and write useHeadBackground. Either name changes the same state.
 */
package cn.com.elrotor.mobile.common.actionbar;

import cn.com.elrotor.mobile.base.customview.BaseViewModel;
import cn.com.elrotor.mobile.common.actionbar.views.ActionBar;

/**
 * What a FragmentHeaderView shows: the action bar (actionBarParams), the kind of tab strip below
 * it, the subscribe button and shadows, and whether the large head background is used.
 */
public class FragmentHeaderViewModel extends BaseViewModel {

    /**
     * Which tab strip goes under the action bar; None, the default, means no strip is chosen.
     */
    public enum TabLayoutType {
        None,
        FragmentTabHost,
        DSLFragmentTabHost,
        RecyclerView
    }

    /**
     * Created here, so a page can set the action bar's fields at once without a null check.
     */
    public ActionBar.ActionBarParams actionBarParams = new ActionBar.ActionBarParams();

    public TabLayoutType tabLayoutType = TabLayoutType.None;

    public boolean showDingyueButton = true;

    public boolean showDingyueShadow = true;

    public boolean showBottomShadow = false;

    /**
     * The large head background on the top layout instead of actionBarParams.backgroundResId on
     * the action bar.
     */
    public boolean useHeadBackground = false;

    public boolean isHomePage = true;

    public boolean isShowTabLayout;

    public boolean isShowBack;

    public boolean isShowSearch;

    public boolean needTopBar = true;

    public boolean showActionBar = true;

    public boolean showBackButton;

    public boolean showNormalBg = true;

    /**
     * isShowDingyue is the subscribe button under another name.
     */
    public boolean isShowDingyue() {
        // Returns the same field the other name sets, so the two names can never disagree.
        return showDingyueButton;
    }

    public void setShowDingyue(boolean showDingyue) {
        showDingyueButton = showDingyue;
    }

    /**
     * showLargerBg is useHeadBackground under another name.
     */
    public boolean getShowLargerBg() {
        return useHeadBackground;
    }

    public void setShowLargerBg(boolean showLargerBg) {
        useHeadBackground = showLargerBg;
    }
}

/*
 * Routes a back press down the fragment tree. The activity's fragments are scanned from last to
 * first; each visible one is asked through interceptBackPressed and then through its own child
 * fragments, and the first true ends the search.
 */
package cn.com.elrotor.mobile.base.fragment.fragmentbackhandler;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import cn.com.elrotor.mobile.base.fragment.BaseMvpFragment;

import java.util.List;

/**
 * 把返回键交给当前可见的Fragment处理：从最上层的Fragment开始，先问它本身
 * （BaseMvpFragment.interceptBackPressed），再问它的子Fragment。
 */
public class BackHandlerHelper {

    /**
     * @return true 表示返回键已被某个Fragment处理
     */
    public static boolean handleBackPress(FragmentActivity activity) {
        return handleBackPress(activity.getSupportFragmentManager());
    }

    /**
     * 交给fragment的子Fragment处理
     */
    public static boolean handleBackPress(Fragment fragment) {
        return handleBackPress(fragment.getChildFragmentManager());
    }

    private static boolean handleBackPress(FragmentManager fragmentManager) {
        List<Fragment> fragments = fragmentManager.getFragments();
        // Scanning from the end means the last-added fragment is asked first. Example: with
        // fragments A and B added in that order and both visible, B and its children are asked
        // before A.
        for (int i = fragments.size() - 1; i >= 0; i--) {
            Fragment child = fragments.get(i);
            // 只有可见的页面（ViewPager里的当前页）参与处理
            if (child == null || !child.isVisible() || !child.getUserVisibleHint()) {
                continue;
            }
            if (child instanceof BaseMvpFragment && ((BaseMvpFragment) child).interceptBackPressed()) {
                return true;
            }
            if (handleBackPress(child)) {
                return true;
            }
        }
        return false;
    }
}

/*
 * Supplies the tabs of the search results pager. There is a composite tab, four typed tabs that
 * share one fragment class and differ only by a search-type argument, and an optional sixth tab
 * from the xiangwen service. The fragments are created once, handed out by position in getItem,
 * and replaced in instantiateItem by the instances the pager really holds. refreshFragments and
 * searchFragments pass a refresh or a keyword on to those fields through SearchInterface. The
 * sixth tab counts only when the sIsXinhunan flag is set and the service produced a fragment.
 */
package cn.com.elrotor.mobile.xhnsearch.search.searchfragment;

import android.os.Bundle;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import cn.com.elrotor.mobile.base.application.BaseApplication;
import cn.com.elrotor.mobile.base.autoservice.VocServiceLoader;
import cn.com.elrotor.mobile.common.router.search.SearchInterface;
import cn.com.elrotor.mobile.common.router.xiangwen.XiangWenService;
import cn.com.elrotor.mobile.xhnsearch.search.searchfragment.compositefragment.CompositeSearchFragment;
import cn.com.elrotor.mobile.xhnsearch.search.searchfragment.othersearchfragment.SearchFragment;

public class SearchResultFragmentAdapter extends FragmentPagerAdapter {

    private Fragment compositeFragment;
    private Fragment videoFragment;
    private Fragment directFragment;
    private Fragment topicFragment;
    private Fragment editorFragment;
    XiangWenService xiangWenService;
    private Fragment xiangWenFragment;

    public SearchResultFragmentAdapter(FragmentManager fm) {
        // With this behaviour only the visible tab is resumed; the others go no further than
        // started.
        super(fm, FragmentPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);

        // All pages are built once here and instantiateItem keeps the fields on the instances the
        // pager holds, so a later search or refresh reaches the fragments the pager is showing.
        compositeFragment = new CompositeSearchFragment();//综合

        videoFragment = new SearchFragment();
        Bundle bundle = new Bundle();
        bundle.putString(SEARCH_TYPE,"video");//视频
        videoFragment.setArguments(bundle);


        directFragment = new SearchFragment();
        Bundle directFragmentBundle = new Bundle();
        directFragmentBundle.putString(SEARCH_TYPE,"direct");
        directFragment.setArguments(directFragmentBundle);

        topicFragment = new SearchFragment();
        Bundle topicFragmentBundle = new Bundle();
        topicFragmentBundle.putString(SEARCH_TYPE,"topic");//专题
        topicFragment.setArguments(topicFragmentBundle);

        editorFragment = new SearchFragment();
        Bundle editorFragmentBundle = new Bundle();
        editorFragmentBundle.putString(SEARCH_TYPE,"editor");
        editorFragment.setArguments(editorFragmentBundle);

        // The service may not load, and its fragment could still be null; getCount checks the
        // fragment, so in either case the pager has five tabs.
        xiangWenService = VocServiceLoader.load(XiangWenService.class);
        if(xiangWenService != null) {
            xiangWenFragment = xiangWenService.getSearchFragment();
        }

    }

    @Override
    public Fragment getItem(int position) {
        if (position == 0) {
            return compositeFragment;
        } else if (position == 1) {
            return videoFragment;
        } else if (position == 2) {
            return directFragment;
        } else if (position == 3) {
            return topicFragment;
        } else if (position == 4) {
            return editorFragment;
        } else if (position == 5) {
            // Only reached when the xiangwen service loaded, since getCount reports 6 only then.
            return xiangWenFragment;
        }
        // Any position above 5 gives null; the pager never asks for one, because getCount is at
        // most 6.
        return null;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        // After a state restore the superclass can return the fragment the FragmentManager already
        // holds instead of calling getItem, so the field is overwritten with whichever instance
        // comes back.
        Fragment fragment = (Fragment) super.instantiateItem(container, position);
        if (position == 0) {
            compositeFragment = fragment;
        } else if (position == 1) {
            videoFragment = fragment;
        } else if (position == 2) {
            directFragment = fragment;
        } else if (position == 3) {
            topicFragment = fragment;
        } else if (position == 4) {
            editorFragment = fragment;
        } else if (position == 5) {
            xiangWenFragment = fragment;
        }
        return fragment;
    }

    @Override
    public int getCount() {
        // Example: sIsXinhunan true and a service fragment present gives 6; if either is false the
        // count is 5 and position 5 is never shown.
        if(BaseApplication.sIsXinhunan && xiangWenFragment != null) {
            return 6;
        }else {
            return 5;
        }
    }

    /**
     * Every field must implement SearchInterface or the cast throws; the sixth tab is refreshed
     * only under the same two conditions getCount uses.
     */
    public void refreshFragments(){
        ((SearchInterface)compositeFragment).refresh();
        ((SearchInterface)videoFragment).refresh();
        ((SearchInterface)directFragment).refresh();
        ((SearchInterface)topicFragment).refresh();
        ((SearchInterface)editorFragment).refresh();
        if(BaseApplication.sIsXinhunan) {
            if(xiangWenFragment != null){
                ((SearchInterface)xiangWenFragment).refresh();
            }
        }
    }

    public void searchFragments(String keyWord,Boolean isCompositeSearch){
        ((SearchInterface)compositeFragment).search(keyWord);
        // The flag is unboxed, so it must not be null. With true only the composite tab gets the
        // keyword; with false every tab searches for it, including the sixth when present.
        if(!isCompositeSearch) {
            ((SearchInterface)videoFragment).search(keyWord);
            ((SearchInterface)directFragment).search(keyWord);
            ((SearchInterface)topicFragment).search(keyWord);
            ((SearchInterface)editorFragment).search(keyWord);
            if(BaseApplication.sIsXinhunan) {
                if(xiangWenFragment != null){
                    ((SearchInterface)xiangWenFragment).search(keyWord);
                }
            }
        }
    }

    /**
     * Bundle key under which each typed tab stores its type string; the composite tab is created
     * without arguments.
     */
    public static final String SEARCH_TYPE = "search_type";
}

/*
 * Sets up the channel home news list. It supplies the channel's own adapter, hides the header,
 * names the fragment and gets its view model scoped to the activity. For a home list, it posts a
 * bus event that tells the main bottom news button whether the list has scrolled past the top. The
 * event is posted both when the base class asks for an update and when the fragment resumes while
 * visible.
 */
package cn.com.elrotor.mobile.xiangwen.xiangwenchannel;

import androidx.lifecycle.SavedStateViewModelFactory;
import androidx.lifecycle.ViewModelProvider;

import cn.com.elrotor.mobile.base.application.BaseApplication;
import cn.com.elrotor.mobile.base.rxbus.RxBus;
import cn.com.elrotor.mobile.common.rxbusevent.MainActivityBottomItemNewsButtonUpdateEvent;
import cn.com.elrotor.mobile.xiangwen.xiangwenchannel.adapter.XiangwenNewsListRecyclerViewAdapter;

import com.evnedor.wxhn.newslist.basenewslist.BaseNewsListFragment;
import com.evnedor.wxhn.newslist.basenewslist.BaseNewsListRecyclerViewAdapter;

import java.util.ArrayList;

public class XiangWenChannelHomeFragment extends BaseNewsListFragment<XiangWenChannelHomeViewModel> {

    @Override
    public BaseNewsListRecyclerViewAdapter createAdapter() {
        return new XiangwenNewsListRecyclerViewAdapter(new ArrayList<>());
    }

    @Override
    protected boolean shouldShowHeader() {
        return false;
    }

    @Override
    protected String getFragmentTag() {
        return "湘问频道首页";
    }

    @Override
    protected void updateBottomNewsButton() {
        if (newsListFragment.isHomeList) {
            // A scrolled position above 0 counts as scrolled; the second argument of the event is
            // always false here.
            RxBus.getDefault().post(new MainActivityBottomItemNewsButtonUpdateEvent(viewModel.getScrolledPosition() > 0,false));
        }
    }

    @Override
    public XiangWenChannelHomeViewModel createViewModel() {
        // The view model is keyed by the "NewsListFragmentParams" argument string. Fragments in
        // one activity with different values get separate instances, and fragments with the same
        // value share one. The arguments must be present and must hold that key.
        return new ViewModelProvider(getActivity(), new SavedStateViewModelFactory(BaseApplication.INSTANCE, getActivity(), getArguments()))
                .get(getArguments().getString("NewsListFragmentParams"), XiangWenChannelHomeViewModel.class);
    }

    @Override
    public void onResume() {
        super.onResume();
        // The fragment must have a news list fragment and be visible before isHomeList is read; it
        // then posts the same event as updateBottomNewsButton.
        if (newsListFragment != null && isFragmentVisible() && newsListFragment.isHomeList) {
            RxBus.getDefault().post(new MainActivityBottomItemNewsButtonUpdateEvent(viewModel.getScrolledPosition() > 0,false));
        }
    }
}

/*
 * Shows the user's own comments in a pull-to-refresh RecyclerView fed by a CommentListViewModel.
 * createViewModel reads the "isWZ" argument and maps it to a list kind, 4 for WZ and 3 otherwise.
 * It passes that value as default arguments to a SavedStateViewModelFactory and stores the
 * ViewModel under the key what + "-my", so the two modes never share an instance.
 * onNetworkResponded pushes new items into the adapter and always closes the refresh and load-more
 * indicators.
 */
package cn.com.elrotor.mobile.common.commonview.comment.my;

import android.os.Bundle;

import androidx.lifecycle.SavedStateViewModelFactory;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;

import cn.com.elrotor.mobile.base.application.BaseApplication;
import cn.com.elrotor.mobile.base.customview.BaseViewModel;
import cn.com.elrotor.mobile.base.mvvm.view.MvvmFragment;
import cn.com.elrotor.mobile.common.R;
import cn.com.elrotor.mobile.common.commonview.comment.adapter.CommentAdapter;
import cn.com.elrotor.mobile.common.commonview.comment.list.CommentListViewModel;
import cn.com.elrotor.mobile.common.databinding.MyCommentFragmentBinding;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;

import java.util.ArrayList;

@Route(path = "/wenzheng/my_comment_fragment")
public class MyCommetFragment extends MvvmFragment<MyCommentFragmentBinding, CommentListViewModel, BaseViewModel> {
    private static final String FRAGMENT_TAG = "MyCommetFragment";
    /**
     * This is set only in createViewModel. initRecyclerView passes it to CommentAdapter, so the
     * adapter gets the right mode only if createViewModel has already run.
     */
    boolean isWzMode = false;
    private CommentAdapter adapter;

    private void initRecyclerView() {
        viewDataBinding.smartRefreshLayout.setEnableLoadMore(true);
        viewDataBinding.smartRefreshLayout.setRefreshHeader(new ClassicsHeader(getContext()));
        adapter = new CommentAdapter(true, isWzMode);
        viewDataBinding.recyclerView.setHasFixedSize(true);
        viewDataBinding.recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        viewDataBinding.recyclerView.setAdapter(adapter);

        // The lambda handed to initTips triggers refreshData, which calls viewModel.refresh.
        initTips(viewDataBinding.smartRefreshLayout, () -> refreshData());
    }

    private void refreshData() {
        viewModel.refresh();
    }

    private void init() {
        initRecyclerView();
    }

    @Override
    public CommentListViewModel createViewModel() {
        Bundle args = getArguments();
        int what;
        // getArguments must not be null here, so the fragment has to be created with a Bundle, as
        // MyCommentActivity does.
        isWzMode = args.getBoolean("isWZ", false);
        // Example: isWZ true gives what 4, the factory argument "what" = 4 and the store key
        // "4-my". isWZ false gives 3 and "3-my".
        if (isWzMode) {
            what = 4;
        } else {
            what = 3;
        }
        Bundle bundle = new Bundle();
        bundle.putInt("what", what);
        // The bundle becomes the factory's default arguments, so the ViewModel can read "what"
        // from its SavedStateHandle.
        ViewModelProvider provider = new ViewModelProvider(this, new SavedStateViewModelFactory(BaseApplication.INSTANCE, this, bundle));
        CommentListViewModel viewModel = provider.get(what + "-my", CommentListViewModel.class);
        return viewModel;
    }

    @Override
    public int getLayoutId() {
        return R.layout.my_comment_fragment;
    }

    @Override
    public int getTipsEmptyResource() {
        return R.mipmap.tips_no_comment_my;
    }

    @Override
    public void onNetworkResponded(ArrayList<BaseViewModel> sender, boolean isDataUpdated) {
        // Items are replaced only when the data actually changed. The indicators below are
        // finished in every case, so a response with no change still stops the refresh and
        // load-more spinners.
        if (isDataUpdated) {
            adapter.setItems(sender);
        }
        viewDataBinding.smartRefreshLayout.finishRefresh();
        viewDataBinding.smartRefreshLayout.finishLoadMore();
    }

    @Override
    protected String getFragmentTag() {
        return FRAGMENT_TAG;
    }

    @Override
    protected void onViewCreated() {
        init();
    }

}

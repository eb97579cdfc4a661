/*
 * Shows a pull-to-refresh list of submission messages whose data comes from a TogaoListViewModel
 * built with the launching intent's extras. The view model reports each page through
 * onNetworkResponded, which stops the refresh and load-more indicators and, on a refresh, hands
 * the items to the adapter. Pulling down or tapping retry calls refresh, and pulling up calls
 * loadNextPage. When the intent carries needLogin "1", each resume shows or hides a login prompt
 * from the stored login state, and the prompt opens the login route.
 */
package cn.com.elrotor.mobile.xhnmessage.tougao;

import android.text.TextUtils;
import android.view.View;

import androidx.lifecycle.SavedStateViewModelFactory;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;

import cn.com.elrotor.mobile.base.application.BaseApplication;
import cn.com.elrotor.mobile.base.customview.BaseViewModel;
import cn.com.elrotor.mobile.base.mvvm.view.MvvmActivity;
import cn.com.elrotor.mobile.base.preferencefile.SharedPreferencesTools;
import cn.com.elrotor.mobile.base.tips.DefaultTipsHelper;
import cn.com.elrotor.mobile.xhnmessage.R;
import cn.com.elrotor.mobile.xhnmessage.databinding.ActivityTougaoListBinding;
import cn.com.elrotor.mobile.xhnmessage.home.MessageTypeListViewModel;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.List;

@Route(path = "/xhnmessage/tougao")
public class TougaoListActivity extends MvvmActivity<ActivityTougaoListBinding, TogaoListViewModel, BaseViewModel> {
    TougaoListRecyclerViewAdapter adapter = new TougaoListRecyclerViewAdapter();
    private String title;
    private String needLogin;
    /**
     * Created directly rather than through a ViewModelProvider, and used here only to report the
     * page closing.
     */
    private MessageTypeListViewModel messageTypeViewModel = new MessageTypeListViewModel();
    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // Runs only on the back key; a click on the app bar calls finish() directly and does not
        // send this close report.
        messageTypeViewModel.onPageClosed();
    }

    private void loadMore(RefreshLayout refreshLayout) {
        viewModel.loadNextPage();
    }

    private void refresh2() {
        viewModel.refresh();
    }
    @Override
    protected String getFragmentTag() {
        return "TougaoActionActivity";
    }

    @Override
    public void onNetworkResponded(List<BaseViewModel> items, boolean isRefresh) {
        // Both indicators are stopped on every response, whichever one was running;
        // finishLoadMore(0) ends the footer with no delay.
        viewDataBinding.smartRefreshLayout.finishRefresh();
        viewDataBinding.smartRefreshLayout.finishLoadMore(0);
        // Only a refresh response replaces the adapter's list and switches the tips to the success
        // state; a next-page response does nothing here beyond stopping the indicators.
        if (isRefresh) {
            showSuccess();
            adapter.setItems(items);
        }
    }

    @Override
    protected int getNoDataResID() {
        return R.mipmap.tips_no_message;
    }



    @Override
    public int getLayoutId() {
        return R.layout.activity_tougao_list;
    }

    @Override
    public TogaoListViewModel createViewModel() {
        //-----------部分参数通过intent传入-----------\\
        SavedStateViewModelFactory factory = new SavedStateViewModelFactory(BaseApplication.INSTANCE, this, getIntent().getExtras());
        // The factory passes the intent extras in as the view model's default saved state, and the
        // provider scoped to this activity returns the same instance after a configuration change.
        return new ViewModelProvider(this, factory).get(TogaoListViewModel.class);
    }

    @Override
    public void onResume() {
        super.onResume();
        // The gate applies only when needLogin is exactly "1", and the isEmpty test keeps a
        // missing extra away from equals. Checking on every resume lets the prompt disappear once
        // the user comes back from the login screen.
        if (!TextUtils.isEmpty(needLogin) && needLogin.equals("1")) {
             if (!SharedPreferencesTools.isLogin()) {
                 showNoLogin();
             } else {
                 hideNoLogin();
             }
        }
    }

    @Override
    public void onViewCreated() {
        viewDataBinding.collapsingToolbar.setLayoutManager(new LinearLayoutManager(this));
        viewDataBinding.collapsingToolbar.setAdapter(adapter);
        viewDataBinding.smartRefreshLayout.setOnLoadMoreListener(refreshLayout -> loadMore(refreshLayout));
        //下拉刷新
        viewDataBinding.smartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                viewModel.refresh();
            }
        });
        initTips(viewDataBinding.smartRefreshLayout, () -> refresh2(), null, new DefaultTipsHelper.ToLoginListener() {
            @Override
            public void toLogin() {
                // Opened for a result with request code 255, so this activity resumes afterwards
                // and onResume reads the login state again.
                ARouter.getInstance().build("/user/login").navigation(TougaoListActivity.this,255);
            }
        }, new boolean[]{true});
        viewDataBinding.appbar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        // Until this runs needLogin is null, so onResume skips the login gate.
        needLogin = getIntent().getStringExtra("needLogin");
        title = getIntent().getStringExtra("title");
        // A missing or empty title leaves the toolbar text from the layout.
        if (!TextUtils.isEmpty(title)) {
            viewDataBinding.toolbar.setText(title);
        }
    }
}

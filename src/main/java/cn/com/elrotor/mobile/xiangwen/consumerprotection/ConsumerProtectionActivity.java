/*
 * Shows consumer-protection categories as a row of tabs over a ViewPager, with one page per
 * category, plus back and complaint buttons. The view model is created against the shared
 * application instance and delivers the category list through onNetworkResponded. Each non-empty
 * list first rebuilds the tab views in renderTabs and then installs a fresh pager adapter built
 * from the same list, so tab i and page i stand for the same item. ViewPager1Delegate then ties
 * tab selection and page scrolling together.
 */
package cn.com.elrotor.mobile.xiangwen.consumerprotection;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.lifecycle.ViewModelProvider;

import cn.com.elrotor.mobile.base.application.BaseApplication;
import cn.com.elrotor.mobile.base.mvvm.view.MvvmActivity;
import cn.com.elrotor.mobile.xiangwen.R;
import cn.com.elrotor.mobile.xiangwen.api.CustomerProtectionTypeBean;
import cn.com.elrotor.mobile.xiangwen.complaint.XiangWenComplaintTypeActivity;
import cn.com.elrotor.mobile.xiangwen.databinding.ActivityConsumerProtectionBinding;

import com.angcyo.tablayout.DslTabLayout;
import com.angcyo.tablayout.delegate.ViewPager1Delegate;

import java.util.List;

public class ConsumerProtectionActivity extends MvvmActivity<ActivityConsumerProtectionBinding, ConsumerProtectionViewModel, CustomerProtectionTypeBean.Datum> {
    /**
     * Rebuilt on every non-empty response, and it holds the same list reference the tabs were
     * built from.
     */
    private ConsumerProtectionRecyclerViewAdapter adapter;

    @Override
    protected String getFragmentTag() {
        return "XiangwenHomeFragment";
    }

    @Override
    public ConsumerProtectionViewModel createViewModel() {
        // Scoped to this activity through ViewModelProvider, so a configuration change reuses the
        // existing view model instead of building a new one.
        return new ViewModelProvider(this, ViewModelProvider.AndroidViewModelFactory.getInstance(BaseApplication.INSTANCE)).get(ConsumerProtectionViewModel.class);
    }

    @Override
    public View getImmersedTopView() {
        return viewDataBinding.rootLayout;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_consumer_protection;
    }

    @Override
    public void onNetworkResponded(List<CustomerProtectionTypeBean.Datum> items, boolean haveNextPage) {
        // Null or empty responses leave the existing tabs and pages as they are.
        if (items != null && items.size()>0) {
            // Tabs come first; they and the adapter read the same list in the same order, which
            // keeps tab positions and page positions matched.
            renderTabs(items);
            // setupViewPager
            adapter = new ConsumerProtectionRecyclerViewAdapter(getSupportFragmentManager(), items);
            viewDataBinding.viewPager.setAdapter(adapter);
            // Installed after the adapter is set, so tab clicks change pages and page swipes move
            // the selected tab.
            ViewPager1Delegate.Companion.install(viewDataBinding.viewPager, viewDataBinding.tabLayout);
        }
    }

    @Override
    public void onViewCreated() {
        // Keeps up to five pages on each side of the visible one attached, so swiping back to
        // nearby categories does not rebuild their fragments.
        viewDataBinding.viewPager.setOffscreenPageLimit(5);
        viewDataBinding.backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        viewDataBinding.complaintButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Opens the complaint-type screen on top, and this activity stays in the back
                // stack.
                startActivity(new Intent(ConsumerProtectionActivity.this, XiangWenComplaintTypeActivity.class));
            }
        });
    }

    /**
     * 渲染 Tabs
     */
    private void renderTabs(List<CustomerProtectionTypeBean.Datum> items) {

        if (items.size() > 0) {
            // Clears earlier tab views so that a repeated response does not append duplicate tabs.
            viewDataBinding.tabLayout.removeAllViews();

            for (int i = 0; i < items.size(); i++) {
                final CustomerProtectionTypeBean.Datum channel_bean = items.get(i);
                final TextView textView = (TextView) View.inflate(mContext, R.layout.item_xw_tablayout_view, null);
                textView.setText(channel_bean.name);
                viewDataBinding.tabLayout.addView(textView);
                if (i == 0) {
                    // Layout params are read only after addView. Inflating with a null parent
                    // leaves the view without params until the tab layout assigns its own type,
                    // and this cast relies on that type.
                    DslTabLayout.LayoutParams params = (DslTabLayout.LayoutParams) textView.getLayoutParams();
                    // Only the first tab gets a left inset of the x13 dimension; the other tabs
                    // keep their default margins.
                    params.setMargins(mContext.getResources().getDimensionPixelOffset(R.dimen.x13), 0, 0, 0);
                    textView.setLayoutParams(params);
                }
            }

        }
    }
}

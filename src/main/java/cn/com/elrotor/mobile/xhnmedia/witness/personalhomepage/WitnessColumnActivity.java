/*
 * Shows a two-column grid of witness videos for the uid and classid given in the launching Intent,
 * with pull-to-refresh, load-more and a floating button that leads to the submit screen. The
 * presenter does the loading and reports back through the view callbacks below, which end the
 * refresh and load-more indicators and switch the tips overlay between loading, empty and error. A
 * tap on a video opens the detail screen with the presenter's current paging values, so that
 * screen gets the same list position and query.
 */
package cn.com.elrotor.mobile.xhnmedia.witness.personalhomepage;

import android.Manifest;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;

import cn.com.elrotor.mobile.base.activity.BaseMvpActivity;
import cn.com.elrotor.mobile.base.application.BaseApplication;
import cn.com.elrotor.mobile.base.customview.BaseViewModel;
import cn.com.elrotor.mobile.base.tips.DefaultTipsHelper;
import cn.com.elrotor.mobile.base.tips.TipsHelper;
import cn.com.elrotor.mobile.base.util.ImmersedStatusbarUtils;
import cn.com.elrotor.mobile.base.widget.FontTextView;
import cn.com.elrotor.mobile.base.widget.MyToast;
import cn.com.elrotor.mobile.common.utils.DexterExt;
import cn.com.elrotor.mobile.common.views.ScrollDisabledRecyclerView;
import cn.com.elrotor.mobile.xhnmedia.R;
import cn.com.elrotor.mobile.xhnmedia.witness.detail.WitnessDetailActivity;
import cn.com.elrotor.mobile.xhnmedia.witness.home.IVideoClicked;
import cn.com.elrotor.mobile.xhnmedia.witness.home.WitnessHomeRecyclerViewAdapter;
import cn.com.elrotor.mobile.common.views.fab.FloatingActionButton;
import cn.com.elrotor.mobile.common.views.fab.ObservableScrollView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.List;

public class WitnessColumnActivity extends BaseMvpActivity<WitnessPersonalHomePresenter> implements WitnessPersonalHomePresenter.IWitnessHomeView, View.OnClickListener, IVideoClicked {
	/**
	 * These empty defaults are overwritten by getStringExtra, which returns null for a missing
	 * extra, so each field may be null after readIntentExtras.
	 */
	private String uid = "";
	private String title = "";
	private String classId = "";
	private TextView userNameText, opusNumText;
	private ImageView headImage;
	private FontTextView centerTitle;
	private ImageButton backButton;
	private LinearLayout personalLayout;
	private ScrollDisabledRecyclerView recyclerView;
	private SmartRefreshLayout refreshLayout;
	private TipsHelper tipsHelper;
	private WitnessHomeRecyclerViewAdapter homeAdapter;
	private ObservableScrollView scrollView;
	private FloatingActionButton fab;

	private void readIntentExtras() {
		title = getIntent().getStringExtra("title");
		uid = getIntent().getStringExtra("uid");
		classId = getIntent().getStringExtra("classid");
	}

	private void initViews() {
		ImmersedStatusbarUtils.initAfterSetContentViewForActivity(this, true, false, findViewById(R.id.main_layout));
		LinearLayout topBar = (LinearLayout) findViewById(R.id.top_bar);
		if (topBar != null) {
			// A null or empty title hides the whole bar, and centerTitle and backButton are then
			// never assigned and stay null.
			if (TextUtils.isEmpty(title)) {
				topBar.setVisibility(View.GONE);
			} else {
				centerTitle = findViewById(R.id.common_center);
				centerTitle.setText(title);
				backButton = (ImageButton) findViewById(R.id.common_left);
				backButton.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						onBackPressed();
					}
				});
			}
		}
		opusNumText = (TextView) findViewById(R.id.opus_num);
		scrollView = (ObservableScrollView) findViewById(R.id.scrollview);
		fab = findViewById(R.id.fab);
		fab.setVisibility(View.VISIBLE);
		fab.attachToScrollView(scrollView);
		fab.setOnClickListener(v -> {
			// Navigation to the submit route happens only in onGranted, once all three permissions
			// are granted; this callback does nothing on denial.
			DexterExt.requestPermissions(mContext, DexterExt.toPermissionCollection(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.RECORD_AUDIO,
					Manifest.permission.CAMERA), new DexterExt.CheckPermissionCallback() {
				@Override
				public void onGranted() {
					ARouter.getInstance().build("/video/witness/submit").navigation();
				}
			});

		});

		//设置点击事件
		personalLayout = (LinearLayout) findViewById(R.id.personal_layout);
		if (personalLayout != null)
			personalLayout.setVisibility(View.GONE);
		headImage = (ImageView) findViewById(R.id.center_head_img);
		if (headImage != null) {
			headImage.setOnClickListener(this);
		}
		userNameText = (TextView) findViewById(R.id.user_name_tv);
		refreshLayout = (SmartRefreshLayout) findViewById(R.id.smartLayout);
		recyclerView = (ScrollDisabledRecyclerView) findViewById(R.id.witness_recyclerview);
		// Two columns per row; the adapter is handed the presenter's own view-model list, and
		// showItems later passes it each new list through setItems.
		GridLayoutManager manager = new GridLayoutManager(mContext, 2);
		homeAdapter = new WitnessHomeRecyclerViewAdapter(presenter.getViewModels(), this);
		recyclerView.setAdapter(homeAdapter);
		recyclerView.setLayoutManager(manager);
		refreshLayout.setOnRefreshListener(new OnRefreshListener() {
			@Override
			public void onRefresh(RefreshLayout refreshLayout) {
				// Load-more is switched back on before each pull-to-refresh request goes to the
				// presenter.
				WitnessColumnActivity.this.refreshLayout.setEnableLoadMore(true);
				//下拉刷新
				presenter.refresh();
			}
		});
		refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
			@Override
			public void onLoadMore(RefreshLayout refreshLayout) {
				presenter.loadMore();
			}
		});
		// The tips overlay sits on the recycler view, and its retry action runs the same
		// presenter.refresh as a pull-down.
		tipsHelper = new DefaultTipsHelper(mContext, recyclerView, new DefaultTipsHelper.RefreshListener() {
			@Override
			public void callRefresh() {
				presenter.refresh();
			}
		});
		tipsHelper.setForNewsList(false);
		// Starts the first load as soon as the views and listeners are in place, without waiting
		// for a pull-down.
		presenter.refresh();
	}

	@Override
	protected WitnessPersonalHomePresenter createPresenter() {
		// Reads the extras here so uid and classId are set before the presenter is built with
		// them, whatever the order relative to onCreate's own call.
		readIntentExtras();
		return new WitnessPersonalHomePresenter(uid,classId);
	}

	@Override
	public void onClick(View v) {
	}

	@Override
	public void onPageChanged(int position) {
	}

	@Override
	public void onVideoClicked(int position) {
		// Page, rTime and index are turned into strings with "" + so they travel as String extras,
		// and classId comes from the presenter rather than this activity's field.
		Intent intent = new Intent(BaseApplication.INSTANCE, WitnessDetailActivity.class);
		intent.putExtra("index", "" + position);
		intent.putExtra("classId", presenter.getClassId());
		intent.putExtra("order", presenter.getOrder());
		intent.putExtra("page", "" + presenter.getPage());
		intent.putExtra("rTime", "" + presenter.getRTime());
		intent.putExtra("videoList", presenter.getVideoList());
		startActivity(intent);
	}

	@Override
	public void onLoginRequired() {
	}

	@Override
	public void onLoadStart() {

	}

	//刷新-加载出错
	@Override
	public void showRefreshError(String errorMessage) {
		refreshLayout.finishRefresh();
		// A null or empty message only ends the refresh, with no toast.
		if (!TextUtils.isEmpty(errorMessage)) MyToast.show(mContext, errorMessage);
	}

	// 上拉加载，请求错误
	@Override
	public void showLoadMoreError(String errorMessage) {
		// Passing false ends the load-more indicator as a failed load.
		refreshLayout.finishLoadMore(false);
		if (!TextUtils.isEmpty(errorMessage)) MyToast.show(mContext, errorMessage);
	}

	// 请求错误
	@Override
	public void showError(String error) {
		// Ends whichever indicator is running and shows the error tip, whose retry goes through
		// callRefresh.
		refreshLayout.finishRefresh();
		refreshLayout.finishLoadMore();
		tipsHelper.showError(true, error);
	}

	//加载到最后
	@Override
	public void showNoMoreData() {
		// Ends load-more as a success, tells the user the list has no more items and removes any
		// loading tip.
		refreshLayout.finishLoadMore(true);
		MyToast.show(mContext, getString(R.string.no_more_data));
		tipsHelper.hideLoading();
	}

	//显示当前列表空
	@Override
	public void showEmptyState() {
		refreshLayout.finishRefresh();
		tipsHelper.showEmpty();
	}

	@Override
	public void showItems(List<BaseViewModel> widgetViewModelList) {
		// The null check covers a call that arrives before initViews has built the adapter.
		if (this.homeAdapter != null) {
			homeAdapter.setItems(widgetViewModelList);
		}
		// Each successful result ends both indicators and clears all four tip states, so an
		// earlier empty, error or no-login tip does not stay over the new items.
		refreshLayout.finishRefresh();
		refreshLayout.finishLoadMore(true);
		tipsHelper.hideEmpty();
		tipsHelper.hideLoading();
		tipsHelper.hideError();
		tipsHelper.hideNoLogin();
	}

	@Override
	public void onItemClick(BaseViewModel baseViewModel) {
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The layout must be set before initViews, since every findViewById there depends on it.
		setContentView(R.layout.activity_witnesscolumn_layout);
		readIntentExtras();
		initViews();
	}
}

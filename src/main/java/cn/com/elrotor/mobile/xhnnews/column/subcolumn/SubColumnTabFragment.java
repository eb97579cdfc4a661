/*
 * Shows sub-columns as tabs over a ViewPager, with each tab backed by a SubColumnTabAdapter page.
 * loadData asks SubColumnModel for the columns and gets cached rows back at once. It shows that
 * cache directly only when there is no network. Otherwise dataCallback replaces the shared
 * subColumns list and calls showTabs. showTabs builds the adapter once and re-attaches it on later
 * refreshes. It then restores currentPosition after a short delay, and DefaultTipsHelper shows the
 * error and empty states.
 */
package cn.com.elrotor.mobile.xhnnews.column.subcolumn;

import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;
import androidx.viewpager.widget.ViewPager;

import cn.com.elrotor.mobile.base.fragment.BaseFragment;
import cn.com.elrotor.mobile.base.model.BaseCallbackInterface;
import cn.com.elrotor.mobile.base.tips.DefaultTipsHelper;
import cn.com.elrotor.mobile.base.tips.TipsHelper;
import cn.com.elrotor.mobile.base.umeng.Monitor;
import cn.com.elrotor.mobile.base.util.ImmersedStatusbarUtils;
import cn.com.elrotor.mobile.base.util.Logcat;
import cn.com.elrotor.mobile.base.util.Tools;
import cn.com.elrotor.mobile.base.widget.FontTextView;
import cn.com.elrotor.mobile.base.widget.MyToast;
import cn.com.elrotor.mobile.base.widget.smarttablayout.MySmartTabLayout;
import cn.com.elrotor.mobile.common.beans.subcolumn.SubColumnPackage;
import cn.com.elrotor.mobile.common.db.tables.SubColumn;
import cn.com.elrotor.mobile.xhnnews.R;

import com.alibaba.android.arouter.facade.annotation.Autowired;

import java.util.ArrayList;
import java.util.List;

public class SubColumnTabFragment extends BaseFragment implements View.OnClickListener {

	private ViewPager viewPager;

	private MySmartTabLayout tabLayout;

	public ImageView leftImage;
	public ImageButton rightButton;
	public FontTextView titleView;

	private SubColumnTabAdapter adapter;

	private SubColumnModel model;

	@Autowired
	public String columnName;

	/**
	 * The adapter receives this same list instance, so it must be updated in place with clear and
	 * addAll, never reassigned.
	 */
	private ArrayList<SubColumn> subColumns = new ArrayList<>();

	/**
	 * Kept up to date by page selection and re-applied after every showTabs, so a refresh keeps
	 * the user on the same tab.
	 */
	public int currentPosition = 0;

	/**
	 * Default used when no value is injected; it is passed to the model as the column id.
	 */
	@Autowired
	public String classId = "7275";

	@Autowired
	public String titleText = "视听";

	@Autowired
	public boolean distributeEvenly = false;



	/**
	 * The model starts a request reported through dataCallback and also returns the cached rows.
	 * With a connection the cache is ignored and only the callback fills the tabs, which avoids
	 * showing stale data first.
	 */
	private void loadData() {
		List<SubColumn> cacheData = model.getSubColumnList(getActivity(), dataCallback,classId);
		if(!Tools.isNetworkConnected(getActivity())&&cacheData.size()>0){
			subColumns.clear();
			subColumns.addAll(cacheData);
			showTabs();
		}
	}


	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		// contentView is null if onCreateView has not produced a view, so the status-bar setup is
		// skipped in that case.
		if (contentView != null) {
			ImmersedStatusbarUtils.initAfterSetContentViewForFragment(getActivity(), contentView.findViewById(R.id.top_bar));
		}
	}

	@Nullable
	@Override
	public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
		// Inflates and loads only on the first call. Later calls return the retained view, so
		// re-creating the view does not fetch again.
		if (contentView == null) {
			contentView = inflater.inflate(R.layout.activity_sub_column_tab, container, false);
			model = new SubColumnModel();
			initViews();
			// Created after initViews because it needs viewPager. Its retry action re-runs
			// loadData.
			tipsHelper = new DefaultTipsHelper(getActivity(), viewPager, new DefaultTipsHelper.RefreshListener() {
				@Override
				public void callRefresh() {
					loadData();
				}
			});
			loadData();
		}
		return contentView;
	}

	private void initViews() {
		leftImage = (ImageView) findViewById(R.id.common_left);

		// The back control is hidden but stays in the layout, so the title keeps its place.
		leftImage.setVisibility(View.INVISIBLE);

		rightButton = (ImageButton) findViewById(R.id.common_right);


		rightButton.setVisibility(View.VISIBLE);
		rightButton.setImageResource(R.drawable.ic_icon_user_head);
		rightButton.setPadding((int) getResources().getDimension(R.dimen.x11), (int) getResources().getDimension(R.dimen.x11), (int) getResources().getDimension(R.dimen.x11),
				(int) getResources().getDimension(R.dimen.x11));
		LinearLayout.LayoutParams rightParams = (LinearLayout.LayoutParams) rightButton.getLayoutParams();
		rightParams.setMargins(0,0, (int) getResources().getDimension(R.dimen.x4), 0);
		rightButton.setLayoutParams(rightParams);

		// This second call sets the final padding: x12 on the left and bottom, x11 on the top and
		// right.
		rightButton.setPadding((int) getResources().getDimension(R.dimen.x12), (int) getResources().getDimension(R.dimen.x11), (int) getResources().getDimension(R.dimen.x11),
				(int) getResources().getDimension(R.dimen.x12));

		titleView = (FontTextView) findViewById(R.id.common_center);
		if(!TextUtils.isEmpty(titleText)){
			titleView.setText(titleText);
		}

		// A boolean resource chooses a white back icon for themes that need it.
		if(getResources().getBoolean(R.bool.is_back_icon_white)){
			leftImage.setImageResource(R.mipmap.icon_back_white);
		}

		leftImage.setOnClickListener(this);

		tabLayout = (MySmartTabLayout) findViewById(R.id.activity_open_government_tabLayout);

		// Applied from the injected flag before the tab layout is bound to the pager.
		tabLayout.setDistributeEvenly(distributeEvenly);
		viewPager = (ViewPager) findViewById(R.id.open_government_viewpager);
		tabLayout.setCustomTabView(R.layout.sub_column_tab_layout,R.id.custom_tab_title);
	}

	private void showTabs() {
		// Does nothing for an empty list, so a failed or empty load leaves any existing tabs as
		// they were.
		if (this.subColumns != null && this.subColumns.size()>0) {
			// On a refresh the existing adapter already holds the shared list. It is notified and
			// re-attached so that the tab strip rebuilds its titles.
			if(adapter != null) {
				adapter.notifyDataSetChanged();
				viewPager.setAdapter(adapter);
				tabLayout.setViewPager(viewPager);
			}else {
				adapter = new SubColumnTabAdapter(getChildFragmentManager(), getActivity(), this.subColumns);

				viewPager.setAdapter(adapter);
				tabLayout.setViewPager(viewPager);
				// With one column or none, the tab strip is hidden. This check runs only when the
				// adapter is first created.
				if(this.subColumns.size()<=1){
					findViewById(R.id.tab_layout_id).setVisibility(View.GONE);
				}
				// Registered only in the first-creation branch, so refreshes do not stack
				// duplicate listeners.
				viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
					@Override
					public void onPageScrollStateChanged(int arg0) {
						Logcat.I("onPageScrollStateChanged:" + arg0 + "---");
					}

					@Override
					public void onPageScrolled(int arg0, float arg1, int arg2) {
						Logcat.I("onPageScrolled:" + arg0 + "---" + arg1 + "---" + arg2);
					}

					@Override
					public void onPageSelected(int arg0) {
						Logcat.I("onPageSelected:" + arg0 + "---");
						// Saves the index that the delayed restore in showTabs uses.
						currentPosition = arg0;
						// 切换tab时统计 --------------------------
						Monitor.instance().onEvent(subColumns.get(currentPosition).getClass_id() + "");
					}

				});
			}

			// Reports the current tab each time the tabs are shown, in addition to the report made
			// on page changes.
			if (subColumns != null && currentPosition < subColumns.size() && currentPosition >= 0) {
				Monitor.instance().onEvent(subColumns.get(currentPosition).getClass_id() + "");
			}
			// Restores the page after 100 ms, once the pager has taken the new adapter. If the
			// list shrank, the index is clamped to the last item: currentPosition 5 with 3 columns
			// selects page 2.
			new Handler().postDelayed(new Runnable() {

				@Override
				public void run() {
					if(currentPosition > subColumns.size()-1){
						viewPager.setCurrentItem(subColumns.size()-1);
					}else {
						viewPager.setCurrentItem(currentPosition,false);
					}

				}
			}, 100);
		}
	}


	/**
	 * A field initializer, so it exists before loadData first passes it to the model.
	 */
	private BaseCallbackInterface dataCallback = new BaseCallbackInterface<SubColumnPackage>() {

		@Override
		public void onFailure(SubColumnPackage subColumnBean) {
			String msg = subColumnBean.message;
			MyToast.show(mContext, msg);

			if (subColumns.size() == 0) {
				tipsHelper.showError(true, msg);
			} else {
				tipsHelper.showError(false, msg);
			}
		}

		@Override
		public void onSuccess(SubColumnPackage subColumnBean) {
			// An empty result shows the empty state and leaves the current tabs untouched.
			if (subColumnBean.datas.isEmpty()) {
				tipsHelper.showEmpty();
				return;
			}

			List<SubColumn> list = subColumnBean.datas;
			if (list != null && list.size() > 0) {
				// The response replaces the contents of the list shared with the adapter.
				subColumns.clear();
				subColumns.addAll(list);
				showTabs();
			}
		}

		@Override
		public void onFinish() {
		}

	};

	/**
	 * Assigned in onCreateView, and used by dataCallback to show error and empty states.
	 */
	private TipsHelper tipsHelper;


	@Override
	public void onClick(View view) {
		view.getId();
	}

	@Override
	public void onCreate(@Nullable Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
	}



}

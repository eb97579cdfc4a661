/*
 * Shows a secondary column as a slide-back screen. The screen reads title, classId and toppic from
 * its launching Intent, shows the title in the shared top bar and hosts a news-list fragment.
 * bindTitle must run before initViews, because bindTitle looks up the buttons that initViews
 * wires. The fragment is obtained through a router service rather than constructed directly. It is
 * placed in the content_fl container.
 */
package cn.com.elrotor.mobile.xhnnews.column;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageButton;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import cn.com.elrotor.mobile.base.activity.BaseSlideBackActivity;
import cn.com.elrotor.mobile.base.util.ImmersedStatusbarUtils;
import cn.com.elrotor.mobile.base.widget.FontTextView;
import cn.com.elrotor.mobile.common.router.RouteServiceManager;
import cn.com.elrotor.mobile.common.router.xhnnews.INewsListFragmentService;
import cn.com.elrotor.mobile.xhnnews.R;

import com.alibaba.android.arouter.facade.annotation.Route;

/**
 * @Title: 二级栏目
 */

@Route(path = "/xhnnews/cloumn/secondarycolumn")
public class SecondaryColumnActivity extends BaseSlideBackActivity implements View.OnClickListener {

	/**
	 * Assigned in bindTitle, and null until it runs.
	 */
	public ImageButton leftButton;
	public ImageButton rightButton;
	public FontTextView titleView;

	/**
	 * Read from Intent extras in onCreate, and null when the launcher omitted the matching key.
	 */
	private String title;
	private String classId;
	private String topPic;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The layout must be set first, because the status-bar helper and every findViewById call
		// that follows need the inflated views.
		setContentView(R.layout.activity_secondary_column);
		ImmersedStatusbarUtils.initAfterSetContentViewForActivity(this, true, false, this.findViewById(R.id.activity_secondarycolumn_main));
		title = getIntent().getStringExtra("title");
		classId = getIntent().getStringExtra("classId");
		// The extra key is all lower-case toppic, unlike classId.
		topPic = getIntent().getStringExtra("toppic");
		// Must run before initViews, because initViews sets a listener on leftButton, which
		// bindTitle looks up; in the reverse order that call throws a NullPointerException.
		bindTitle(this.title);
		initViews();
	}




	private void initViews() {
		leftButton.setOnClickListener(this);
		loadColumnFragment();
	}

	private void loadColumnFragment() {
		// Looks up the service under a fixed router path and passes an empty string as the third
		// argument; if the path resolves to nothing, the call on the result fails.
		Fragment newsListFragment = RouteServiceManager.provide(INewsListFragmentService.class, "/xhnnews/news_list_fragment_service").createNewsFragmentWithTitle(title, classId, "", topPic);
		FragmentManager fragmentManager = getSupportFragmentManager();
		FragmentTransaction transaction = fragmentManager.beginTransaction();
		transaction.replace(R.id.content_fl, newsListFragment);
		// Allows the commit even after state has been saved, at the cost of losing the transaction
		// if the activity is later restored.
		transaction.commitAllowingStateLoss();
	}

	/**
	 * Looks up the three top-bar views and sets the title. The right button is stored but never
	 * given a listener here.
	 */
	public void bindTitle(String title) {
		leftButton = (ImageButton) findViewById(R.id.common_left);
		rightButton = (ImageButton) findViewById(R.id.common_right);
		titleView = (FontTextView) findViewById(R.id.common_center);
		titleView.setText(title);
	}

	@Override
	public void onClick(View v) {
		// Only the left button is registered with this listener, so only its id needs handling.
		int id = v.getId();
		if (id == R.id.common_left) {
			finish();
		}
	}

}

/*
 * Shows video channels as tabs over a ViewPager of news list pages. init builds the pager with an
 * empty adapter, binds the DslTabLayout to it, shows a loading tip and asks the presenter for
 * channels. The presenter answers with showChannels, showChannelsWithMessage or onNoData. The
 * first two copy the list, rebuild one TextView tab per channel and reassign the adapter.
 * currentPosition, updated while scrolling, lets setUserVisibleHint pass this fragment's
 * visibility on to the page in view. initViewPager must run before initTabLayout, because the tab
 * binding needs the pager.
 */
package cn.com.elrotor.mobile.xhnmedia.video;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import cn.com.elrotor.mobile.base.fragment.BaseMvpFragment;
import cn.com.elrotor.mobile.base.util.Logcat;
import cn.com.elrotor.mobile.base.widget.MyToast;
import cn.com.elrotor.mobile.xhnmedia.R;
import cn.com.elrotor.mobile.xhnmedia.video.table.VideoChannel;

import com.angcyo.tablayout.DslTabLayout;
import com.angcyo.tablayout.delegate.ViewPager1Delegate;

import java.util.ArrayList;
import java.util.List;

public class VideoFragment extends BaseMvpFragment<VideoPresenter> implements VideoContract.View {
    ViewPager viewPager;
    DslTabLayout tabLayout;

    private VideoTabLayoutAdapter tabAdapter;

    /**
     * Replaced by a fresh copy on each delivery; setChannels then copies it into the adapter's own
     * list.
     */
    private ArrayList<VideoChannel> channels = new ArrayList();
    /**
     * Last page index reported by onPageScrolled; read only by setUserVisibleHint.
     */
    public int currentPosition = 0;

    @Override
    public void init() {
        initViewPager();
        initTabLayout();
        // The callback given to initTips starts another channel load.
        initTips(findViewById(R.id.ll_video_content),()->loadChannels() );
        getTips().showLoading(true);
        loadChannels();

    }

    @Override
    protected int setContentView() {
        return R.layout.fragment_video;
    }


    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // tabAdapter is null until initViewPager has run. Otherwise the hint goes to the fragment
        // at currentPosition, which is fetched or created on demand.
        if (tabAdapter != null && tabAdapter.getInstantiatedFragment(viewPager, currentPosition)!= null){
            tabAdapter.getInstantiatedFragment(viewPager, currentPosition).setUserVisibleHint(isVisibleToUser);
        }
    }

    private void initViewPager() {
        viewPager = (ViewPager) findViewById(R.id.vp);
        // Keeps up to three pages on each side of the current one alive, so nearby channel lists
        // survive swiping.
        viewPager.setOffscreenPageLimit(3);
        // Starts empty; setChannels later fills this same list.
        tabAdapter = new VideoTabLayoutAdapter(getChildFragmentManager(), new ArrayList<>());
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                // Fires repeatedly during a drag with the first visible page as position, so
                // currentPosition follows the page in view.
                currentPosition = position;
            }

            @Override
            public void onPageSelected(int position) {
                // Only the newly selected page receives a hint here, and it is true.
                if (tabAdapter.getInstantiatedFragment(viewPager, position) != null) {
                    tabAdapter.getInstantiatedFragment(viewPager, position).setUserVisibleHint(true);
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    private void initTabLayout() {
        tabLayout = (DslTabLayout) findViewById(R.id.tabLayout);
        // Links the tab row and the pager, so that tab selection and page changes follow each
        // other.
        ViewPager1Delegate.Companion.install(viewPager, tabLayout);
    }

    @Override
    protected VideoPresenter createPresenter() {
        return new VideoPresenter(getContext(), this);
    }

    /**
     * 刷新TAB
     */
    private void refreshTabs() {
        // A network answer may arrive after the fragment is detached; returning here avoids
        // touching its views and child fragments.
        if (!isAdded()) {
            return;
        }
        buildTabViews();
        tabAdapter.setChannels(channels);
        // Reassigning the adapter makes the pager rebuild its pages and count from the refilled
        // list.
        viewPager.setAdapter(tabAdapter);
    }

    private void loadChannels() {
        presenter.loadChannels();
    }

    /**
     * 构建TAB
     */
    private void buildTabViews() {
        // An empty list leaves the existing tabs untouched.
        if (channels.size() > 0) {
            tabLayout.removeAllViews();
            for (int i = 0; i < channels.size(); i++) {
                VideoChannel channel = channels.get(i);
                // Tabs are added in list order, so tab i lines up with page i.
                TextView textView = (TextView) View.inflate(mContext, R.layout.item_media_video_tablayout_view, null);
                textView.setText(channel.title);
                tabLayout.addView(textView);
                // addView has already given the view DslTabLayout.LayoutParams, so the cast holds.
                // Only the first tab gets the x13 left margin, which indents the whole row.
                if (i == 0) {
                    DslTabLayout.LayoutParams layoutParams = (DslTabLayout.LayoutParams) textView.getLayoutParams();
                    layoutParams.setMargins(mContext.getResources().getDimensionPixelOffset(R.dimen.x13),0,0,0);
                    textView.setLayoutParams(layoutParams);
                }
            }
        }
    }

    @Override
    public void showChannels(List<VideoChannel> list) {
        // A null list keeps the previous channels and tabs; the loading tip is hidden in either
        // case.
        if (list != null) {
            channels = new ArrayList();
            channels.addAll(list);
            refreshTabs();
            Logcat.D(list.toString());
        }
        getTips().hideLoading();
    }

    @Override
    public void onNoData() {
        getTips().showEmpty();
    }

    @Override
    public void showChannelsWithMessage(List<VideoChannel> list, String message) {
        // A non-empty list is shown and showError gets false; when there is nothing to display it
        // gets true.
        if (list != null && list.size()>0) {
            channels = new ArrayList();
            channels.addAll(list);
            refreshTabs();
            getTips().showError( false);

        } else {
            getTips().showError( true );
        }
        // The message is shown as a toast whenever it is non-empty, even when cached channels are
        // displayed.
        if (!TextUtils.isEmpty(message)) {
            MyToast.show(mContext, message);
        }
    }
}

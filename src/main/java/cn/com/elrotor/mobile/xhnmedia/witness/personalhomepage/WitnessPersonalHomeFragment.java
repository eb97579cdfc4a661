/*
 * Shows a witness personal page: the user's avatar and name, a video count and membership badge,
 * and a ViewPager of list fragments. With no uid argument it shows two tabs, reviewed and
 * unreviewed, for the signed-in user; with a uid it shows that user's single list with the tab bar
 * hidden. Bus events update the count, reload the signed-in profile after login, and can swap in
 * another user's list. Scrolling fades the large profile block out and the compact top bar in.
 */
package cn.com.elrotor.mobile.xhnmedia.witness.personalhomepage;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingUtil;

import cn.com.elrotor.mobile.base.application.BaseApplication;
import cn.com.elrotor.mobile.base.fragment.BaseFragment;
import cn.com.elrotor.mobile.base.preferencefile.SharedPreferencesTools;
import cn.com.elrotor.mobile.base.rxbus.Subscribe;
import cn.com.elrotor.mobile.base.util.ImmersedStatusbarUtils;
import cn.com.elrotor.mobile.base.util.Logcat;
import cn.com.elrotor.mobile.common.rxbusevent.LoginEvent;
import cn.com.elrotor.mobile.common.rxbusevent.WitnessPersonalEvent;
import cn.com.elrotor.mobile.common.rxbusevent.WitnessPersonalTotalEvent;
import cn.com.elrotor.mobile.common.utils.CircleTransform;
import cn.com.elrotor.mobile.xhnmedia.R;
import cn.com.elrotor.mobile.xhnmedia.databinding.FragmentWitnessPersonalHomeNewBinding;
import cn.com.elrotor.mobile.xhnmedia.witness.search.WitnessSearchActivity;
import cn.com.elrotor.mobile.xhnmedia.witness.views.fab.ObservableScrollView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;

import java.util.ArrayList;

public class WitnessPersonalHomeFragment extends BaseFragment implements View.OnClickListener {
    private String uid = "";
    private String nickname = "";
    private String photoUrl = "";
    private int jumpTab = -1;
    /**
     * Two-element offset array, starting at zero.
     */
    private int[] scrollOffsets = new int[]{0, 0};
    private boolean fromPersonalCenter = false;
    /**
     * The list object given to the pager adapter; it is cleared and refilled when the tabs are
     * rebuilt.
     */
    private ArrayList<String> channelUids = new ArrayList<>();
    private ArrayList<String> pendingUids = new ArrayList<>();
    FragmentWitnessPersonalHomeNewBinding binding;
    private WitnessPersonalChannelAdapter channelAdapter;

    private void loadUserAvatar() {
        RequestOptions options = new RequestOptions();
        // The same placeholder and error image and a circle crop are used for both avatar views.
        options.placeholder(R.mipmap.video_profile).error(R.mipmap.video_profile).transform(new CircleTransform(getContext()));
        // Signed in: the stored photo and nickname go into both the large and the top-bar views;
        // signed out: the default picture and the application name followed by "用户".
        if (SharedPreferencesTools.isLogin()) {
            String photo = SharedPreferencesTools.getUserInfo("photo");
            Glide.with(this).load(photo).apply(options).into(binding.centerHeadImg);
            Glide.with(this).load(photo).apply(options).into(binding.topHeadImg);
            String name = SharedPreferencesTools.getUserInfo("nickname");
            binding.userNameTv.setText(name);
            binding.topUserNameTv.setText(name);
        } else {
            Glide.with(this).load(R.mipmap.video_profile).apply(options).into(binding.centerHeadImg);
            Glide.with(this).load(R.mipmap.video_profile).apply(options).into(binding.topHeadImg);

            binding.userNameTv.setText(BaseApplication.INSTANCE.getString(R.string.application_name) + "用户");
            binding.topUserNameTv.setText(BaseApplication.INSTANCE.getString(R.string.application_name) + "用户");
        }
    }

    //根据头像的透明度变化，顶部标题栏，透明变不透明
    private void updateHeaderAlpha(int percent) {
        // Percent runs 0 to 300; at 150 both views get alpha 0.5, and at 300 the profile block is
        // invisible while the top bar is opaque.
        binding.personalLayout.setAlpha((300 - percent) / 300f);
        binding.topAvatarLayout.setAlpha(percent / 300f);
    }

    private void readArguments() {
        // getArguments must not be null here; missing keys give an empty uid, false and -1.
        uid = getArguments().getString("uid", "");
        fromPersonalCenter = getArguments().getBoolean("isFromPersonalCenter", false);
        jumpTab = getArguments().getInt("jumpTab", -1);
    }

    //根据参数更新用户信息 顶部头像与用户名
    private void updateUserInfo(String photoUrl, String nickname) {
        // Storing the values first lets onPersonalEvent compare later events against what was last
        // shown.
        this.photoUrl = photoUrl;
        this.nickname = nickname;
        if (binding.centerHeadImg != null) {
            RequestOptions options = new RequestOptions();
            options.placeholder(R.mipmap.video_profile).error(R.mipmap.video_profile).transform(new CircleTransform(getContext()));

            Glide.with(this).load(this.photoUrl).apply(options).into(binding.centerHeadImg);
            Glide.with(this).load(this.photoUrl).apply(options).into(binding.topHeadImg);

        }
        // A null or empty nickname leaves the shown name unchanged; only the photo is reloaded.
        if (nickname == null || TextUtils.isEmpty(nickname)) {
        } else {
            binding.userNameTv.setText(this.nickname);
            binding.topUserNameTv.setText(this.nickname);
        }
    }


    //设置Tab页面
    private void setupTabsForUid(String uid) {
        // Returns early when opened from the personal center, when the uid is the signed-in
        // user's, or when it equals the uid already shown; otherwise it builds a new single-tab
        // pager for that uid.
        if (fromPersonalCenter) {
            return;
        }
        String loginUid = SharedPreferencesTools.getUserInfo("uid");
        if (!TextUtils.isEmpty(loginUid) && loginUid.equals(uid)) {
            return;
        }
        if (this.uid.equals(uid)) {
            return;
        }
        this.uid = uid;
        channelUids.clear();
        channelUids.add(uid);
        // A new adapter over the cleared and refilled channelUids, so the pager drops the previous
        // user's fragments.
        channelAdapter = new WitnessPersonalChannelAdapter(getChildFragmentManager(), channelUids);

        binding.tabLayout.setCustomTabView(R.layout.item_witness_tab_layout, R.id.custom_tab_title);
        binding.tabLayout.setChangeTitleStyleEnable(true);

        binding.viewPager.setAdapter(channelAdapter);
        binding.tabLayout.setViewPager(binding.viewPager);
        binding.tabLayout.setVisibility(View.GONE);
        binding.viewPager.setCurrentItem(0);
    }

    //更新作品数与会员标识
    @Subscribe
    public void onTotalEvent(WitnessPersonalTotalEvent event) {
        // Total is turned into text with + "", and the badge shows or hides in both the profile
        // block and the top bar.
        binding.opusNum.setText(event.getTotal() + "");
        binding.vipIm.setVisibility(event.isVip() ? View.VISIBLE : View.GONE);
        binding.topVipIm.setVisibility(event.isVip() ? View.VISIBLE : View.GONE);
    }

    @Subscribe
    public void onLoginEvent(LoginEvent event) {
        loadUserAvatar();
    }

    public void init() {
        binding.scrollView.setPersonalPageState(true);
        channelUids.clear();
        // An empty uid means the signed-in user's own page, with "1" placed before "0" so the
        // reviewed list is the first tab.
        if (TextUtils.isEmpty(uid)) {
            //"1" 为已审核列表，"0" 为未审核列表
            channelUids.add("1");
            channelUids.add("0");
            channelAdapter = new WitnessPersonalChannelAdapter(getChildFragmentManager(), channelUids);

            // Sets the adapter's pending titles from this fragment's pendingUids list.
            channelAdapter.setPendingUids(pendingUids);

            binding.tabLayout.setCustomTabView(R.layout.item_witness_tab_layout, R.id.custom_tab_title, R.id.custom_tab_label);
            binding.tabLayout.setChangeTitleStyleEnable(true);

            binding.viewPager.setAdapter(channelAdapter);
            binding.tabLayout.setViewPager(binding.viewPager);
            binding.viewPager.setCurrentItem(0);

            loadUserAvatar();
        } else {
            // In the single-user case the status bar setup is applied to the whole root view.
            ImmersedStatusbarUtils.initAfterSetContentViewForFragment(getActivity(), binding.getRoot());

            channelUids.add(uid);
            channelAdapter = new WitnessPersonalChannelAdapter(getChildFragmentManager(), channelUids);

            binding.tabLayout.setVisibility(View.GONE);
            binding.viewPager.setAdapter(channelAdapter);
            binding.viewPager.setCurrentItem(0);
            // Photo and nickname come from the arguments, defaulting to empty.
            updateUserInfo(getArguments().getString("photo", ""), getArguments().getString("nickname", ""));
        }
        binding.scrollView.setOnScrollChangedListener(new ObservableScrollView.OnScrollChangedListener() {
            @Override
            public void onScrollChanged(NestedScrollView scrollView, int l, int t, int oldl, int oldt) {
                Logcat.D("Ashen", "Ashen l: " + l + " t: " + t);

                // Offsets between 0 and 300 set the fade directly, larger ones hold it at 300, and
                // negative offsets leave it as it was.
                if (t <= 300 && t >= 0) {
                    updateHeaderAlpha(t);
                } else if (t > 300) {
                    updateHeaderAlpha(300);
                }
            }
        });
        if (fromPersonalCenter) {
            binding.imBg.setVisibility(View.GONE);
        }
        binding.topLeftBtn.setOnClickListener(this);

        //页面跳转到指定tab
        if (jumpTab > 0 && channelAdapter.getCount() > jumpTab) {
            binding.viewPager.setCurrentItem(jumpTab);
        }
        // Done last, after binding and the adapter are set up; every @Subscribe handler here reads
        // binding.
        bindRxBus();
    }


    /**
     * 根据事件更新 Tab 与用户头像、昵称
     */
    @Subscribe
    public void onPersonalEvent(WitnessPersonalEvent event) {
        if (event != null) {
            // The uid goes through setupTabsForUid, which ignores it in the cases listed there.
            setupTabsForUid(event.getUid());
            // Only a change in nickname or photo reloads the avatar.
            if (!TextUtils.equals(nickname, event.getNickname()) || !TextUtils.equals(photoUrl, event.getPhoto())) {
                updateUserInfo(event.getPhoto(), event.getNickname());
            }
        }
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.top_left_btn) {
            getActivity().finish();
        } else if (view.getId() == R.id.personal_center) {
            Log.d("Witness:", "Personal avatar clicked.");
            Intent intent = new Intent(getActivity(), WitnessPersonalHomePageActivity.class);
            // Opens the personal page activity for the signed-in user's uid with a title and the
            // personal layout flag.
            intent.putExtra("title", "个人作品集");
            intent.putExtra("isShowPersonalLayout", true);
            intent.putExtra("uid", SharedPreferencesTools.getUserInfo("uid"));
            startActivity(intent);
        } else if (view.getId() == R.id.search_bar) {
            startActivity(new Intent(getActivity(), WitnessSearchActivity.class));
        } else if (view.getId() == R.id.center_head_img) {
            // Sets the fade as if scrolled 100 pixels: the profile block at about 0.67 alpha and
            // the top bar at about 0.33.
            updateHeaderAlpha(100);
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        //数据绑定
        LayoutInflater systemService = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // The binding must be inflated before init, which reads all its views.
        binding = (FragmentWitnessPersonalHomeNewBinding) DataBindingUtil.inflate(systemService, R.layout.fragment_witness_personal_home_new, container, false);
        ImmersedStatusbarUtils.initAfterSetContentViewForFragment(getActivity(), binding.topBar);

        // Arguments are read first because init uses uid, fromPersonalCenter and jumpTab.
        readArguments();
        init();
        return binding.getRoot();
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

}

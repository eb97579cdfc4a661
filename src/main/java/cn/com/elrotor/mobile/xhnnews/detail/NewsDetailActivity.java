/*
 * Shows one news article as a scrolling list: header rows built from the loaded article, followed
 * by comment rows paged in by the comment list view model. onViewCreated reads the intent extras,
 * init wires the views and starts loadNewsDetail, then loadCallback binds the article (share text,
 * video, bottom bar, favorite state) and refreshAdapterItems rebuilds the list, while
 * onNetworkResponded swaps in comments after the first headerCount rows. Favorites, likes,
 * comments, read-aloud audio, the video panel and poster sharing all act on the shared newsDetail
 * field, and RxBus events refresh comments, fonts or start a poster. A read-points reward is
 * scheduled once the data has returned and the page is resumed.
 */
package cn.com.elrotor.mobile.xhnnews.detail;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.media.MediaMetadataRetriever;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
import android.util.Pair;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;
import androidx.lifecycle.SavedStateViewModelFactory;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.com.elrotor.mobile.base.animation.ViewVisibleGoneAnimation;
import cn.com.elrotor.mobile.base.application.BaseApplication;
import cn.com.elrotor.mobile.base.autoservice.audiofloat.AudioFloatBean;
import cn.com.elrotor.mobile.base.autoservice.audiofloat.IAudioPlayerService;
import cn.com.elrotor.mobile.base.customview.BaseViewModel;
import cn.com.elrotor.mobile.base.model.BaseCallbackInterface;
import cn.com.elrotor.mobile.base.mvvm.view.MvvmActivity;
import cn.com.elrotor.mobile.base.mvvm.viewmodel.ViewStatus;
import cn.com.elrotor.mobile.base.preferencefile.SharedPreferencesTools;
import cn.com.elrotor.mobile.base.route.RouteServiceManager;
import cn.com.elrotor.mobile.base.rxbus.RxBus;
import cn.com.elrotor.mobile.base.rxbus.Subscribe;
import cn.com.elrotor.mobile.base.tips.DefaultTipsHelper;
import cn.com.elrotor.mobile.base.tips.TipsHelper;
import cn.com.elrotor.mobile.base.util.Tools;
import cn.com.elrotor.mobile.base.widget.MyToast;
import cn.com.elrotor.mobile.base.widget.floatingview.utils.ScreenUtils;
import cn.com.elrotor.mobile.base.widget.floatingview.weight.AudioCloseEvent;
import cn.com.elrotor.mobile.common.appinfo.AppInfoManager;
import cn.com.elrotor.mobile.common.basicdata.usergrow.pointconfig.AppPointsInfo;
import cn.com.elrotor.mobile.common.basicdata.usergrow.pointconfig.PointsApiUtil;
import cn.com.elrotor.mobile.common.basicdata.usergrow.utils.ReadStatus;
import cn.com.elrotor.mobile.common.beans.VideoPackage;
import cn.com.elrotor.mobile.common.commonview.comment.list.CommentListViewModel;
import cn.com.elrotor.mobile.common.commonview.comment.model.CommentModel;
import cn.com.elrotor.mobile.common.commonview.editorview.EditorViewModel;
import cn.com.elrotor.mobile.common.commonview.titlelableview.TitleLabelViewModel;
import cn.com.elrotor.mobile.common.db.ShoucangUtil;
import cn.com.elrotor.mobile.common.db.tables.News_detail;
import cn.com.elrotor.mobile.common.db.tables.News_list;
import cn.com.elrotor.mobile.common.db.tables.Shoucang;
import cn.com.elrotor.mobile.common.rxbusevent.FavoritesEvent;
import cn.com.elrotor.mobile.common.rxbusevent.PublishEvent;
import cn.com.elrotor.mobile.common.rxbusevent.SharePosterEvent;
import cn.com.elrotor.mobile.common.rxbusevent.WordSizeEvent;
import cn.com.elrotor.mobile.common.utils.CommonTools;
import cn.com.elrotor.mobile.common.utils.DateUtil;
import cn.com.elrotor.mobile.common.views.emojicomment.CommentDialogV2;
import cn.com.elrotor.mobile.common.views.emojicomment.IEmojiCommentCallback;
import cn.com.elrotor.mobile.common.x5webview.LongPicUtil;
import cn.com.elrotor.mobile.network.beans.BaseBean;
import cn.com.elrotor.mobile.video.VideoPlayer;
import cn.com.elrotor.mobile.wxhn.statistical.Monitor;
import cn.com.elrotor.mobile.xhnnews.R;
import cn.com.elrotor.mobile.xhnnews.databinding.ActivityNewsDetailBinding;
import cn.com.elrotor.mobile.xhnnews.detail.bean.DetailTextBean;
import cn.com.elrotor.mobile.xhnnews.detail.bean.NewsDetailPackage;
import cn.com.elrotor.mobile.xhnnews.detail.newsinfo.NewsDetailInfoViewModel;
import cn.com.elrotor.mobile.xhnnews.detail.nocomment.NoCommentViewModel;
import cn.com.elrotor.mobile.xhnnews.detail.share.NewsDetailShareViewModel;
import cn.com.elrotor.mobile.xhnnews.detail.webview.NewsDetailWebViewModel;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import cn.com.elrotor.mobile.common.views.banner.BannerViewModel;
import cn.com.elrotor.mobile.xhnnews.newslist.views.newsnormal.NewsNormalViewModel;
import com.scwang.smartrefresh.layout.api.RefreshHeader;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.SimpleMultiPurposeListener;
import com.trello.lifecycle2.android.lifecycle.AndroidLifecycle;
import com.trello.rxlifecycle2.LifecycleProvider;
import com.umeng.socialize.UMShareAPI;
import com.elrotor.xhn.social_sdk_library.CustomShare;
import com.elrotor.xhn.social_sdk_library.CustomSharePic;
import com.elrotor.xhn.social_sdk_library.SharePopupViewInterface;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.Single;
import io.reactivex.SingleObserver;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import org.jetbrains.annotations.NotNull;

/**
 * Opened through ARouter at this path; onViewCreated expects the launching intent to carry extras
 * such as newsID, classid, zt, isAtlas, IsBigPic, BigPic and an optional from.
 */
@Route(path = "/xhnnews/detail")
public class NewsDetailActivity
        extends MvvmActivity<ActivityNewsDetailBinding, CommentListViewModel, BaseViewModel>
        implements SharePopupViewInterface {

    private static final String FRAGMENT_TAG = "news_detail";
    /**
     * Holds every list row: positions below headerCount are article parts, and everything from
     * headerCount on is a comment row or the no-comment placeholder.
     */
    private NewsDetailAdapter adapter = new NewsDetailAdapter();
    /**
     * Records which of the two heights the portrait video panel was last animated to;
     * toggleVideoPanel flips it, and adjustVideoHeight only measures the video while it is false.
     */
    private boolean videoExpanded;
    private String newsId = "";
    private String classId = "";
    private String channelId = "";
    private String newsTitle;
    private int atlasType;
    /**
     * Portrait panel height, set by adjustVideoHeight to 1.2 times the screen width (a 1080 px
     * wide screen gives 1296 px); it stays 0 for landscape videos.
     */
    private int videoHeight;
    private boolean isPortraitVideo;
    private int bigPicType = 0;
    private String bigPic = "";
    /**
     * Default used when the intent has no from extra; toggleFavorite parses it with
     * Integer.valueOf, so it must hold numeric text.
     */
    private String fromSource = "0";
    /**
     * Set in onStop and cleared in onResume; poster events arriving while the page is stopped are
     * ignored.
     */
    private boolean isStopped = false;
    private TipsHelper tipsHelper;
    /**
     * Cleaned share description built by updateShareInfo; used by the share row and the share
     * dialog, and empty until an article is bound.
     */
    private String shareDesc = "";
    /**
     * Starts as the zt extra and is overwritten with the article's zt in updateShareInfo; passed
     * as a string to the load, favorite and text requests.
     */
    private int columnType;
    /**
     * Favorite state of this article; it is written with postValue, so the new value reaches
     * getValue and observers asynchronously, and getShoucangStatusLiveData exposes it to the share
     * popup.
     */
    private MutableLiveData<Boolean> shoucangStatus = new MutableLiveData<>();
    private News_detail newsDetail;
    private NewsDetailModel newsModel = new NewsDetailModel();
    private CommentModel commentModel = new CommentModel();
    /**
     * The current first page of comments, or a single NoCommentViewModel placeholder;
     * refreshAdapterItems and onNetworkResponded both append it after the header rows.
     */
    private List<BaseViewModel> commentViewModels = new ArrayList<>();
    /**
     * Number of article rows at the top of the list, fixed by refreshAdapterItems; comment updates
     * replace only the rows after this index.
     */
    private int headerCount = 0;
    /**
     * Set when this page itself causes a comment reload; the next first-page response scrolls to
     * the comments and clears it.
     */
    private boolean needReloadComments = false;
    /**
     * Looked up through the route service and may be null; onDestroy sets it to null, so later
     * calls must not expect it.
     */
    private IAudioPlayerService audioPlayerService = RouteServiceManager.provide(IAudioPlayerService.class, "/audio/audioplayerservice");
    private LinearLayoutManager layoutManager;
    //是否允许点击，解决做收起展开时的操作过快
    boolean canToggleVideo = true;
    /**
     * Registered in onViewCreated against this activity's lifecycle, so it stops receiving updates
     * when the activity is destroyed.
     */
    Observer audioStateObserver = (Observer<Integer>) integer -> onAudioStateChanged(integer);
    /**
     * Only a response with statecode 1 counts as success: the state is set to favorited and a
     * FavoritesEvent is posted so other screens can refresh; any other statecode changes nothing
     * and shows no toast.
     */
    BaseCallbackInterface<BaseBean> favoriteCallback = new BaseCallbackInterface<BaseBean>() {
        @Override
        public void onFailure(BaseBean baseBean) {
            if (baseBean != null && !TextUtils.isEmpty(baseBean.message)) {
                MyToast.show(baseBean.message);
            }
        }

        @Override
        public void onSuccess(BaseBean baseBean) {
            if (baseBean != null && baseBean.statecode == 1) {
                setFavorited();
                postFavoritesEvent();
                if (!TextUtils.isEmpty(baseBean.message)) {
                    MyToast.show(baseBean.message);
                }
            }
        }

        @Override
        public void onFinish() {

        }
    };
    /**
     * Mirror of favoriteCallback for removing the favorite: statecode 1 sets the state to not
     * favorited and posts the same FavoritesEvent.
     */
    BaseCallbackInterface<BaseBean> unfavoriteCallback = new BaseCallbackInterface<BaseBean>() {
        @Override
        public void onFailure(BaseBean baseBean) {
            if (baseBean != null && !TextUtils.isEmpty(baseBean.message)) {
                MyToast.show(baseBean.message);
            }
        }

        @Override
        public void onSuccess(BaseBean baseBean) {
            if (baseBean != null && baseBean.statecode == 1) {
                setNotFavorited();
                postFavoritesEvent();
                if (!TextUtils.isEmpty(baseBean.message)) {
                    MyToast.show(baseBean.message);
                }
            }
        }

        @Override
        public void onFinish() {

        }
    };
    /**
     * Receives the article request started by loadNewsDetail; its onFinish also closes the wait
     * dialog opened by onActivityResult.
     */
    BaseCallbackInterface<Object> loadCallback = new BaseCallbackInterface<Object>() {
        @Override
        public void onFailure(Object data) {
            // The failure payload is expected to be a NewsDetailPackage; its ErrorID picks between
            // the empty page and the cached-copy fallback.
            NewsDetailPackage newsPackage = (NewsDetailPackage) data;
            if (newsPackage.ErrorID == 404) {
                // The title bar is forced visible here because video articles hide it in init,
                // which would otherwise leave no back button on the empty page.
                viewDataBinding.titleBar.titleLayout.setVisibility(View.VISIBLE);
                tipsHelper.showEmpty(R.mipmap.tips_news_404);
            } else {
                // Any error other than 404 falls back to the copy stored in the local database; if
                // one exists it is bound as if loaded, and showError is told whether no copy was
                // found.
                newsDetail = newsModel.getNewsDetailFromDb(newsId);
                if (newsDetail != null && mContext != null) {
                    bindNewsContent();
                }
                tipsHelper.showError(newsDetail == null);
            }
            // The server message is shown for both failure branches.
            MyToast.show(newsPackage.message);
        }

        private void hideLoading() {
            tipsHelper.hideLoading();
        }

        @Override
        public void onSuccess(Object data) {
            // A loaded article is bound first, then readStatus moves to DATA_RETURNED, which
            // submitReadPoints requires before it will schedule anything.
            newsDetail = (News_detail) data;
            if (newsDetail != null && mContext != null) {
                bindNewsContent();
                readStatus = ReadStatus.DATA_RETURNED;
                Log.i("point_read", "1、data_returned:"+newsId);
                submitReadPoints();

                // The loading indicator stays up one more second after the list is rebuilt.
                new Handler().postDelayed(() -> hideLoading(), 1000);
            } else {
                tipsHelper.showError(newsDetail == null);
            }
        }

        @Override
        public void onFinish() {
            dismissCustomDialog();
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {//延迟100毫秒结束统计
                    Monitor.getManager().endEvent("listview_to_contentview");//加载详情相关统计时，新闻详情页面结束
                }
            }, 100);
        }
    };
    /**
     * Answer to the like request from onLikeClicked; its onFinish closes the wait dialog that
     * onLikeClicked opened.
     */
    BaseCallbackInterface supportCallback = new BaseCallbackInterface<BaseBean>() {

        @Override
        public void onFailure(BaseBean baseBean) {

            if (baseBean != null && !TextUtils.isEmpty(baseBean.message)) {
                MyToast.show(baseBean.message);
            }
        }

        @Override
        public void onSuccess(BaseBean baseBean) {
            // The local count is raised only when likes are allowed for the article, and the like
            // icon is switched to its highlighted form.
            if (newsDetail.issupport == 1) {
                newsDetail.zan++;
                updateLikeView(true);
            }
        }

        @Override
        public void onFinish() {
            //请求结束的回调
            dismissCustomDialog();
        }
    };

    /**
     * Rebuilds the whole list in a fixed order: info, web content, share row, then optional
     * banner, optional push list, and an optional label followed by related news. For example,
     * with no banner or push list and three related items, headerCount becomes 3 + 1 + 3 = 7, and
     * comment rows start at index 7.
     */
    private void refreshAdapterItems() {
        //按顺序构造页面
        adapter.items.clear();
        //设置HeadView的数据
        adapter.items.add(new NewsDetailInfoViewModel(newsDetail));
        adapter.items.add(new NewsDetailWebViewModel(newsDetail));
        adapter.items.add(new NewsDetailShareViewModel(newsDetail.title, shareDesc, newsDetail.share_img, newsDetail.Url));

        //添加banner广告
        BannerViewModel bannerViewModel = newsModel.parseBannerAds(newsDetail.adimg);
        if (bannerViewModel != null) {
            adapter.items.add(bannerViewModel);
        }
        //设置推荐列表
        EditorViewModel subjectViewModel = newsModel.parsePushList(newsDetail.pushlist);
        if (subjectViewModel != null) {
            adapter.items.add(subjectViewModel);
        }

        //设置相关新闻
        List<NewsNormalViewModel> relatedNewsViewModels = newsModel.parseRelatedNews(newsDetail.related);
        if (relatedNewsViewModels != null && !relatedNewsViewModels.isEmpty()) {
            adapter.items.add(new TitleLabelViewModel("相关新闻", true));
            adapter.items.addAll(relatedNewsViewModels);
        }

        //设置HeadView的计数，在更新列表的时候计算不刷新HeadView
        headerCount = adapter.items.size();

        //如果评论关闭
        if (newsDetail.isreply != 1) {
            if (commentViewModels.size() == 1 && (commentViewModels.get(0) instanceof NoCommentViewModel)) {
                commentViewModels.clear();
            }
        }

        //添加评论列表
        adapter.items.addAll(commentViewModels);

        //全部更新
        adapter.notifyDataSetChanged();
    }

    /**
     * 设置语音播报动画
     *
     * @param status 语音播报的状态
     */
    private void setAudioAnimation(int status) {
        if (status == 1) {
            viewDataBinding.titleBar.ivAudio.setVisibility(View.GONE);
            viewDataBinding.titleBar.lottieAudio.setVisibility(View.VISIBLE);
            viewDataBinding.titleBar.lottieAudio.playAnimation();
            viewDataBinding.ivAudio.setVisibility(View.GONE);
            viewDataBinding.lottieAudio.setVisibility(View.VISIBLE);
            viewDataBinding.lottieAudio.playAnimation();
        } else {
            viewDataBinding.titleBar.ivAudio.setVisibility(View.VISIBLE);
            viewDataBinding.titleBar.lottieAudio.cancelAnimation();
            viewDataBinding.titleBar.lottieAudio.setVisibility(View.GONE);
            viewDataBinding.ivAudio.setVisibility(View.VISIBLE);
            viewDataBinding.lottieAudio.cancelAnimation();
            viewDataBinding.lottieAudio.setVisibility(View.GONE);
        }
    }

    /**
     * 切换竖版视频的展开合闭
     * 防止快速点击造成面板动画异常。
     */
    private void toggleVideoPanel() {
        if (canToggleVideo) {
            if (videoExpanded) {
                videoExpanded = false;
                ViewVisibleGoneAnimation.createDropAnim(viewDataBinding.videoContainer, mContext.getResources().getDimensionPixelOffset(R.dimen.video_height), videoHeight)
                        .start();

            } else {
                videoExpanded = true;
                ViewVisibleGoneAnimation.createDropAnim(viewDataBinding.videoContainer, videoHeight,  mContext.getResources().getDimensionPixelOffset(R.dimen.video_height))
                        .start();
            }
            debounceToggle();
        }
    }

    /**
     * Child 0 of the bottom switcher is shown while a header row is the first fully visible item
     * or there are no comment rows, and child 1 once comments reach the top.
     * findFirstCompletelyVisibleItemPosition returns -1 when no item is fully visible, which also
     * selects child 0. For example, with headerCount 7 and 12 rows, position 9 selects child 1.
     */
    private void updateTopBarState() {
        if (((LinearLayoutManager) viewDataBinding.recyclerView.getLayoutManager()).findFirstCompletelyVisibleItemPosition() < headerCount || adapter.items.size() <= headerCount) {
            // The current child is checked first so the switcher's in/out animation does not
            // replay on every idle scroll.
            if (viewDataBinding.bottomBar.bottomSwitcher.getDisplayedChild() != 0) {
                viewDataBinding.bottomBar.bottomSwitcher.setDisplayedChild(0);
            }
        } else {
            if (viewDataBinding.bottomBar.bottomSwitcher.getDisplayedChild() != 1) {
                viewDataBinding.bottomBar.bottomSwitcher.setDisplayedChild(1);
            }
        }
    }

    private void checkAudioPlaying() {
        if (audioPlayerService != null && audioPlayerService.getPlayId().equals(newsId)) {
            if ((int) audioPlayerService.getPlayState().getValue() == 1) {
            }
        }
    }

    /**
     * Reached from the share popup through onShoucangClick; favoriting needs a bound article
     * because toggleFavorite copies fields from it.
     */
    private void onFavoriteClicked() {
        if (newsDetail != null) {
            toggleFavorite();
        } else {
            MyToast.show("无内容收藏");
        }
    }

    /**
     * The full-screen loading tip is shown only when nothing is bound yet, so a reload after login
     * or onNewIntent keeps the old content visible until loadCallback replaces it.
     */
    private void loadNewsDetail() {
        if (newsDetail == null) {
            tipsHelper.showLoading(true);
        }
        newsModel.loadNewsDetailByZt(newsId, String.valueOf(columnType), 0, loadCallback, fromSource);
    }

    /**
     * Runs from bindNewsContent and again from every onResume, so for video articles playback is
     * set up anew 500 ms after each resume.
     */
    private void prepareVideo() {
        //视频新闻：解析视频模型的数据，调整播放区域高度后延迟播放
        if (atlasType == 14 && newsDetail != null) {
            VideoPackage vp = VideoPackage.parser(newsDetail.video);

            adjustVideoHeight(vp);

            new Handler().postDelayed(() -> playVideo(vp), 500);
        }
    }

    /**
     * 若面板未展开：获取视频的宽、高，竖视频时重新设置播放区域的高度。
     *
     * @param vp 准备播放的视频
     */
    private void adjustVideoHeight(VideoPackage vp) {
        try {
            if (!videoExpanded) {
                MediaMetadataRetriever metadataRetriever = new MediaMetadataRetriever();
                metadataRetriever.setDataSource(vp.video.url, new HashMap<>());
                int videoWidth = Integer.parseInt(metadataRetriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH));
                int videoLength = Integer.parseInt(metadataRetriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT));
                if (videoWidth < videoLength) {
                    isPortraitVideo = true;
                    videoHeight = (int) (ScreenUtils.getScreenWidth(mContext) * 1.2);
                    ViewGroup.LayoutParams lp = viewDataBinding.videoContainer.getLayoutParams();
                    lp.height = videoHeight;
                    //按宽、高比例设置播放窗口
                    viewDataBinding.videoContainer.setLayoutParams(lp);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Looks up the local favorites database by article ID, classId and columnType and pushes the
     * result into shoucangStatus; bindNewsContent calls updateShareInfo first because that is
     * where classId and columnType are taken from the article.
     */
    private void checkFavoriteStatus() {
        newsDetail.isStore = ShoucangUtil.isFavorite(this, String.valueOf(newsDetail.ID), classId, String.valueOf(columnType), "");
        if (newsDetail.isStore == 1) {
            setFavorited();
        } else {
            setNotFavorited();
        }
    }

    /**
     * Builds the poster layout through LongPicUtil and emits it as the single item of the
     * Observable created in onSharePosterEvent.
     */
    private void emitLongPic(ObservableEmitter emitter) throws Exception {
        emitter.onNext(LongPicUtil.createLongPicView(NewsDetailActivity.this));
    }

    /**
     * A null view ends with a failure toast; otherwise Glide loads the article picture as a
     * bitmap, and once it is ready the poster view gets the title, formatted publish time, caption
     * and a QR code of the article URL before CustomSharePic shares it. The wait dialog is
     * dismissed right after the Glide load starts, not when the image arrives.
     */
    private void generatePosterAndShare(View d) throws Exception {
        if (d == null) {
            MyToast.show("海报生产失败");
        } else {
            Glide.with(this.mContext)
                    .asBitmap()
                    .load(newsDetail.pic)
                    .into(new SimpleTarget<Bitmap>() {
                        @Override
                        public void onResourceReady(@NonNull Bitmap bitmap, @Nullable Transition<? super Bitmap> transition) {
                            ((TextView) d.findViewById(R.id.tv_title)).setText(newsDetail.title);
                            ((TextView) d.findViewById(R.id.tv_time)).setText(DateUtil.formatWithPattern(newsDetail.PublishTime, "yyyy-MM-dd HH:mm"));
                            ((TextView) d.findViewById(R.id.tv_qrcode)).setText("分享自" + "@"
                                    + BaseApplication.INSTANCE.getResources().getString(R.string.application_name) + "客户端");
                            ((ImageView) d.findViewById(R.id.im_qrcode)).setImageBitmap(Tools.createQRCode(newsDetail.Url));
                            CustomSharePic.sharePic(NewsDetailActivity.this, d, bitmap, newsDetail.Url, newsTitle);
                        }
                    });
        }
        dismissCustomDialog();
    }

    /**
     * Asks the comment view model for the next page; the answer arrives in onNetworkResponded with
     * isFirstPage false.
     */
    private void onLoadMore(RefreshLayout refreshLayout) {
        viewModel.loadNextPage();
    }

    private void onTopBackClicked(View v) {
        finish();
    }

    private void onTitleShareClicked(View v) {
        shareNews();
    }

    /**
     * A like is sent only when this device has not stored a like for the article and the article
     * allows likes; the wait dialog is closed by supportCallback.onFinish.
     */
    private void onLikeClicked(View v) {
        if (!SharedPreferencesTools.isNewsZan(newsId) && newsDetail.issupport == 1) {
            showCustomDialog(R.string.please_wait);
            newsModel.addZan(newsDetail.ID + "", supportCallback);
            Monitor.getManager().onEventWithParams("news_detail_like", Monitor.buildParams(new Pair("news_id", newsId)));
        }
    }

    private void onCommentClicked(View v) {
        showCommentDialog(false);
    }

    private void onReplyClicked(View v) {
        showCommentDialog(true);
    }

    /**
     * Jumps to the first comment row when there is one, otherwise opens the comment composer.
     */
    private void onCommentsNavClicked(View v) {
        if (adapter.items.size() > headerCount) {
            scrollToPosition(headerCount);
        } else {
            showCommentDialog(false);
        }
    }

    private void scrollToTop(View v) {
        scrollToPosition(0);
    }

    private void onAudioClicked(View v) {
        playAudio();
    }

    private void onShareFabClicked(View v) {
        shareNews();
    }

    private void onBackButtonClicked(View v) {
        finish();
    }

    /**
     * Hides the video panel, reveals the title bar with a button to bring the video back, and
     * pauses the shared player; debounceToggle also blocks scroll-driven panel toggles for 500 ms.
     */
    private void onVideoCoverClicked(View v) {
        debounceToggle();
        viewDataBinding.videoContainer.setTag(true);
        ViewVisibleGoneAnimation.gone(viewDataBinding.videoContainer);
        viewDataBinding.titleBar.btnShowVideo.setVisibility(View.VISIBLE);
        ViewVisibleGoneAnimation.visible(viewDataBinding.titleBar.titleLayout,
                getResources().getDimensionPixelSize(R.dimen.action_bar_height));

        VideoPlayer.getInstance().pause();
    }

    private void onShareBottomClicked(View v) {
        shareNews();
    }

    private void onAudioBottomClicked(View v) {
        playAudio();
    }

    /**
     * Restores the panel to videoHeight for a portrait video whose panel is not expanded,
     * otherwise to the video_height dimension, then resumes the player and pauses read-aloud audio
     * if video is playing so the two do not overlap.
     */
    private void onVideoCloseClicked(View v) {
        debounceToggle();
        if (isPortraitVideo && !videoExpanded) {
            ViewVisibleGoneAnimation.visible(viewDataBinding.videoContainer, videoHeight);
        } else {
            ViewVisibleGoneAnimation.visible(viewDataBinding.videoContainer,
                    getResources().getDimensionPixelSize(R.dimen.video_height));
        }
        VideoPlayer.getInstance().resume();
        if (VideoPlayer.getInstance().isPlaying()) {
            audioPlayerService.pause();
        }
        viewDataBinding.titleBar.btnShowVideo.setVisibility(View.GONE);
        ViewVisibleGoneAnimation.gone(viewDataBinding.titleBar.titleLayout);
    }

    /**
     * Retry handler for the tips helper: reloads both the article and the first page of comments.
     */
    private void retryLoad() {
        loadNewsDetail();
        viewModel.refresh();
    }

    private static void onVideoSurfaceClicked(View v) {
        VideoPlayer.getInstance().handleClick();
    }

    /**
     * Gives the player view its preview data first, then hands the shared VideoPlayer the context,
     * package, player view and container.
     */
    private void playVideo(VideoPackage vp) {
        viewDataBinding.videoPlayerView.setPreData(vp);
        VideoPlayer.getInstance().play(mContext, vp, viewDataBinding.videoPlayerView, viewDataBinding.videoContainer, false);

        viewDataBinding.videoPlayerView.setOnClickListener(v -> onVideoSurfaceClicked(v));
    }

    /**
     * Wires the list, scroll listeners, buttons, tips helper and starting visibility, then starts
     * the first load; it relies on onViewCreated having read atlasType beforehand.
     */
    @SuppressLint("SetJavaScriptEnabled")
    @TargetApi(11)
    private void init() {
        layoutManager = new LinearLayoutManager(this);
        viewDataBinding.recyclerView.setLayoutManager(layoutManager);
        viewDataBinding.recyclerView.setAdapter(adapter);
        // Rows of view type 1 are never kept in the recycled pool, so each one is inflated fresh
        // instead of reused.
        viewDataBinding.recyclerView.getRecycledViewPool().setMaxRecycledViews(1, 0);
        viewDataBinding.recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {

            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {

            }

            // For a portrait video, scrolling down by more than 10 px with the panel not expanded
            // toggles it, and scrolling with dy below 10 while the first row is fully visible and
            // the panel is expanded toggles it back; toggleVideoPanel's debounce absorbs the burst
            // of scroll callbacks.
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                Log.e("test_", "dy: " + dy);
                if (atlasType == 14 && isPortraitVideo) {
                    if (dy > 10 && !videoExpanded) {
                        toggleVideoPanel();
                    } else if (dy < 10 && layoutManager.findFirstCompletelyVisibleItemPosition() == 0 && videoExpanded) {
                        toggleVideoPanel();
                    }
                }
            }
        });

        viewDataBinding.refreshLayout.setOnLoadMoreListener(refreshLayout -> onLoadMore(refreshLayout));
        // Pull-to-refresh is off, so only load-more is active; the header pull listener still
        // reacts at the top of the list.
        viewDataBinding.refreshLayout.setEnableRefresh(false);
        viewDataBinding.refreshLayout.setOnMultiPurposeListener(new SimpleMultiPurposeListener() {
            @Override
            public void onHeaderPulling(RefreshHeader header, float percent, int offset, int headerHeight, int extendHeight) {
                super.onHeaderPulling(header, percent, offset, headerHeight, extendHeight);
                // Pulling down at the top with an expanded portrait panel toggles it back.
                if (isPortraitVideo && layoutManager.findFirstCompletelyVisibleItemPosition() == 0 && videoExpanded) {
                    toggleVideoPanel();
                }
            }
        });

        viewDataBinding.titleBar.btnBack.setOnClickListener(v -> onTopBackClicked(v));
        viewDataBinding.titleBar.btnAudio.setOnClickListener(v -> onAudioClicked(v));
        viewDataBinding.titleBar.btnShare.setOnClickListener(v -> onShareFabClicked(v));
        viewDataBinding.btnBack.setOnClickListener(v -> onBackButtonClicked(v));
        viewDataBinding.btnHideVideo.setOnClickListener(v -> onVideoCoverClicked(v));
        viewDataBinding.btnShare.setOnClickListener(v -> onShareBottomClicked(v));
        // The bottom audio and extra comment buttons are shown only when sIsXinhunan is set.
        viewDataBinding.btnAudio.setVisibility(BaseApplication.sIsXinhunan ? View.VISIBLE : View.GONE);
        viewDataBinding.btnAudio.setOnClickListener(v -> onAudioBottomClicked(v));
        viewDataBinding.titleBar.btnShowVideo.setOnClickListener(v -> onVideoCloseClicked(v));
        // These stay hidden until an article is bound: bindNewsContent reveals the title buttons
        // and updateCommentAndLikeViews the comment bar.
        viewDataBinding.titleBar.btnAudio.setVisibility(View.GONE);
        viewDataBinding.titleBar.btnShare.setVisibility(View.GONE);
        viewDataBinding.bottomBar.commentLayout.setVisibility(View.GONE);

        // Created before loadNewsDetail runs at the end of init, since that call and its callbacks
        // use tipsHelper.
        tipsHelper = new DefaultTipsHelper(this, viewDataBinding.tipsContainer, () -> retryLoad());
        viewDataBinding.bottomBar.btnShare.setOnClickListener(v -> onTitleShareClicked(v));
        viewDataBinding.bottomBar.ivLike.setOnClickListener(v -> onLikeClicked(v));
        viewDataBinding.bottomBar.tvComment.setOnClickListener(v -> onCommentClicked(v));
        viewDataBinding.bottomBar.btnCommentExtra.setVisibility(BaseApplication.sIsXinhunan ? View.VISIBLE : View.GONE);
        viewDataBinding.bottomBar.btnCommentExtra.setOnClickListener(v -> onReplyClicked(v));
        viewDataBinding.bottomBar.btnComments.setOnClickListener(v -> onCommentsNavClicked(v));
        viewDataBinding.bottomBar.btnTop.setOnClickListener(v -> scrollToTop(v));

        viewDataBinding.bottomBar.bottomSwitcher.setInAnimation(this, R.anim.grow_from_middle);
        viewDataBinding.bottomBar.bottomSwitcher.setOutAnimation(this, R.anim.shrink_to_middle);
        // A second listener updates the bottom switcher only when scrolling stops, so it does not
        // flip on every frame.
        viewDataBinding.recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull @NotNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    updateTopBarState();
                }
            }
        });

        //视频新闻隐藏标题栏，显示视频播放区域
        if (atlasType == 14) {
            // Video articles start with the title bar hidden and the player area shown;
            // onVideoCoverClicked and onVideoCloseClicked swap the two later.
            viewDataBinding.titleBar.titleLayout.setVisibility(View.GONE);
            viewDataBinding.videoContainer.setVisibility(View.VISIBLE);
        } else {
            viewDataBinding.videoContainer.setVisibility(View.GONE);
        }

        loadNewsDetail();
    }

    /**
     * States for other articles are ignored; the state is read back from the service rather than
     * from the argument, and state 1 pauses video before the animation is switched on.
     */
    private void onAudioStateChanged(Integer integer) {
        if (audioPlayerService.getPlayId().equals(newsId) && audioPlayerService.getPlayState().getValue() != null) {
            if ((int) audioPlayerService.getPlayState().getValue() == 1) {
                VideoPlayer.getInstance().pause();//视频暂停播放，语音播报开始之前
            }
            setAudioAnimation((int) audioPlayerService.getPlayState().getValue());
        }
    }

    private void onNoCommentClicked(View v) {
        showCommentDialog(false);
    }

    /**
     * Copies title, zt and ClassID from the article and cleans share_desc: line breaks are
     * removed, text after a "-->" found past index 0 is kept minus its last character, HTML is
     * stripped and &nbsp; and curly-quote entities are replaced. For example, "<!--x-->Hello."
     * finds "-->" at 5 and keeps substring(8, 13), "Hello"; Math.max stops "ab-->" from throwing
     * and yields an empty string.
     */
    private void updateShareInfo() {
        newsTitle = newsDetail.title;
        columnType = newsDetail.zt;
        classId = newsDetail.ClassID + "";
        String desc = newsDetail.share_desc.replaceAll("\r|\n", "");
        int index = desc.indexOf("-->");
        desc = index > 0 ? desc.substring(index + 3, Math.max(index + 3, desc.length() - 1)).replaceAll("\r|\n", "") : desc;
        desc = Tools.filterHtml(desc).replaceAll("&nbsp;", "");
        desc = desc.replaceAll("&ldquo;", "“");
        desc = desc.replaceAll("&rdquo;", "”");
        shareDesc = desc;
    }

    /**
     * The parameter shadows the field of the same name; positions at or past the end are ignored,
     * and the bottom bar is updated 300 ms after the jump, once the list has moved.
     */
    private void scrollToPosition(int headerCount) {
        if (headerCount < adapter.items.size()) {
            ((LinearLayoutManager) viewDataBinding.recyclerView.getLayoutManager()).scrollToPositionWithOffset(headerCount, 0);
            new Handler().postDelayed(() -> updateTopBarState(), 300);
        }
    }

    /**
     * The comment bar is hidden only when comments are closed and the count is zero; a closed
     * article with earlier comments still shows the bar with the closed hint. The like area shows
     * when likes are allowed or a count exists, displays at least 1 if this device already liked
     * it, and is clickable only when issupport is 1.
     */
    private void updateCommentAndLikeViews() {
        //判断是否是可评论的新闻
        if (newsDetail.isreply != 1 && newsDetail.reply <= 0) {
            viewDataBinding.bottomBar.commentLayout.setVisibility(View.GONE);
        } else {
            if (newsDetail.reply > 0 && !TextUtils.isEmpty(newsDetail.replynumber)) {
                viewDataBinding.bottomBar.tvCommentCount.setText(newsDetail.replynumber);
                viewDataBinding.bottomBar.ivComment.setImageResource(R.mipmap.btn_pinglun_gap);
            } else {
                viewDataBinding.bottomBar.tvCommentCount.setText("");
                viewDataBinding.bottomBar.ivComment.setImageResource(R.mipmap.btn_pinglun);
            }
            if (newsDetail.isreply == 1) {
                viewDataBinding.bottomBar.tvComment.setText(R.string.say_something_text);
            } else {
                viewDataBinding.bottomBar.tvComment.setText(R.string.comment_close_text);
            }
            viewDataBinding.bottomBar.commentLayout.setVisibility(View.VISIBLE);
        }
        if (newsDetail.issupport == 1 || newsDetail.zan > 0) {
            if (SharedPreferencesTools.isNewsZan(newsId)) {
                if (newsDetail.zan <= 0) {
                    newsDetail.zan = 1;
                }
                updateLikeView(true);
            } else {
                updateLikeView(false);
            }

            if (newsDetail.issupport == 1) {
                viewDataBinding.bottomBar.likeLayout.setEnabled(true);
            } else {
                viewDataBinding.bottomBar.likeLayout.setEnabled(false);
            }

            viewDataBinding.bottomBar.likeLayout.setVisibility(View.VISIBLE);
        } else {
            viewDataBinding.bottomBar.likeLayout.setVisibility(View.GONE);
        }
    }

    /**
     * Blocks video panel toggles for 500 ms; the timer has a single tick, and only onFinish
     * restores canToggleVideo.
     */
    private void debounceToggle() {
        canToggleVideo = false;
        //控制防抖，不允许快速切换两次。
        new CountDownTimer(500, 500) {
            @Override
            public void onTick(long millisUntilFinished) {

            }

            @Override
            public void onFinish() {
                canToggleVideo = true;
            }
        }.start();
    }

    /**
     * Order matters: updateShareInfo sets classId and columnType before checkFavoriteStatus reads
     * them, and refreshAdapterItems runs last so the list sees the final share text and comment
     * type.
     */
    private void bindNewsContent() {
        if (newsDetail != null) {
            //填充分享内容
            updateShareInfo();
            //填充video
            prepareVideo();
            //显示语音播报按钮
            if (BaseApplication.sIsXinhunan) {
                viewDataBinding.titleBar.btnAudio.setVisibility(View.VISIBLE);
            }
            viewDataBinding.titleBar.btnShare.setVisibility(View.VISIBLE);

            // The adapter receives the article's isreply value so its rows know whether comments
            // are open.
            adapter.commentType = newsDetail.isreply;

            updateCommentAndLikeViews();

            // The font size guide is shown on the first article opened and then switched off in
            // preferences.
            if (SharedPreferencesTools.isShowNewsDetailGuide()) {
                SharedPreferencesTools.cancelNewsDetailGuide();
                MyToast.showChangeSizeGuide(BaseApplication.INSTANCE);
            }

            checkFavoriteStatus();
            checkAudioPlaying();
            refreshAdapterItems();
        }
    }

    /**
     * 更新[点赞按钮]及点赞数
     *
     * @param liked : true表示已点赞，会给[点赞按钮]设置高亮属性
     */
    private void updateLikeView(boolean liked) {
        if (newsDetail != null) {
            if (liked) {
                if (!TextUtils.isEmpty(newsDetail.icon_liked)) {
                    CommonTools.loadImage(getBaseContext(), newsDetail.icon_liked, viewDataBinding.bottomBar.ivLike);
                } else {
                    viewDataBinding.bottomBar.ivLike.setImageResource(R.mipmap.btn_liked);
                }
                viewDataBinding.bottomBar.tvLikeCount.setTextColor(getResources().getColor(R.color.liked_text));
            } else {
                if (!TextUtils.isEmpty(newsDetail.icon_like)) {
                    CommonTools.loadImage(getBaseContext(), newsDetail.icon_like, viewDataBinding.bottomBar.ivLike);
                } else {
                    viewDataBinding.bottomBar.ivLike.setImageResource(R.mipmap.btn_like);
                }
            }
            if (newsDetail.zan > 0) {
                viewDataBinding.bottomBar.tvLikeCount.setText(newsDetail.zan + "");
            } else {
                viewDataBinding.bottomBar.tvLikeCount.setText("");
            }
        }
    }

    /**
     * postValue delivers on the main thread later, so getValue right after this call may still
     * return the old state.
     */
    private void setNotFavorited() {
        shoucangStatus.postValue(false);
    }

    private void setFavorited() {
        shoucangStatus.postValue(true);
    }

    /**
     * The share event is logged even when there is no article to share.
     */
    private void shareNews() {
        if (newsDetail != null) {
            CustomShare.showShare(this, newsDetail.title, shareDesc.trim(), newsDetail.Url, newsDetail.share_img,
                    true, false, false, true, this);
        } else {
            MyToast.show("无数据分享");
        }
        Monitor.getManager().onEvent("NEWS_DETAIL_SHARE");
    }

    /**
     * The current LiveData value picks removal or addition; a new favorite record is built from
     * the intent extras and article fields, and its itemType comes from the atlas, big picture and
     * picture flags. Both paths run asynchronously, and shoucangStatus changes only when the
     * callback reports statecode 1.
     */
    private void toggleFavorite() {
        if (shoucangStatus.getValue()) {
            ShoucangUtil.cancelFavoriteAsync(newsId, classId, String.valueOf(columnType), unfavoriteCallback);
        } else {
            Shoucang shoucang = new Shoucang();
            shoucang.newsID = newsId;
            shoucang.ClassID = classId;
            shoucang.zt = columnType;
            shoucang.ClassCn = newsDetail.ClassCn;
            shoucang.flag = newsDetail.flag;
            shoucang.IsAtlas = atlasType;
            shoucang.IsPic = newsDetail.IsPic;
            shoucang.pic = newsDetail.pic;
            shoucang.PublishTime = newsDetail.PublishTime;
            shoucang.title = newsDetail.title;
            shoucang.Url = newsDetail.Url;
            shoucang.IsBigPic = bigPicType;
            shoucang.BigPic = bigPic;
            // fromSource must be numeric text here, or Integer.valueOf throws.
            shoucang.from = Integer.valueOf(fromSource);
            shoucang.itemType = News_list.getFavItemType(atlasType, bigPicType, newsDetail.IsPic);
            if (!TextUtils.isEmpty(newsDetail.video)) {
                shoucang.video = newsDetail.video;
            }
            ShoucangUtil.addFavoriteAsync(shoucang, favoriteCallback);
        }

        if (!TextUtils.isEmpty(newsId)) {
            Monitor.getManager().onEventWithParams("news_detail_fav", Monitor.buildParams(new Pair("class_id", classId), new Pair("news_id", newsId)));
        }
    }

    private void postFavoritesEvent() {
        RxBus.getDefault().post(new FavoritesEvent());
    }

    /**
     * Works only for a loaded article with isreply not 0; a logged-out user gets a toast and the
     * login route instead of the dialog. A comment accepted with statecode 1 refreshes the comment
     * list and sets needReloadComments, so the list jumps to the comments once the new first page
     * arrives.
     */
    private void showCommentDialog(boolean focus) {
        if (newsDetail != null && newsDetail.isreply != 0) {
            if (!SharedPreferencesTools.isLogin()) {
                MyToast.show("您还未登录,请先登录");
                ARouter.getInstance().build("/user/login").navigation();
                return;
            }
            CommentDialogV2.Companion.show(mContext, new IEmojiCommentCallback() {
                @Override
                public void onSubmit(String s, String ids) {
                    showCustomDialog(mContext.getString(cn.com.elrotor.mobile.common.R.string.submit), false);
                    commentModel.addCommentWithGif(newsDetail.ID + "", s, "0", ids, new BaseCallbackInterface<BaseBean>() {
                        @Override
                        public void onFailure(BaseBean baseBean) {
                            // The error code is passed to CommentModel's handler before the server
                            // message is shown.
                            CommentModel.Companion.handleErrorCode(getBaseContext(), baseBean.ErrorID);
                            MyToast.show(baseBean.message);
                        }

                        @Override
                        public void onSuccess(BaseBean baseBean) {
                            if (baseBean.statecode == 1) {
                                viewModel.refresh();
                                needReloadComments = true;
                            }
                            MyToast.show(baseBean.message);
                        }

                        @Override
                        public void onFinish() {
                            // 请求结束的回调
                            dismissCustomDialog();
                        }
                    });
                    // 评论的时候封装参数
                    Monitor.getManager().onEventWithParams("news_comment_publish", Monitor.buildParams(new Pair("newsId", newsDetail.ID + "")));
                }

                @Override
                public void dismiss() {

                }
            }, focus);

            Monitor.getManager().onEvent("news_detail_comment");
        }
    }

    /**
     * If the service is already set to this article it is simply restarted; otherwise audio needs
     * both title and body text. When the text is missing, it is fetched and stored on newsDetail,
     * then playAudio is called again, which now takes the second branch unless the text came back
     * empty.
     */
    private void playAudio() {
        if (newsDetail == null) return;
        if (audioPlayerService != null && audioPlayerService.getPlayId().equals(newsId)) {
            audioPlayerService.startAudio();
        } else if (!TextUtils.isEmpty(newsDetail.title) && !TextUtils.isEmpty(newsDetail.content_text)) {
            audioPlayerService.startAudio(mContext, new AudioFloatBean(1, newsId, newsDetail.pic, newsDetail.title, newsDetail.content_text));
        } else {//获取详情的text
            newsModel.getDetailTextData(newsId, "" + columnType, classId, new BaseCallbackInterface<DetailTextBean>() {
                @Override
                public void onSuccess(DetailTextBean detailTextBean) {
                    if (detailTextBean.getData() != null && newsDetail != null) {
                        newsDetail.content_text = detailTextBean.getData().Content;
                    }
                    if (newsDetail == null || TextUtils.isEmpty(newsDetail.content_text)) {
                        MyToast.show("语音播报获取失败");
                    } else {
                        playAudio();
                    }
                }

                @Override
                public void onFailure(DetailTextBean detailTextBean) {
                    MyToast.show("语音播报获取失败");
                }

                @Override
                public void onFinish() {

                }
            });
        }

    }

    /**
     * Reads newsID from the current intent, so onNewIntent must call setIntent before calling
     * this. The id and a what value of 0 go to the SavedStateHandle, and the store key "0-" plus
     * the id (for example "0-123") gives each article its own CommentListViewModel instance.
     */
    @Override
    public CommentListViewModel createViewModel() {
        String newsId = getIntent().getStringExtra("newsID");

        Bundle args = new Bundle();
        args.putString("id", newsId);
        args.putInt("what", 0);

        return new ViewModelProvider(this, new SavedStateViewModelFactory(BaseApplication.INSTANCE, this, args))
                .get("0-" + newsId, CommentListViewModel.class);
    }

    /**
     * Closing the floating audio player resets both audio icons to their static form.
     */
    @Subscribe
    public void onAudioCloseEvent(AudioCloseEvent audioCloseEvent) {
        setAudioAnimation(0);
    }

    /**
     * A comment published elsewhere reloads the first page and scrolls to the comments when it
     * arrives.
     */
    @Subscribe
    public void onPublishEvent(PublishEvent publishEvent) {
        if (publishEvent.getSuccess()) {
            viewModel.refresh();
            needReloadComments = true;
        }
    }

    /**
     * Ignored while the page is stopped and refused in landscape; otherwise the poster view is
     * built on a new thread and delivered on the main thread to generatePosterAndShare, which
     * closes the wait dialog shown here.
     */
    @Subscribe
    public void onSharePosterEvent(SharePosterEvent sharePosterEvent) {
        if (sharePosterEvent != null && !isStopped) {
            if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
                MyToast.show("生成海报请先退出全屏");
            } else {
                showCustomDialog(R.string.please_wait);

                Observable observable = Observable.create(emitter -> NewsDetailActivity.this.emitLongPic(emitter));
                Consumer consumer = (Consumer<View>) view -> generatePosterAndShare(view);

                observable
                        .subscribeOn(Schedulers.newThread())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(consumer);
            }
        }
    }

    /**
     * A full data-set change rebinds every row so they pick up the new font size.
     */
    @Subscribe
    public void onWordSizeEvent(WordSizeEvent wordSizeEvent) {
        if (wordSizeEvent != null) {
            //更改字体大小的向adapter里的所有viewmodel(主要是webviewmodel)推送
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public View getImmersedTopView() {
        return viewDataBinding.immersedTopLayout;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_news_detail;
    }

    @Override
    public MutableLiveData<Boolean> getShoucangStatusLiveData() {
        return shoucangStatus;
    }

    /**
     * 视频新闻使用深色状态栏，其他页面使用浅色状态栏
     */
    @Override
    public boolean isLightStatusBar() {
        return getIntent().getIntExtra("isAtlas", 0) != 14;
    }

    @Override
    public void onShoucangClick() {
        onFavoriteClicked();
    }

    /**
     * 视频新闻在顶部加入黑色背景的状态栏占位，其他页面不需要
     */
    @Override
    public boolean needStatusBar() {
        boolean needDraw = getIntent().getIntExtra("isAtlas", 0) == 14;
        if (needDraw) {
            ((ActivityNewsDetailBinding) viewDataBinding).immersedTopLayout.addView(new View(this) {{
                        setBackgroundColor(getResources().getColor(R.color.black));
                    }}, 0,
                    new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                            Tools.getStatusBarHeight(this)));
        }
        return needDraw;
    }

    /**
     * For request codes 1001 and 10040 with a result of -1 (Activity.RESULT_OK), the article is
     * reloaded behind a wait dialog that loadCallback.onFinish closes; every result is also
     * forwarded to UMShareAPI so share results are delivered.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        if ((requestCode == 1001 || requestCode == 10040) && resultCode == -1) {
            showCustomDialog(R.string.please_wait);
            loadNewsDetail();
        }
        super.onActivityResult(requestCode, resultCode, data);
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onBackPressed() {
        // The shared player gets the back press first, and the activity closes only when the
        // player does not handle it.
        if (!VideoPlayer.getInstance().handleBackPressed()) {
            super.onBackPressed();
        }
    }

    /**
     * The screen is kept on in landscape, and the flag is cleared again in portrait; other
     * orientations leave it as it is.
     */
    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        //横屏时保持屏幕常亮
        if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        } else if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT) {
            getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        }
    }

    /**
     * Audio is stopped on destroy only when Tools.isBigScreen is true, so elsewhere read-aloud may
     * keep playing after the page closes; RxBus subscriptions end and the shared player is
     * released.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        dismissCustomDialog();

        adapter.onDestroy();
        newsModel.destroy();
        if (Tools.isBigScreen()) {
            if (audioPlayerService != null) {
                audioPlayerService.stop();
            }
        }
        unBindRxBus();

        audioPlayerService = null;
        VideoPlayer.getInstance().release();
    }

    /**
     * Load-more is switched off once the view model reports EMPTY or NO_MORE_DATA. A first page
     * replaces commentViewModels, adding the placeholder when it is empty and the article is
     * unknown or open to comments; if the header is already built, every row after headerCount is
     * removed and the new comments appended. For example, 10 rows with headerCount 7 removes 3
     * rows at index 7. Before the header exists, comments wait for refreshAdapterItems.
     */
    @Override
    public void onNetworkResponded(List<BaseViewModel> src, boolean isFirstPage) {
        if (((CommentListViewModel) viewModel).viewStatusLiveData.getValue() == ViewStatus.EMPTY
                || ((CommentListViewModel) viewModel).viewStatusLiveData.getValue() == ViewStatus.NO_MORE_DATA) {
            viewDataBinding.refreshLayout.setEnableLoadMore(false);
        }

        if (isFirstPage) {
            commentViewModels.clear();
            commentViewModels.addAll(src);
            //如果没有评论
            if (commentViewModels.size() == 0) {//有评论的时候展示评论，无评论的时候显示占位图
                if (newsDetail == null || newsDetail.isreply == 1) {
                    commentViewModels.add(new NoCommentViewModel(view -> onNoCommentClicked(view)));
                }
            }
            if (adapter.items.size() > 0) {
                if (adapter.items.size() > headerCount) {
                    int deleteCount = adapter.items.size() - headerCount;
                    while (deleteCount-- > 0) {
                        adapter.items.remove(headerCount);
                    }
                }
                adapter.items.addAll(commentViewModels);
                adapter.notifyDataSetChanged();
                if (needReloadComments) {
                    needReloadComments = false;
                    scrollToPosition(headerCount);
                }
            }
        }
        // Both refresh and load-more indicators are closed for every response, first page or not.
        viewDataBinding.refreshLayout.finishRefresh();
        viewDataBinding.refreshLayout.finishLoadMore(0);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);

        // Reuses this activity for a new article by id; other extras such as atlas type and class
        // id keep their old values. The old article's comments are dropped, and the comment list
        // view model is made again for the new id, which createViewModel reads from the intent.
        setIntent(intent);
        // Reuses the same activity for a new article id.
        newsId = intent.getStringExtra("newsID");
        commentViewModels.clear();
        viewDataBinding.refreshLayout.setEnableLoadMore(true);
        // The old view model stops being observed before it is replaced, so its late responses do
        // not reach onNetworkResponded.
        stopObservingViewModel();
        viewModel = createViewModel();
        observeViewModel();
        loadNewsDetail();
    }

    /**
     * Pausing also disposes any pending read-points timer, because submitReadPoints binds it until
     * ON_PAUSE.
     */
    @Override
    @TargetApi(11)
    public void onPause() {
        super.onPause();
        adapter.onPause();
        VideoPlayer.getInstance().pause();
    }

    /**
     * Each resume sets up the video again and retries the points reward; the retry only goes ahead
     * once readStatus is DATA_RETURNED, so this covers an article that loaded before the page was
     * resumed or a timer cancelled by an earlier pause.
     */
    @Override
    @TargetApi(11)
    public void onResume() {
        super.onResume();
        isStopped = false;
        prepareVideo();
        adapter.onResume();
        Map<String, String> map = new HashMap<>();
        if (!TextUtils.isEmpty(newsTitle) && !TextUtils.isEmpty(newsId)) {
            map.put("news_title", newsTitle);
            map.put("news_id", newsId);
        }

        Log.i("point_read", "2、onResume:"+newsId);
        submitReadPoints();
    }

    @Override
    public void onStop() {
        super.onStop();
        isStopped = true;
    }

    @Override
    protected void onViewCreated() {

        // -3 is PixelFormat.TRANSLUCENT.
        getWindow().setFormat(-3);
        // Extras are read before init, which depends on atlasType, and fromSource is replaced only
        // when the from key is present, so it otherwise keeps "0".
        newsId = getIntent().getStringExtra("newsID");
        classId = getIntent().getStringExtra("classid");
        channelId = getIntent().getStringExtra("channleId");
        newsTitle = getIntent().getStringExtra("title");
        columnType = getIntent().getIntExtra("zt", 0);
        atlasType = getIntent().getIntExtra("isAtlas", 0);
        bigPicType = getIntent().getIntExtra("IsBigPic", 0);
        bigPic = getIntent().getStringExtra("BigPic");
        if (getIntent() != null && getIntent().getExtras() != null && getIntent().getExtras().containsKey("from")) {
            fromSource = getIntent().getStringExtra("from");
        }

        if (channelId == null) channelId = "";

        // Failure to set the hardware acceleration flag is logged and ignored.
        try {
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED, WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED);
        } catch (Exception e) {
            e.printStackTrace();
        }

        if (audioPlayerService != null) {
            audioPlayerService.getPlayState().observe(this, audioStateObserver);
        }

        init();

        bindRxBus();
    }

    @Override
    protected String getFragmentTag() {
        return FRAGMENT_TAG;
    }

    /**
     * Moves from DEFAULT to DATA_RETURNED when loadCallback succeeds, and to POINTS_SUBMITTED once
     * the reward request is sent.
     */
    private ReadStatus readStatus = ReadStatus.DEFAULT;

    /**
     * Returns early unless points are enabled, rule "2" exists, data has returned, the user is
     * logged in and this user has not been rewarded for this article. Otherwise a 10-second timer
     * is started that is disposed on pause, so the page must stay in front that long; on success
     * the flag is stored and the points request sent.
     */
    private void submitReadPoints() {
        String userName = SharedPreferencesTools.getUserInfo("mobile");
        Log.i("point_read", "3、takeActionForPoints:"+userName);
        if (!AppInfoManager.INSTANCE.isPointsEnabled()) {
            return;
        }
        if (!AppPointsInfo.getInstance().hasRule("2")) {
            return;
        }
        if (readStatus != ReadStatus.DATA_RETURNED) {
            return;
        }
        if (!SharedPreferencesTools.isLogin()) {
            return;
        }
        // The key is the user name and article id joined with no separator, for example "u1" and
        // "42" give "u142".
        if (SharedPreferencesTools.getCommonDataBoolean(userName + newsId, false)) {
            return;
        }

        Log.i("point_read", "4、takeActionForPoints:"+userName);
        LifecycleProvider<Lifecycle.Event> provider = AndroidLifecycle.createLifecycleProvider(this);
        Single.timer(10L, TimeUnit.SECONDS).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(provider.bindUntilEvent(Lifecycle.Event.ON_PAUSE))
                .subscribe(new SingleObserver<Long>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onSuccess(Long l) {
                        Log.i("point_read", "5、takeActionForPoints:"+userName+newsId+":submitted.");
                        readStatus = ReadStatus.POINTS_SUBMITTED;
                        SharedPreferencesTools.setCommonDataBoolean(userName + newsId, true);
                        PointsApiUtil.requestPoints("2");
                    }

                    @Override
                    public void onError(Throwable e) {
                        Log.i("point_read", "6、takeActionForPoints:"+e.getCause()+":"+e.getMessage());
                    }
                });
    }
}

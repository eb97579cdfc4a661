/*
 * Shows a swipeable full-screen image gallery for one news item. The pages come either from the
 * image and caption arrays passed in the intent or, when the "from" extra is 0, from a news detail
 * that NewsDetailModel loads. onCreate reads the extras, wires the views and the GalleryAdapter,
 * then calls loadData; dataCallback stores the detail and its tuji list and calls
 * refreshContentViews, which rebuilds the arrays, sets the like, comment and read-count bars and
 * moves the pager to a clamped index. The fields imageUrls, captions and currentIndex are shared
 * by the adapter, the page-change listener and the download button. Favorite state lives in a
 * MutableLiveData that refreshStoreStatus and the two Messenger handlers update.
 */
package cn.com.elrotor.mobile.xhnnews.gallery;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.PointF;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.os.Messenger;
import android.text.TextUtils;
import android.text.method.ScrollingMovementMethod;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.MutableLiveData;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import cn.com.elrotor.mobile.base.activity.BaseSlideBackActivity;
import cn.com.elrotor.mobile.base.application.BaseApplication;
import cn.com.elrotor.mobile.base.model.BaseCallbackInterface;
import cn.com.elrotor.mobile.base.preferencefile.SharedPreferencesTools;
import cn.com.elrotor.mobile.base.rxbus.RxBus;
import cn.com.elrotor.mobile.base.tips.DefaultTipsHelper;
import cn.com.elrotor.mobile.base.tips.TipsHelper;
import cn.com.elrotor.mobile.base.util.ImmersedStatusbarUtils;
import cn.com.elrotor.mobile.base.util.Tools;
import cn.com.elrotor.mobile.base.widget.HackyViewPager;
import cn.com.elrotor.mobile.base.widget.MyToast;
import cn.com.elrotor.mobile.common.appinfo.AppInfoManager;
import cn.com.elrotor.mobile.common.basicdata.usergrow.pointconfig.PointsApiUtil;
import cn.com.elrotor.mobile.common.basicdata.usergrow.utils.ReadStatus;
import cn.com.elrotor.mobile.common.db.ShoucangUtil;
import cn.com.elrotor.mobile.common.db.tables.News_detail;
import cn.com.elrotor.mobile.common.db.tables.News_list;
import cn.com.elrotor.mobile.common.db.tables.Shoucang;
import cn.com.elrotor.mobile.common.rxbusevent.FavoritesEvent;
import cn.com.elrotor.mobile.common.utils.SDFileHelper;
import cn.com.elrotor.mobile.common.views.marqueeview.Utils;
import cn.com.elrotor.mobile.network.beans.BaseBean;
import cn.com.elrotor.mobile.wxhn.statistical.Monitor;
import cn.com.elrotor.mobile.xhnnews.R;
import cn.com.elrotor.mobile.xhnnews.detail.NewsDetailModel;
import cn.com.elrotor.mobile.xhnnews.detail.bean.NewsDetailPackage;
import cn.com.elrotor.mobile.xhnnews.detail.bean.Tuji;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.davemorrissey.labs.subscaleview.ImageSource;
import com.davemorrissey.labs.subscaleview.ImageViewState;
import com.davemorrissey.labs.subscaleview.SubsamplingScaleImageView;
import com.trello.lifecycle2.android.lifecycle.AndroidLifecycle;
import com.trello.rxlifecycle2.LifecycleProvider;
import com.umeng.socialize.UMShareAPI;
import com.elrotor.xhn.social_sdk_library.CustomShare;
import com.elrotor.xhn.social_sdk_library.SharePopupViewInterface;

import io.reactivex.Single;
import io.reactivex.SingleObserver;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.lang.ref.WeakReference;
import java.util.List;
import java.util.concurrent.TimeUnit;

import uk.co.senab.photoview.PhotoView;

/**
 * Reached through ARouter at this path and configured only by the intent extras read in onCreate;
 * onClick serves the like, comment, share and download controls.
 */
@Route(path = "/xhnnews/gallery")
public class GalleryActivity extends BaseSlideBackActivity implements View.OnClickListener, SharePopupViewInterface {
    /**
     * Each open gallery keeps its own three. onCreate sets them from the intent, and
     * fillGalleryData replaces the arrays after a load.
     */
    public String newsTitle = "";
    public String[] imageUrls;
    public String[] captions;
    private static final int LIMIT_BASE_150 = 150;
    /**
     * An image whose intrinsic height is at or above this value is shown in the subsampling view
     * instead of the PhotoView.
     */
    private static final int MAX_TEXTURE_HEIGHT = 4096;
    /**
     * Compared with integer height / width, so a 900x100 image gives 9 and counts as long, while
     * 800x100 gives 8 and does not.
     */
    private static final int MAX_ASPECT_RATIO = 8;
    private String newsUrl;
    private String abstractText;
    private TextView titleView;
    private TextView contentView;
    private TextView indexText;
    private TextView totalText;
    private ImageButton backButton;
    private HackyViewPager viewPager;
    private RelativeLayout contentContainer;
    private LinearLayout textContainer;
    private ImageButton downloadButton;
    private ImageButton shareButton;
    private ImageView emojiIcon;
    private TextView commentButton;
    private ImageView zanIcon;
    private RelativeLayout zanLayout;
    private ImageView commentIcon;
    private RelativeLayout commentLayout;
    private LinearLayout readSumLayout;
    private LinearLayout guideLayout;
    private ImageView shareIcon;
    private TextView commentCountView;
    private TextView zanCountView;
    private TextView readSumView;
    private LinearLayout navBar;
    private LinearLayout bottomLayout;
    private LinearLayout bottomBar;
    private RequestManager glideManager;
    private int screenWidth;
    private int screenHeight;
    /**
     * Set from imageUrls.length in refreshContentViews and shown after the slash in the page
     * counter.
     */
    private int imageCount;
    /**
     * Zero-based page shown; seeded from the "point" extra, clamped to the adapter's range in
     * refreshContentViews and read by the download button.
     */
    private int currentIndex;
    private String currentCaption = "";
    /**
     * Both values come from the intent and are only copied into the favorite record built in
     * toggleFavorite.
     */
    int isBigPic = 0;
    String bigPic = "";
    private List<Tuji> tujiList;
    private News_detail newsDetail;
    private TipsHelper tipsHelper;
    /**
     * The "from" extra: 0 means the detail is loaded through newsModel; any other value uses the
     * intent arrays as they are and hides share, the bottom bar and the caption.
     */
    private int fromSource;
    private String newsId;
    private String topicId;
    private String picUrl;
    private String classId;
    private GalleryAdapter adapter;
    /**
     * The "zt" extra, passed as a string to the detail load and to the favorite calls, and as an
     * int to the comment screen.
     */
    private int newsState;
    /**
     * The "hits" extra, shown as the read count only when fromSource is not 0; otherwise
     * newsDetail.Hits is used.
     */
    private int readCount;
    private SDFileHelper fileHelper;
    private boolean guideShown = false;
    private NewsDetailModel newsModel = new NewsDetailModel();


    private static final String LOG_TAG = "NewsDetail";
    /**
     * Passed to loadNewsDetailByZt; keeps "0" unless the intent carries a "serverFrom" key.
     */
    private String serverFrom="0";
    /**
     * Holds true while the current news is a favorite. It stays null until refreshStoreStatus or a
     * handler posts a value, and because postValue delivers later on the main thread, getValue may
     * still show the previous state right after a post.
     */
    private MutableLiveData<Boolean> shoucangStatus = new MutableLiveData<>();

    @Override
    public MutableLiveData<Boolean> getShoucangStatusLiveData() {
        return shoucangStatus;
    }

    /**
     * Receives the result of loadNewsDetailByZt: success gets a News_detail, failure gets a
     * NewsDetailPackage whose message is shown as a toast.
     */
    BaseCallbackInterface dataCallback = new BaseCallbackInterface<Object>() {
        @Override
        public void onSuccess(Object result) {
            // A null result is skipped by the null checks below.
            newsDetail = (News_detail) result;
            if (newsDetail != null) {
                // parseTuji turns the detail's raw tuji field into the list that fillGalleryData
                // copies into imageUrls and captions.
                tujiList = newsModel.parseTuji(newsDetail.tuji);
            }

            // mContext comes from the base activity; the views are refreshed only while it is set.
            if ((newsDetail != null) && mContext != null) {
                refreshContentViews();

                //更新阅读状态
                readStatus = ReadStatus.DATA_RETURNED;
                Log.i("point_read_gallery","1、data_returned:"+newsId);
                // The readStatus assignment just above must happen first, because
                // takeActionForPoints starts its timer only in the DATA_RETURNED state; onResume
                // repeats the same call.
                takeActionForPoints();
            }
        }

        @Override
        public void onFailure(Object result) {
            NewsDetailPackage packageResult = (NewsDetailPackage) result;
            newsDetail = newsModel.getNewsDetailFromDb(newsId); // 如果api无数据,尝试从数据库获取
            // The database copy is parsed the same way as an API result, so a cached detail still
            // fills the gallery.
            if (newsDetail != null) {
                tujiList = newsModel.parseTuji(newsDetail.tuji);
            }
            if ((newsDetail != null) && mContext != null) {
                refreshContentViews();
            }
            // The error tip receives true only when neither the API nor the database produced a
            // detail.
            tipsHelper.showError(newsDetail == null);
            MyToast.show(BaseApplication.INSTANCE, packageResult.message);
        }

        @Override
        public void onFinish() {
            // Runs after either branch, so the loading tip shown by loadData is hidden on success
            // and failure alike.
            tipsHelper.hideLoading();
        }
    };
    /**
     * Moves from DEFAULT to DATA_RETURNED when the detail arrives and to POINTS_SUBMITTED once the
     * points request is sent.
     */
    private ReadStatus readStatus=ReadStatus.DEFAULT;


    /**
     * Builds one page per entry of the imageUrls array. After replacing that array,
     * notifyDataSetChanged must be called.
     */
    private class GalleryAdapter extends PagerAdapter {
        private LayoutInflater inflater;

        /**
         * Also sets the activity's glideManager, so image loading works only after this adapter
         * has been created in onCreate.
         */
        private GalleryAdapter() {
            inflater = LayoutInflater.from(GalleryActivity.this);
            glideManager = Glide.with(GalleryActivity.this);
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            // Removes exactly the page layout that instantiateItem added and returned as the key
            // object.
            container.removeView((View) object);
        }

        @Override
        public int getCount() {
            // Zero pages while imageUrls is null, which happens when the intent has no "imgs"
            // array and nothing has loaded yet.
            return imageUrls != null ? imageUrls.length : 0;
        }

        
        @Override
        public boolean isViewFromObject(View view, Object object) {
            // instantiateItem returns the page view itself as its key, so identity comparison is
            // enough.
            return view == object;
        }

        @Override
        @SuppressLint("CheckResult")
        public View instantiateItem(ViewGroup container, int position) {
            // Inflated with no parent; the layout is attached by the addView call at the end of
            // this method.
            View imageLayout = inflater.inflate(R.layout.gallery_item, null);
            PhotoView photoView = imageLayout.findViewById(R.id.imageView);
            ImageView loadingView = imageLayout.findViewById(R.id.loading_view);
            final SubsamplingScaleImageView subImageView = imageLayout.findViewById(R.id.sub_imageview);
            // Lets long images in the subsampling view be zoomed up to ten times.
            subImageView.setMaxScale(10);

            // Taps on either image view only toggle the title bar and caption area.
            photoView.setOnViewTapListener((view, x, y) -> {
                onPhotoTap(view,x,y);
            });

            subImageView.setOnClickListener(view->{
                onSubImageTap(view);
            });

            ((AnimationDrawable) loadingView.getDrawable()).start();

            // An empty URL skips loading, so that page keeps its loading animation.
            if (!TextUtils.isEmpty(imageUrls[position])) {
                RequestOptions options = new RequestOptions();
                // No crossfade and no transformation are applied to the drawable handed to the
                // target below.
                options.dontAnimate();
                options.dontTransform();

                glideManager.asDrawable()
                        .load(imageUrls[position])
                        .apply(options)
                        .into(new SimpleTarget<Drawable>() {
                            @SuppressLint("CheckResult")
                            @Override
                            public void onResourceReady(@NonNull Drawable resource, @Nullable Transition<? super Drawable> transition) {
                                //图片过高或高宽比超过8时，视为长图进行加载
                                int height = resource.getIntrinsicHeight();
                                // A width of 0 would make the ratio division fail, so the check
                                // relies on Glide delivering a drawable with a positive intrinsic
                                // width.
                                int width = resource.getIntrinsicWidth();
                                if (height >= MAX_TEXTURE_HEIGHT || (height / width) > MAX_ASPECT_RATIO) {
                                    photoView.setVisibility(View.GONE);
                                    subImageView.setVisibility(View.VISIBLE);
                                    // The long image is fetched a second time as a file, because
                                    // SubsamplingScaleImageView decodes regions from a path
                                    // instead of from a drawable.
                                    glideManager.load(imageUrls[position])
                                            .downloadOnly(new SimpleTarget<File>(){
                                                @Override
                                                public void onResourceReady(@NonNull File resource, @Nullable Transition<? super File> transition) {
                                                    float scale = LongPicUtils.getInitialScale(mContext, resource.getAbsolutePath());
                                                    // The initial scale comes from LongPicUtils for this
                                                    // file; the view state asks for centre (0,0) and
                                                    // orientation 0.
                                                    subImageView.setImage(ImageSource.uri(resource.getAbsolutePath()),new ImageViewState(scale, new PointF(0,0), 0));
                                                }
                                            });
                                } else {
                                    photoView.setVisibility(View.VISIBLE);
                                    subImageView.setVisibility(View.GONE);
                                    photoView.setImageDrawable(resource);
                                }
                                // Hidden as soon as the drawable arrives, even while a long
                                // image's file download is still running.
                                loadingView.setVisibility(View.GONE);

                            }

                        });
            }
            container.addView(imageLayout);
            return imageLayout;
        }
        
        /**
         * Both tap handlers ignore the view and coordinates and toggle all controls.
         */
        private void onPhotoTap(View view,float x,float y){
            toggleControlsVisibility();
        }

        private void onSubImageTap(View view){
            toggleControlsVisibility();
        }
        
    }
    
    /**
     * Called by the page-change listener and by refreshContentViews. Position is zero-based and
     * shown plus one, so page 2 reads "3 ". captions is indexed by the same position, so it must
     * be at least as long as imageUrls; a null entry hides the caption.
     */
    private void updatePageInfo(int position) {
        indexText.setText((position + 1) + " ");
        titleView.setText(newsTitle);
        currentIndex = position;
        if (captions != null) {
            currentCaption = captions[position];
            if (currentCaption != null) {
                contentView.setVisibility(View.VISIBLE);
                contentView.setText(currentCaption);
            } else {
                contentView.setVisibility(View.GONE);
            }
        } else {
            contentView.setVisibility(View.GONE);
        }
    }

    /**
     * Also used as the retry action of tipsHelper. Only fromSource 0 goes to the network;
     * otherwise the intent arrays are displayed directly.
     */
    private void loadData() {
        tipsHelper.showLoading(true);
        if (fromSource == 0) {
            // The trailing arguments are the state as a string, a fixed 0, the shared callback and
            // serverFrom.
            newsModel.loadNewsDetailByZt(newsId, String.valueOf(newsState),0 , dataCallback,serverFrom);
        } else {
            refreshContentViews();
        }
    }

    /**
     * isFavorite returns an int, and only 1 counts as stored; the result is written to
     * newsDetail.isStore and mirrored into shoucangStatus.
     */
    private void refreshStoreStatus() {
        if (newsDetail != null) {
            newsDetail.isStore = ShoucangUtil.isFavorite(this, String.valueOf(newsDetail.ID),
                    String.valueOf(newsDetail.ClassID), String.valueOf(newsState), "");
            if (newsDetail.isStore == 1) {
                shoucangStatus.postValue(true);
            } else {
                shoucangStatus.postValue(false);
            }
        }
    }

    private void initGuideView() {
        guideLayout = findViewById(R.id.to_back_guide);
        // The assignment inside the condition records and tests the flag together; cancelGuide is
        // called right after the guide is shown.
        if (guideShown = SharedPreferencesTools.isShowGuide(this, "to_back")) {
            guideLayout.setVisibility(View.VISIBLE);
            SharedPreferencesTools.cancelGuide(this, "to_back");
        } else {
            guideLayout.setVisibility(View.GONE);
        }
        // A tap on the guide only hides it; onBackPressed hides it too.
        guideLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                guideLayout.setVisibility(View.GONE);
            }
        });
    }

    /**
     * Rebuilds the title, URL, caption and image arrays from the loaded detail. A null
     * tujiList leaves the arrays exactly as the intent set them.
     */
    private void fillGalleryData() {
        if (newsDetail != null) {
            newsTitle = newsDetail.title;
            newsUrl = newsDetail.Url;
            abstractText = newsDetail.absContent;
        }

        if (tujiList != null) {
            // Both arrays are sized to the list, so three tuji entries give three pages and three
            // captions, replacing whatever the intent supplied.
            captions = new String[tujiList.size()];
            imageUrls = new String[tujiList.size()];
            for (int i = 0; i < tujiList.size(); i++) {
                captions[i] = tujiList.get(i).Content;
                imageUrls[i] = tujiList.get(i).ImageUrl;
            }

            // Needed because getCount reads imageUrls directly and the pager must learn the new
            // page count.
            adapter.notifyDataSetChanged();
        }
    }

    /**
     * show or hide all controls
     */
    private void toggleControlsVisibility() {
        // Acts only when the nav bar and text area share one state; a mixed state changes nothing.
        // A GONE read-count row stays GONE in both directions.
        if (navBar.getVisibility() == View.VISIBLE && textContainer.getVisibility() == View.VISIBLE) {
            navBar.setVisibility(View.INVISIBLE);
            textContainer.setVisibility(View.INVISIBLE);
            if (readSumLayout.getVisibility() != View.GONE) {
                readSumLayout.setVisibility(View.INVISIBLE);
            }
        } else if (navBar.getVisibility() == View.INVISIBLE && textContainer.getVisibility() == View.INVISIBLE) {
            navBar.setVisibility(View.VISIBLE);
            textContainer.setVisibility(View.VISIBLE);
            if (readSumLayout.getVisibility() == View.INVISIBLE) {
                readSumLayout.setVisibility(View.VISIBLE);
            }
        }
    }

    @Override
    public void onShoucangClick() {
        // Favorite toggling is done in toggleFavorite, which acts only after the detail has
        // loaded.
        toggleFavorite();
    }

    private void toggleFavorite() {
        if (newsDetail != null) {
            // The decision uses the last posted LiveData value: a stored favorite is cancelled,
            // anything else is added.
            if (shoucangStatus.getValue()) {
                // The handler's Messenger carries the result back; the LiveData is changed only
                // when the handler gets arg1 == 1.
                ShoucangUtil.cancelFavorite(this, SharedPreferencesTools.getUserInfo("oauth_token"), newsId,
                        String.valueOf(newsDetail.ClassID), String.valueOf(newsState),
                        new Messenger(new DelShoucangHandler(this)));
            } else {
                Shoucang shoucang = new Shoucang();
                shoucang.newsID = newsId;
                // The record uses the intent's classid, while the cancel call above passes
                // newsDetail.ClassID.
                shoucang.ClassID = classId;
                shoucang.zt = newsState;
                shoucang.ClassCn = newsDetail.ClassCn;
                shoucang.flag = 1;
                shoucang.IsAtlas = 1;
                shoucang.IsPic = newsDetail.IsPic;
                shoucang.pic = newsDetail.pic;
                shoucang.PublishTime = newsDetail.PublishTime;
                shoucang.title = newsDetail.title;
                shoucang.Url = newsDetail.Url;
                // Up to three preview URLs are stored; with two images ImageUrl3 becomes "", and
                // with none all three are "".
                shoucang.ImageUrl1 = imageUrls.length > 0 ? imageUrls[0] : "";
                shoucang.ImageUrl2 = imageUrls.length > 1 ? imageUrls[1] : "";
                shoucang.ImageUrl3 = imageUrls.length > 2 ? imageUrls[2] : "";
                shoucang.IsBigPic = isBigPic;
                shoucang.BigPic = bigPic;
                // The item type is derived from the fixed atlas flag 1, the big-picture flag from
                // the intent and the detail's IsPic.
                shoucang.itemType = News_list.getFavItemType(1, isBigPic, newsDetail.IsPic);
                ShoucangUtil.addFavorite(this, SharedPreferencesTools.getUserInfo("oauth_token"), shoucang,
                        new Messenger(new AddShoucangHandler(this)));
            }
        }
    }

    /**
     * Static and holding only a weak reference, so a pending result does not keep a finished
     * activity alive; a cleared reference drops the message.
     */
    private static class DelShoucangHandler extends Handler {
        WeakReference<GalleryActivity> activityRef;

        DelShoucangHandler(GalleryActivity activity) {
            activityRef = new WeakReference<>(activity);
        }

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (activityRef.get() != null) {
                // arg1 -99 and -1 only show the message text; 1 marks the favorite as removed and
                // notifies other screens; any other value is ignored.
                if ((msg.arg1 == -99) || (msg.arg1 == -1)) {
                    MyToast.show(activityRef.get(), (String) msg.obj);
                } else if (msg.arg1 == 1) {
                    activityRef.get().shoucangStatus.postValue(false);
                    MyToast.show(activityRef.get(), (String) msg.obj);
                    activityRef.get().postFavoritesEvent();
                }
            }
        }
    }

    /**
     * Mirrors DelShoucangHandler, except that success with arg1 == 1 marks the news as a favorite.
     */
    private static class AddShoucangHandler extends Handler {
        WeakReference<GalleryActivity> activityRef;

        AddShoucangHandler(GalleryActivity activity) {
            activityRef = new WeakReference<>(activity);
        }

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (activityRef.get() != null) {
                if ((msg.arg1 == -99) || (msg.arg1 == -1)) {
                    MyToast.show(activityRef.get(), (String) msg.obj);
                } else if (msg.arg1 == 1) {
                    activityRef.get().shoucangStatus.postValue(true);
                    MyToast.show(activityRef.get(), (String) msg.obj);
                    activityRef.get().postFavoritesEvent();
                }
            }
        }
    }

    /**
     * Posted after every successful add or cancel so other subscribers can refresh their favorite
     * lists.
     */
    private void postFavoritesEvent() {
        RxBus.getDefault().post(new FavoritesEvent());
    }

    /**
     * Points need all of these: points enabled, detail returned, a logged-in user, and no stored
     * flag under the mobile number followed by the news id.
     */
    private void takeActionForPoints(){
        String mobile = SharedPreferencesTools.getUserInfo("mobile");
        Log.i("point_read_gallery","3、takeActionForPoints:"+mobile);
        if (AppInfoManager.instance.isPointsEnabled() && readStatus ==ReadStatus.DATA_RETURNED
                && SharedPreferencesTools.isLogin()
                && !SharedPreferencesTools.getCommonDataBoolean(mobile+newsId,false)){
            //阅读满10秒后才提交积分
            LifecycleProvider<Lifecycle.Event> provider = AndroidLifecycle.createLifecycleProvider(this);
            Log.i("point_read_gallery","4、takeActionForPoints:"+mobile);
            // The 10-second timer is bound until ON_PAUSE, so leaving earlier disposes it and the
            // next onResume starts a new one.
            Single.timer(10, TimeUnit.SECONDS)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .compose(provider.bindUntilEvent(Lifecycle.Event.ON_PAUSE))
                    .subscribe(new SingleObserver<Long>() {
                        @Override
                        public void onSubscribe(Disposable d) {

                        }

                        @Override
                        public void onSuccess(Long aLong) {
                            //提交积分状态
                            Log.i("point_read_gallery","5、takeActionForPoints:"+mobile+newsId+":submitted.");
                            readStatus = ReadStatus.POINTS_SUBMITTED;
                            // The flag is stored before the request, so later calls of this method
                            // skip this news for the same mobile number.
                            SharedPreferencesTools.setCommonDataBoolean(mobile+newsId,true);
                            PointsApiUtil.requestPoints("2");
                        }

                        @Override
                        public void onError(Throwable e) {
                            // Errors are only logged; the flag stays unset, so a later call can
                            // try again.
                            Log.i("point_read_gallery","6、takeActionForPoints:"+e.getCause()+":"+e.getMessage());
                        }
                    });
        }
    }

    /**
     * bCommitComment is true from the comment button and false from the comment icon; the comment
     * screen receives it as "beginComment" along with the like count and reply flag.
     */
    private void openComment(boolean bCommitComment) {
        if (newsDetail != null) {
            ARouter.getInstance()
                    .build("/comment/act")
                    .withString("title", newsTitle)
                    .withString("news_id", newsId)
                    .withInt("zt", newsState)
                    .withBoolean("beginComment", bCommitComment)
                    .withInt("zan", newsDetail.zan)
                    .withInt("is_reply", newsDetail.isreply)
                    .navigation();
        }
    }

    /**
     * Shared by both sources: fromSource 0 first copies the loaded detail into the arrays, while
     * other sources use the intent arrays unchanged. With no URLs the empty tip is shown and the
     * pager is left alone.
     */
    private void refreshContentViews() {
        if (fromSource == 0) {
            // news detail data
            fillGalleryData();
        }
        if (imageUrls != null && imageUrls.length > 0) {
            tipsHelper.hideLoading();
            tipsHelper.hideEmpty();
            // update gallery ui
            imageCount = imageUrls.length;
            if (fromSource != 0) {
                // Intent-only galleries have no share, bottom bar or caption, and the text area
                // shrinks to the x70 dimension.
                shareButton.setVisibility(View.GONE);
                bottomLayout.setVisibility(View.GONE);
                contentView.setVisibility(View.GONE);
                ViewGroup.LayoutParams params = textContainer.getLayoutParams();
                params.height = getResources().getDimensionPixelOffset(R.dimen.x70);
                textContainer.setLayoutParams(params);
                if (readCount > 0) {
                    readSumLayout.setVisibility(View.VISIBLE);
                    readSumView.setText("阅读：" + readCount);
                } else {
                    readSumLayout.setVisibility(View.GONE);
                }
            } else {
                if (newsDetail != null) {
                    // A loaded gallery shows the server's Hits count instead of the "hits" extra.
                    if (newsDetail.Hits > 0) {
                        readSumLayout.setVisibility(View.VISIBLE);
                        readSumView.setText("阅读：" + newsDetail.Hits);
                    } else {
                        readSumLayout.setVisibility(View.GONE);
                    }
                    // favorite icon
                    refreshStoreStatus();
                    // like

                    if (newsDetail.issupport == 1 || newsDetail.zan > 0) {
                        // The like block shows when likes are supported or some exist; the count
                        // is blank at 0, a prior like switches to the liked icon, and the icon is
                        // clickable only when issupport is 1.
                        if (newsDetail.zan > 0) {
                            zanCountView.setText("" + newsDetail.zan);
                        } else {
                            zanCountView.setText("");
                        }
                        if (SharedPreferencesTools.isNewsZan(newsId)) {
                            zanIcon.setImageResource(R.mipmap.btn_liked);
                            if (newsDetail.zan>0)
                            zanCountView.setTextColor(getResources().getColor(R.color.liked_text));
                        }
                        if (newsDetail.issupport == 1) {
                            zanIcon.setEnabled(true);
                        } else {
                            zanIcon.setEnabled(false);
                        }
                        zanIcon.setVisibility(View.VISIBLE);
                        zanCountView.setVisibility(View.VISIBLE);
                    } else {
                        zanIcon.setVisibility(View.GONE);
                        zanCountView.setVisibility(View.GONE);
                    }


                    // The comment bar shows when replies are allowed or some exist; with replies
                    // closed the button shows the closed-comments text, and the text area grows to
                    // the x200 dimension.
                    if (newsDetail.isreply == 1 || newsDetail.reply > 0) {
                        if (newsDetail.reply > 0 && !TextUtils.isEmpty(newsDetail.replynumber)) {
                            commentCountView.setText(newsDetail.replynumber);
                        } else {
                            commentCountView.setText("");
                        }
                        if (newsDetail.isreply == 1) {
                            commentButton.setText(R.string.say_something_text);
                        } else {
                            commentButton.setText(R.string.comment_close_text);
                        }
                        bottomLayout.setVisibility(View.VISIBLE);
                        ViewGroup.LayoutParams params = textContainer.getLayoutParams();
                        params.height = getResources().getDimensionPixelOffset(R.dimen.x200);
                        textContainer.setLayoutParams(params);
                    } else {
                        bottomLayout.setVisibility(View.GONE);
                    }
                }
            }

            // Written as "/N", so together with updatePageInfo the counter reads, for example, "3
            // /5".
            totalText.setText("/" + imageCount);
            // 保证当前位置在有效范围内
            if (currentIndex < 0) {
                currentIndex = 0;
            } else if (currentIndex >= adapter.getCount()) {
                // With three pages and a "point" extra of 5, currentIndex becomes 2.
                currentIndex = adapter.getCount() - 1;
            }
            viewPager.setCurrentItem(currentIndex);
            // Called directly because setCurrentItem to the page already selected does not fire
            // onPageSelected, so the title and caption would stay empty on the first page.
            updatePageInfo(currentIndex);
        } else {
            tipsHelper.showEmpty();
        }
    }

    @Override
    public void onBackPressed() {
        // Back first dismisses a visible guide and only closes the activity when no guide is
        // shown.
        if (guideLayout != null && guideLayout.isShown()) {
            guideLayout.setVisibility(View.GONE);
        } else {
            super.onBackPressed();
        }
    }


    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.ll_zan) {
            // A news item already liked on this device is not sent again. The wait dialog is
            // closed in onFinish on every outcome, and the icon and count change only on success.
            if (!SharedPreferencesTools.isNewsZan(newsId)) {
                showCustomDialog(R.string.please_wait);
                newsModel.addZan("" + newsDetail.ID, new BaseCallbackInterface<BaseBean>() {
                    @Override
                    public void onSuccess(BaseBean result) {
                        zanIcon.setImageResource(R.mipmap.btn_liked);
                        // The count is raised locally instead of being reloaded, so the text shows
                        // the server number plus one.
                        newsDetail.zan++;
                        zanCountView.setText("" + newsDetail.zan);
                        zanCountView.setTextColor(getResources().getColor(R.color.liked_text));
                    }

                    @Override
                    public void onFailure(BaseBean result) {

                    }

                    @Override
                    public void onFinish() {
                        dismissCustomDialog();
                    }
                });
                // Logged on each like attempt, before the request has finished.
                Monitor.getManager().onEvent("news_like");
            }
        } else if (id == R.id.ll_pinglun) {
            openComment(false);
        } else if (id == R.id.btn_pinglun) {
            openComment(true);
        } else if (id == R.id.iv_share || id == R.id.btn_share) {
            // Sharing needs a non-empty URL; the detail's share image is added once it has loaded.
            if (newsUrl != null && !"".equals(newsUrl)) {
                CustomShare.share(this, newsTitle, abstractText == null ? "" : abstractText, newsUrl,
                        newsDetail == null ? null : newsDetail.share_img, this);
            } else {
                MyToast.show(this, "无数据分享");
            }
        } else if (id == R.id.btn_download) {
            // Created on first download and reused afterwards.
            if (fileHelper == null) {
                fileHelper = new SDFileHelper(this);
            }
            // The index check keeps a stale or unset currentIndex from reading outside the array;
            // each save gets a new name from Tools.getNextFileName with a .jpg ending.
            if (imageUrls != null && currentIndex >= 0 && currentIndex < imageUrls.length) {
                fileHelper.downloadAndSave(Tools.getNextFileName(".jpg"), imageUrls[currentIndex]);
            }
        }
    }

    @SuppressLint("UseCompatLoadingForDrawables")
    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Order matters here: the layout is set, extras are read, views and the adapter are
        // created, and tipsHelper exists before loadData calls showLoading on it.
        super.onCreate(savedInstanceState);

        setContentView(R.layout.image_detail_pager);
        ImmersedStatusbarUtils.initAfterSetContentViewForActivity(this, false, false, findViewById(R.id.details_main));
        final Intent intent = getIntent();
        // Extras are read before any view setup, because the adapter and loadData use these
        // arrays.
        imageUrls = intent.getStringArrayExtra("imgs");
        captions = intent.getStringArrayExtra("txts");
        fromSource = intent.getIntExtra("from", 0);
        newsTitle = intent.getStringExtra("title");
        newsId = intent.getStringExtra("ID");
        topicId = intent.getStringExtra("tid");
        classId = intent.getStringExtra("classid");
        abstractText = intent.getStringExtra("other1");
        newsUrl = intent.getStringExtra("url");
        picUrl = intent.getStringExtra("pic");
        // newsState, readCount, currentIndex and the big-picture fields fall back to 0 and null
        // when the extras are missing.
        newsState = getIntent().getIntExtra("zt", 0);
        readCount = getIntent().getIntExtra("hits", 0);
        currentIndex = getIntent().getIntExtra("point",0); //in case of from >0;
        isBigPic = getIntent().getIntExtra("IsBigPic", 0);
        bigPic = getIntent().getStringExtra("BigPic");
        // serverFrom keeps its default of "0" unless the intent carries this key.
        if (getIntent().getExtras().containsKey("serverFrom")) {
            serverFrom = getIntent().getStringExtra("serverFrom");
        }

        DisplayMetrics metrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(metrics);
        screenHeight = metrics.heightPixels;
        screenWidth = metrics.widthPixels;

        navBar = findViewById(R.id.nar_ba);

        bottomLayout = findViewById(R.id.detail_bottom);
        // The bottom bar and its icons are switched to a transparent, white-on-dark style to suit
        // the image background.
        bottomLayout.setBackgroundColor(getResources().getColor(R.color.trans));

        RelativeLayout commentBox = findViewById(R.id.rl_pinglun);
        commentBox.setBackground(getDrawable(R.drawable.item_news_comment_black));
        commentButton = findViewById(R.id.btn_pinglun);
        commentButton.setTextColor(getResources().getColor(R.color.white));
        emojiIcon = findViewById(R.id.iv_biaoqing);
        emojiIcon.setImageResource(R.mipmap.icon_biaoqing_white);

        zanIcon = findViewById(R.id.img_zan);
        zanIcon.setImageResource(R.mipmap.btn_like_white);
        zanLayout = findViewById(R.id.ll_zan);
        commentLayout = findViewById(R.id.ll_pinglun);
        commentIcon = findViewById(R.id.icon_comment);
        commentIcon.setImageResource(R.mipmap.btn_pinglun_white);

        shareIcon = findViewById(R.id.iv_share);
        shareIcon.setImageResource(R.mipmap.icon_share_white);
        shareIcon.setOnClickListener(this);

        commentCountView = findViewById(R.id.tv_comment_sum);
        commentCountView.setTextColor(getResources().getColor(R.color.white));

        zanCountView = findViewById(R.id.tv_zan_sum);
        zanCountView.setTextColor(getResources().getColor(R.color.white));

        viewPager = findViewById(R.id.pager);

        // Created after the extras are read, so the first getCount already sees the intent's image
        // array; the constructor also sets glideManager.
        adapter = new GalleryAdapter();
        viewPager.setAdapter(adapter);
        viewPager.setPageMargin((int) getResources().getDimension(R.dimen.image_detail_pager_margin));

        // Full-screen mode hides the status bar while the gallery is open.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);

        contentContainer = findViewById(R.id.fl_content);
        downloadButton = findViewById(R.id.btn_download);
        shareButton = findViewById(R.id.btn_share);
        readSumView = findViewById(R.id.tv_read_sum);
        textContainer = findViewById(R.id.linear_txt);
        readSumLayout = findViewById(R.id.linear_read_sum);
        downloadButton.setOnClickListener(this);
        shareButton.setOnClickListener(this);
        commentButton.setOnClickListener(this);
        zanLayout.setOnClickListener(this);
        commentLayout.setOnClickListener(this);

        textContainer = findViewById(R.id.linear_txt);
        titleView = findViewById(R.id.txt_title);
        contentView = findViewById(R.id.txt_content);
        // The text size is the base dimension in pixels plus the app-wide value of
        // sTextSizeProgress, converted to sp by Utils.px2sp.
        titleView.setTextSize(Utils.px2sp(BaseApplication.INSTANCE,
                BaseApplication.INSTANCE.getResources().getDimension(R.dimen.x16) + BaseApplication.sTextSizeProgress.getValue()));
        contentView.setTextSize(Utils.px2sp(BaseApplication.INSTANCE,
                BaseApplication.INSTANCE.getResources().getDimension(R.dimen.x13) + BaseApplication.sTextSizeProgress.getValue()));
        // Lets a long caption scroll inside its TextView.
        contentView.setMovementMethod(ScrollingMovementMethod.getInstance());
        backButton = findViewById(R.id.btn_back);
        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        indexText = findViewById(R.id.txt_index);
        totalText = findViewById(R.id.txt_index_all);
        // Only page selection matters; scroll callbacks are left empty.
        viewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                updatePageInfo(position);
            }

            @Override
            public void onPageScrolled(int arg0, float arg1, int arg2) {

            }

            @Override
            public void onPageScrollStateChanged(int arg0) {
            }
        });

        initGuideView();

        // The refresh listener lets the tip area retry through loadData.
        tipsHelper = new DefaultTipsHelper(this, contentContainer, new DefaultTipsHelper.RefreshListener() {
            @Override
            public void callRefresh() {
                loadData();
            }
        });
        tipsHelper.setNoNetWorkMarginTop(getResources().getDimensionPixelOffset(R.dimen.action_bar_height));
        // Starts the network load or shows the intent arrays, depending on fromSource.
        loadData();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {

        super.onActivityResult(requestCode, resultCode, data);
        // Forwards activity results to the share SDK so it can finish a share started from this
        // screen.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases the model after the activity is destroyed, since dataCallback and the like
        // request refer to this activity's views.
        newsModel.destroy();
    }

    @Override
    public void onResume() {
        super.onResume();
        Log.i("point_read_gallery","2、onResume:"+newsId);
        // On the first resume readStatus is still DEFAULT, so no timer starts until the detail has
        // arrived; after a pause the timer restarts if points are still owed.
        takeActionForPoints();
    }
}

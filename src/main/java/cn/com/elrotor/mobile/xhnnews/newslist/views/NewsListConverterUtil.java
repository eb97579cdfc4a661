/*
 * Turns news-list data (News_list rows, favorites, topics, subscriptions, menus and the home-page
 * response bean) into the BaseViewModel objects that the list views render. Every per-row
 * converter goes through createViewModel, which picks one concrete view model from the IsAtlas and
 * IsBigPic codes, then attaches the row's router and a Gson JSON copy of the row. The home-page
 * builders read the leader, editor and gcdt sections of a NewsListBean and put them at the front
 * of one list. The counting helpers then inspect such a list and skip those header entries.
 */
package cn.com.elrotor.mobile.xhnnews.newslist.views;

import android.text.Html;
import android.text.Spannable;
import android.text.TextUtils;

import cn.com.elrotor.mobile.base.customview.BaseViewModel;
import cn.com.elrotor.mobile.base.recyclerview.common.CommonBottomViewModel;
import cn.com.elrotor.mobile.base.customview.BaseRouter;
import cn.com.elrotor.mobile.base.util.GsonUtils;
import cn.com.elrotor.mobile.common.beans.NewsListBean;
import cn.com.elrotor.mobile.common.db.tables.Dingyue_list;
import cn.com.elrotor.mobile.common.db.tables.NewsMenu;
import cn.com.elrotor.mobile.common.db.tables.News_list;
import cn.com.elrotor.mobile.common.db.tables.Shoucang;
import cn.com.elrotor.mobile.common.db.tables.Zhuanti_data;
import cn.com.elrotor.mobile.xhnnews.newslist.model.NewsListModelFactory;
import cn.com.elrotor.mobile.xhnnews.newslist.views.bigpicture.BigPictureViewModel;
import com.evnedor.wxhn.newslist.newslistfragment.views.city.CityViewModel;
import cn.com.elrotor.mobile.xhnnews.newslist.views.editorbanner.EditorBannerItemViewModel;
import cn.com.elrotor.mobile.xhnnews.newslist.views.editorview.EditorViewModel;
import com.evnedor.wxhn.newslist.newslistfragment.views.functionmenu.FunctionMenuViewModel;
import cn.com.elrotor.mobile.xhnnews.newslist.views.gcdt.GcdtItemViewModel;
import cn.com.elrotor.mobile.xhnnews.newslist.views.gcdt.GcdtViewModel;
import cn.com.elrotor.mobile.xhnnews.newslist.views.huati.HuatiViewModel;
import cn.com.elrotor.mobile.xhnnews.newslist.views.jingxuan.JingXuanViewModel;
import cn.com.elrotor.mobile.xhnnews.newslist.views.localleaderitemview.LocalLeaderItemViewModel;
import cn.com.elrotor.mobile.xhnnews.newslist.views.newsnormal.NewsNormalViewModel;
import cn.com.elrotor.mobile.xhnnews.newslist.views.titlelableview.TitleLabelViewModel;
import cn.com.elrotor.mobile.xhnnews.newslist.views.toppic.TopPicViewModel;
import cn.com.elrotor.mobile.xhnnews.newslist.views.tuji.TujiViewModel;
import cn.com.elrotor.mobile.common.views.RoundedBackgroundSpan;
import cn.com.elrotor.mobile.xhnnews.newslist.views.video.VideoViewModel;
import cn.com.elrotor.mobile.xhnnews.newslist.views.witnessview.WitnessViewModel;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

/**
 * Description:
 * Data模型转换成ViewModel的工具类
 *
 */
public final class NewsListConverterUtil {


    /** 把阅读记录的News_list的list转成BaseViewModel的list*/
    public static ArrayList<BaseViewModel> toHistoryViewModels(List<News_list> list){
        ArrayList<BaseViewModel> resultList = new ArrayList<>();
        // instanceof is false for null, so a null input returns an empty list rather than
        // throwing.
        if(list instanceof List){
            for (News_list item :list){
                BaseViewModel viewModel = createViewModel(item);
                if(viewModel != null){
                    // Marks each converted row as coming from reading history; the flag is set
                    // after createViewModel, so every kind of view model gets it.
                    viewModel.isHistory = true;//是否为历史阅读
                    resultList.add(viewModel);
                }
            }
        }

        return resultList;
    }

    /** 把News_list的list转成BaseViewModel的list*/
    public static ArrayList<BaseViewModel> toNewsViewModels(List<News_list> list){
        ArrayList<BaseViewModel> resultList = new ArrayList<>();
        if(list instanceof List){
            for (News_list item :list){
                BaseViewModel viewModel = createViewModel(item);
                if(viewModel != null){
                    resultList.add(viewModel);
                }
            }
        }

        return resultList;
    }


    /** 把收藏的News_list的list转成BaseViewModel的list*/
    public static ArrayList<BaseViewModel> toFavoriteViewModels(List<Shoucang> list){
        ArrayList<BaseViewModel> resultList = new ArrayList<>();
        if(list instanceof List){
            // Shoucang elements are iterated as News_list, so favorites go through the same
            // createViewModel dispatch as ordinary rows and are then flagged with isShouCang.
            for (News_list item :list){
                BaseViewModel viewModel = createViewModel(item);
                if(viewModel != null){
                    viewModel.isShouCang = true;
                    resultList.add(viewModel);
                }
            }
        }

        return resultList;
    }

    /** 把专题的News_list的list转成BaseViewModel的list*/
    public static ArrayList<BaseViewModel> toTopicViewModels(List<Zhuanti_data> list){
        ArrayList<BaseViewModel> resultList = new ArrayList<>();
        if(list instanceof List){
            // Zhuanti_data rows are likewise treated as News_list and converted with no extra
            // flag, so the result matches toNewsViewModels.
            for (News_list item :list){
                BaseViewModel viewModel = createViewModel(item);
                if(viewModel != null){
                    resultList.add(viewModel);
                }
            }
        }

        return resultList;
    }

    /**
     * Always returns a one-element list, so callers can concatenate it with other row lists.
     */
    public static ArrayList<BaseViewModel> toTopPicViewModels(String topPicStr){
        ArrayList<BaseViewModel> resultList = new ArrayList<>();
        resultList.add(createTopPicViewModel(topPicStr));
        return resultList;
    }

    /**
     * Wraps the whole menu list in a single FunctionMenuViewModel inside a one-element list; the
     * menus are not split into separate rows.
     */
    public static ArrayList<BaseViewModel> toFunctionMenuViewModels(ArrayList<NewsMenu> newsMenus){
        ArrayList<BaseViewModel> resultList = new ArrayList<>();
        resultList.add(createFunctionMenuViewModel(newsMenus));
        return resultList;
    }

    /**
     * Produces a one-element list holding the city entry built from one subscription record.
     */
    public static ArrayList<BaseViewModel> toCityViewModels(Dingyue_list dingyueList){
        ArrayList<BaseViewModel> resultList = new ArrayList<>();
        resultList.add(createCityViewModel(dingyueList));
        return resultList;
    }


    /** 根据IsAtlas和IsBigPic选择对应的ViewModel */
    private static BaseViewModel createViewModel(News_list newsList) {
        // The branches are checked in order, and the first match wins. IsAtlas 1, 4 and 99 take
        // priority over IsBigPic. IsBigPic == 1 is checked before IsAtlas 20, 21 and 98. So a row
        // with IsAtlas 20 and IsBigPic 1 becomes a BigPictureViewModel, not a topic card.
        BaseViewModel viewModel = null;
        int isAtlasId = newsList.IsAtlas;
        if(isAtlasId == 1){
            viewModel = createTujiViewModel(newsList);
        } else if(isAtlasId == 4){
            viewModel = createVideoViewModel(newsList);
        } else if(isAtlasId == 99) {
            viewModel = createJingXuanViewModel(newsList);
        } else if(newsList.IsBigPic == 1) {
            viewModel = createBigPictureViewModel(newsList);
        } else if (isAtlasId == 20){
            viewModel = createHuatiViewModel(newsList);
        } else if(isAtlasId == 21) {
            viewModel = createWitnessViewModel(newsList);
        } else if(isAtlasId == 98){
            viewModel = createTitleLabelViewModel(newsList);
        } else{
            // Every IsAtlas value not matched above, including 6 and 14 when IsBigPic is not 1,
            // falls through to the normal text row.
            viewModel = createNormalViewModel(newsList);
        }

        // After the type-specific builder runs, the router is set again from the row, and the row
        // is serialized to JSON into newsListString for later use by the list.
        if(viewModel != null){
            viewModel.router = getRouter(newsList);
            viewModel.newsListString = GsonUtils.toJson(newsList);
        }
        return viewModel;
    }

    private static NewsNormalViewModel createNormalViewModel(News_list newsList) {
        NewsNormalViewModel viewModel = new NewsNormalViewModel();
        viewModel.newsId = newsList.newsID;
        // The optional tag text goes in front of the title. The span covers only characters 0 to
        // tag length; for a two-character tag, that is 0 to 2. SPAN_EXCLUSIVE_EXCLUSIVE stops the
        // rounded background from spreading onto the title appended after it.
        if (!TextUtils.isEmpty(newsList.titleTag)){
            viewModel.titleSpan.append(newsList.titleTag);
            viewModel.titleSpan.setSpan(new RoundedBackgroundSpan(newsList.titleTagColor, newsList.titleTagBackgroundColor),
                    0, newsList.titleTag.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }

        // The title may carry markup (the keyword a search highlights), shown as styled text.
        viewModel.titleSpan.append(Html.fromHtml(newsList.title));
        // The raw IsAtlas and IsPic codes are passed through as-is, so the view can still tell the
        // original kind of a row that fell into this branch.
        viewModel.articleType = newsList.IsAtlas;
        viewModel.extraTag = newsList.pic;
        viewModel.tagType  = newsList.IsPic;
        viewModel.timestamp = newsList.pushtime;
        viewModel.router = getRouter(newsList);
        viewModel.bottomModel = createBottomViewModel(newsList);
        return viewModel;
    }

    /** 详情页的相关新闻：router为null时用新闻自己的router */
    public static NewsNormalViewModel toNewsNormalViewModel(News_list newsList, BaseRouter router) {
        // createNormalViewModel has already set the row's own router; a non-null argument replaces
        // it. JSON is added here because createNormalViewModel does not set newsListString.
        NewsNormalViewModel viewModel = createNormalViewModel(newsList);
        if (router != null) {
            viewModel.router = router;
        }
        viewModel.newsListString = GsonUtils.toJson(newsList);
        return viewModel;
    }

    /** 详情页的推荐新闻：newsList.data的条目少于minCount时返回null */
    public static cn.com.elrotor.mobile.common.commonview.editorview.EditorViewModel toEditorViewModel(News_list newsList, int minCount) {
        // Returns null when there are too few related items. For example, with minCount 3 and two
        // entries in data, nothing is built, so callers must null-check.
        if (newsList == null || newsList.data == null || newsList.data.size() < minCount) {
            return null;
        }
        cn.com.elrotor.mobile.common.commonview.editorview.EditorViewModel editorViewModel =
                new cn.com.elrotor.mobile.common.commonview.editorview.EditorViewModel();
        // A fresh router whose newsId gets every item id appended in the loop below.
        editorViewModel.router = new BaseRouter();
        for (News_list news : newsList.data) {
            cn.com.elrotor.mobile.common.commonview.editorview.recyclerview.EditorBannerItemViewModel item =
                    new cn.com.elrotor.mobile.common.commonview.editorview.recyclerview.EditorBannerItemViewModel();
            if (!TextUtils.isEmpty(news.titleTag)) {
                item.styledTitle.append(news.titleTag);
                item.styledTitle.setSpan(new RoundedBackgroundSpan(news.titleTagColor, news.titleTagBackgroundColor),
                        0, news.titleTag.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
            // Unlike the list rows, the title is appended as plain text, so no HTML markup is
            // parsed here.
            item.styledTitle.append(news.title);
            // the same fields as the topic's related-news header (CommentFragment) for the same item view
            item.title = news.pic;
            item.newsId = news.newsID;
            item.subtitle = news.ClassCn;
            item.summary = news.biaoqian;
            item.coverUrl = news.location;
            item.author = news.replynumber;
            item.publishTime = news.PublishTime;
            item.router = getRouter(news);
            item.newsListString = GsonUtils.toJson(news);
            editorViewModel.items.add(item);
            // Builds a semicolon-joined trail of the item ids. Items 11 and 12 append ";11;12" to
            // whatever newsId the new BaseRouter starts with.
            editorViewModel.router.newsId += ";" + news.newsID;
        }
        return editorViewModel;
    }

    /** 列表头部的标签行 */
    public static ArrayList<BaseViewModel> createTitleLabel(String title) {
        ArrayList<BaseViewModel> resultList = new ArrayList<>();
        // Builds a header label from a bare string, with no picture URL and no router, unlike
        // createTitleLabelViewModel.
        TitleLabelViewModel viewModel = new TitleLabelViewModel();
        viewModel.title = title;
        resultList.add(viewModel);
        return resultList;
    }

    private static TitleLabelViewModel createTitleLabelViewModel(News_list newsList) {
        TitleLabelViewModel viewModel;
        viewModel = new TitleLabelViewModel();
        viewModel.title = newsList.title;
        // For IsAtlas 98 rows, the pic field is used as the label's picture URL.
        viewModel.picUrl = newsList.pic;
        return viewModel;
    }

    private static CommonBottomViewModel createBottomViewModel(News_list newsList) {
        CommonBottomViewModel bottomViewModel = new CommonBottomViewModel();
        bottomViewModel.className = newsList.ClassCn;
        bottomViewModel.tag = newsList.biaoqian;
        bottomViewModel.readNumber = newsList.show;
        // A comment count is shown only when all three checks pass. reply 3 with replynumber "3"
        // and IsAtlas 0 sets it; IsAtlas 6, reply 0 or an empty replynumber leaves commentNumber
        // at its default.
        if (newsList.reply > 0 && !TextUtils.isEmpty(newsList.replynumber) && newsList.IsAtlas != 6) {
            bottomViewModel.commentNumber = newsList.replynumber;
        }
        bottomViewModel.publishTime = newsList.PublishTime;
        return bottomViewModel;
    }

    private static HuatiViewModel createHuatiViewModel(News_list newsList) {
        HuatiViewModel viewModel;
        viewModel = new HuatiViewModel();
        viewModel.coverUrl = newsList.pic;
        viewModel.title = newsList.title;
        return viewModel;
    }

    private static JingXuanViewModel createJingXuanViewModel(News_list newsList) {
        JingXuanViewModel viewModel;
        viewModel = new JingXuanViewModel();
        viewModel.setTitle(newsList.title);
        // The channel field is parsed by News_list.parseChannelRecommend into the list of
        // recommended channels this card shows.
        viewModel.setRecommendChannels(News_list.parseChannelRecommend(newsList.channel));
        return viewModel;
    }

    private static VideoViewModel createVideoViewModel(News_list newsList) {
        VideoViewModel viewModel;
        viewModel = new VideoViewModel();
        // Concatenating with "" converts the id to a String.
        viewModel.id = "" + newsList.id;
        viewModel.title = newsList.title;
        viewModel.pic = newsList.pic;
        viewModel.url = newsList.Url;
        viewModel.videoPackage = newsList.videoPackage;
        return viewModel;
    }

    private static WitnessViewModel createWitnessViewModel(News_list newsList) {
        WitnessViewModel witnessViewModel = new WitnessViewModel();
        if (!TextUtils.isEmpty(newsList.titleTag)){
            witnessViewModel.spannableContent.append(newsList.titleTag);
            witnessViewModel.spannableContent.setSpan(new RoundedBackgroundSpan(newsList.titleTagColor, newsList.titleTagBackgroundColor),
                    0, newsList.titleTag.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }

        witnessViewModel.spannableContent.append(Html.fromHtml(newsList.title));
        // The pic field of the row supplies the witness card's summary text.
        witnessViewModel.summary = newsList.pic;

        witnessViewModel.bottomViewModel = createBottomViewModel(newsList);
        // Shares the common bottom-bar data but flags it, so the bottom view can render in the
        // witness style.
        witnessViewModel.bottomViewModel.isWitnessViewBottom = true;

        witnessViewModel.witness = newsList.witness;
        return witnessViewModel;
    }

    private static BigPictureViewModel createBigPictureViewModel(News_list newsList) {
        BigPictureViewModel bigPictureViewModel = new BigPictureViewModel();
        bigPictureViewModel.newsId = newsList.newsID;
        if (!TextUtils.isEmpty(newsList.titleTag)){
            bigPictureViewModel.title.append(newsList.titleTag);
            bigPictureViewModel.title.setSpan(new RoundedBackgroundSpan(newsList.titleTagColor, newsList.titleTagBackgroundColor),
                    0, newsList.titleTag.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        bigPictureViewModel.title.append(Html.fromHtml(newsList.title));
        // Uses BigPic rather than pic. hasVideo is true only for IsAtlas 14, one of the codes that
        // reaches this branch through IsBigPic == 1.
        bigPictureViewModel.picUrl = newsList.BigPic;
        bigPictureViewModel.hasVideo = newsList.IsAtlas == 14;

        bigPictureViewModel.bottomViewModel = createBottomViewModel(newsList);
        return bigPictureViewModel;
    }

    private static CityViewModel createCityViewModel(Dingyue_list dingyueList) {
        CityViewModel cityViewModel = new CityViewModel();
        cityViewModel.setTitle(dingyueList.getTitle());
        // Turns the numeric class id into a String by concatenation.
        cityViewModel.setClassId(dingyueList.getClassid() + "");
        cityViewModel.imageUrl = dingyueList.getImage();
        return cityViewModel;
    }

    private static TopPicViewModel createTopPicViewModel(String topPicStr){
        TopPicViewModel topPicViewModel = new TopPicViewModel();
        // The raw string is handed to setData unparsed; any parsing is left to TopPicViewModel.
        topPicViewModel.setData(topPicStr);
        return topPicViewModel;
    }

    private static FunctionMenuViewModel createFunctionMenuViewModel(ArrayList<NewsMenu> newsMenus){
        FunctionMenuViewModel functionMenuViewModel = new FunctionMenuViewModel();
        functionMenuViewModel.setMenus(newsMenus);
        return functionMenuViewModel;
    }

    private static TujiViewModel createTujiViewModel(News_list newsList) {
        // A new Random is made on each call, and nextInt(2) below chooses the alternate layout
        // with even odds. The same gallery row can therefore show a different layout each time the
        // list is rebuilt.
        Random randomGenerator = new Random();

        TujiViewModel viewModel;
        viewModel = new TujiViewModel();
        viewModel.newsId = newsList.newsID;
        viewModel.className = newsList.ClassCn;
        viewModel.imageUrl1 = newsList.ImageUrl1;
        viewModel.imageUrl2 = newsList.ImageUrl2;
        viewModel.imageUrl3 = newsList.ImageUrl3;
        viewModel.readNumber = newsList.show;
        if (!TextUtils.isEmpty(newsList.titleTag)){
            viewModel.title.append(newsList.titleTag);
            viewModel.title.setSpan(new RoundedBackgroundSpan(newsList.titleTagColor, newsList.titleTagBackgroundColor),
                    0, newsList.titleTag.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        viewModel.title.append(Html.fromHtml(newsList.title));

        //随机取0，1两种情况
        viewModel.useAlternateLayout = randomGenerator.nextInt(2) == 0;
        // An empty or null show value hides the read counter instead of showing a blank.
        viewModel.hideReadNumber = TextUtils.isEmpty(newsList.show);

        // Uses the same three-part condition as createBottomViewModel, so the gallery card's own
        // comment count agrees with its bottom bar.
        if (newsList.reply > 0 && !TextUtils.isEmpty(newsList.replynumber) && newsList.IsAtlas != 6) {
            viewModel.commentNumber = newsList.replynumber;
        }

        viewModel.bottomViewModel = createBottomViewModel(newsList);
        return viewModel;
    }

    public static ArrayList<LocalLeaderItemViewModel> buildLocalLeaderList(boolean hasVideo,String channelId, NewsListModelFactory.NewsListType type, final NewsListBean nlb){
        // Assumes nlb is not null. Returns null when the leader section is missing or empty, and
        // buildHomeList skips it then.
        if(nlb.data != null && nlb.data.leader != null && nlb.data.leader.size() > 0) {//首页的头条
            // The ZhuanTi list type is passed as a flag to parseNewsList; each other type passes
            // false.
            List<News_list> leaderList = News_list.parseNewsList(nlb.data.leader, channelId, type == NewsListModelFactory.NewsListType.ZhuanTi);
            ArrayList<LocalLeaderItemViewModel> itemViewModelArrayList = new ArrayList<>();
            for (News_list news : leaderList) {
                LocalLeaderItemViewModel itemViewModel = new LocalLeaderItemViewModel();
                if (!TextUtils.isEmpty(news.titleTag)) {
                    itemViewModel.titleSpan.append(news.titleTag);
                    itemViewModel.titleSpan.setSpan(new RoundedBackgroundSpan(news.titleTagColor, news.titleTagBackgroundColor),
                            0, news.titleTag.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                }
                itemViewModel.titleSpan.append(news.title);
                // These item fields take the row values as mapped here. For example, source
                // receives replynumber, as the comment above notes.
                itemViewModel.channelName = news.pic;
                itemViewModel.time = news.ClassCn;

                /////用source显示评论数目
                itemViewModel.source = news.replynumber;
                itemViewModel.columnName = news.biaoqian;
                itemViewModel.author = news.show;
                itemViewModel.router = getRouter(news);
                // hasVideo comes from the caller, so it applies to every leader item of the call
                // alike, not per row.
                itemViewModel.hasVideo = hasVideo;
                itemViewModel.newsListString = GsonUtils.toJson(news);
                itemViewModelArrayList.add(itemViewModel);
            }
            return itemViewModelArrayList;
        }
        return  null;
    }

    /** 焦点图 */
    public static EditorViewModel buildEditorViewModel(String channelId, NewsListModelFactory.NewsListType type,  final NewsListBean nlb){
        // The model and its router are made before the check, but are discarded and null is
        // returned when the editor section is missing or empty.
        EditorViewModel editorViewModel = new EditorViewModel();
        editorViewModel.channelId = channelId;
        editorViewModel.router = new BaseRouter();
        if(nlb.data != null && nlb.data.editor != null && nlb.data.editor.size() > 0) {//首页的焦点图
            List<News_list> editorList = News_list.parseNewsList(nlb.data.editor, channelId, type == NewsListModelFactory.NewsListType.ZhuanTi);

            ArrayList<EditorBannerItemViewModel> editorBannerItemlist = new ArrayList<>();
            for (News_list news : editorList) {
                EditorBannerItemViewModel itemViewModel = new EditorBannerItemViewModel();
                if (!TextUtils.isEmpty(news.titleTag)) {
                    itemViewModel.title.append(news.titleTag);
                    itemViewModel.title.setSpan(new RoundedBackgroundSpan(news.titleTagColor, news.titleTagBackgroundColor),
                            0, news.titleTag.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                }
                itemViewModel.title.append(news.title);
                itemViewModel.picUrl = news.pic;
                itemViewModel.newsId = news.newsID;
                itemViewModel.className = news.ClassCn;
                itemViewModel.tag = news.biaoqian;
                itemViewModel.location = news.location;
                itemViewModel.replyNumber = news.replynumber;
                itemViewModel.router = getRouter(news);
                itemViewModel.newsListString = GsonUtils.toJson(news);
                editorBannerItemlist.add(itemViewModel);
                // Appends each banner item's id, preceded by a semicolon, to the banner's router
                // newsId, in the same way as toEditorViewModel.
                editorViewModel.router.newsId += ";" + news.newsID;
            }
            // The collected items are handed to the banner in one call after the loop, in the
            // order parseNewsList returned them.
            editorViewModel.bannerViewModel.setItems(editorBannerItemlist);
            return editorViewModel;
        }

        return null;
    }

    public static GcdtViewModel buildGcdtViewModel(String channelId, NewsListModelFactory.NewsListType type,  final NewsListBean nlb){
        GcdtViewModel gcdtViewModel = new GcdtViewModel();
        gcdtViewModel.router = new BaseRouter();

        // Requires at least one entry in the gcdt data list; otherwise the method returns null and
        // no marquee is added.
        if(nlb.data != null && nlb.data.gcdt != null && nlb.data.gcdt.data.size() > 0) {//首页的跑马灯
            // An empty or null pic leaves picUrl at the model's default instead of overwriting it.
            if (!TextUtils.isEmpty(nlb.data.gcdt.pic)) {
                gcdtViewModel.picUrl = nlb.data.gcdt.pic;
            }
            List<News_list> gcdtList = News_list.parseNewsList(nlb.data.gcdt.data, channelId, type == NewsListModelFactory.NewsListType.ZhuanTi);

            ArrayList<GcdtItemViewModel> itemViewModels = new ArrayList<>();
            for (News_list news : gcdtList) {
                GcdtItemViewModel itemViewModel = new GcdtItemViewModel();
                itemViewModel.marqueeText = news.title;
                itemViewModel.router = getRouter(news);
                itemViewModel.newsListString = GsonUtils.toJson(news);
                itemViewModels.add(itemViewModel);
                gcdtViewModel.router.newsId += ";" + news.newsID;
            }
            // Clears first so that items already held by the new model are not kept alongside the
            // parsed ones.
            gcdtViewModel.items.clear();
            gcdtViewModel.items.addAll(itemViewModels);
            return gcdtViewModel;
        }

        return null;
    }

    public static ArrayList<BaseViewModel> buildHomeList(boolean hasVideo,String channelId, NewsListModelFactory.NewsListType type,  final NewsListBean nlb){
        ArrayList<BaseViewModel> listarray = new ArrayList<>();

        // Each section is inserted at index 0, so later inserts go in front of earlier ones. With
        // editor E, leaders L1 and L2, and gcdt G, the result is [G, L1, L2, E].
        EditorViewModel editorViewModel = buildEditorViewModel(channelId,type ,nlb);
        if (editorViewModel != null){
            listarray.add(0, editorViewModel);
        }
        ArrayList<LocalLeaderItemViewModel> itemViewModelArrayList = buildLocalLeaderList(hasVideo,channelId, type, nlb);
        if (itemViewModelArrayList != null){
            // addAll at index 0 keeps the leaders in their parsed order but places them before the
            // editor banner.
            listarray.addAll(0, itemViewModelArrayList);

        }
        // A null return from any builder just leaves that section out; the remaining sections keep
        // the same relative order.
        GcdtViewModel gcdtViewModel = buildGcdtViewModel(channelId,type ,nlb);
        if (gcdtViewModel != null){
            listarray.add(0, gcdtViewModel);
        }

        // Only header sections are returned here; ordinary rows come from toNewsViewModels and are
        // added by the caller.
        return listarray;
    }

    public static BaseRouter getRouter(News_list newsList) {
        // Every builder here gets routers through this one delegate to News_list.getRouter.
        return newsList.getRouter();
    }

    /** 统计除焦点图、头条、跑马灯和TitleLabelViewModel以外的条目数 */
    public static int countDisplayItems(List<BaseViewModel> viewModels) {
        int count = 0;

        // A null or empty list counts as 0.
        if (viewModels != null && viewModels.size() > 0) {
            for (BaseViewModel vm : viewModels) {
                // Counts every entry except the three header kinds and label rows. [Editor,
                // Leader, Leader, Normal, TitleLabel, Normal] gives 2.
                if (!(vm instanceof EditorViewModel) &&
                        !(vm instanceof LocalLeaderItemViewModel) &&
                        !(vm instanceof GcdtViewModel) &&
                        !(vm instanceof TitleLabelViewModel )) {
                    count++;
                }
            }
        }
        return count;
    }


    /** 除焦点图、头条、跑马灯外只含有一个TitleLabelViewModel*/
    public static boolean hasOnlyTitleLabel(List<BaseViewModel> viewModels) {
        if (viewModels != null && viewModels.size() > 0) {
            int count = 0;
            // Unlike countDisplayItems, TitleLabelViewModel entries are counted here, so the label
            // itself makes up the single remaining entry.
            for (BaseViewModel vm : viewModels) {
                if (!(vm instanceof EditorViewModel) &&
                        !(vm instanceof LocalLeaderItemViewModel) &&
                        !(vm instanceof GcdtViewModel) ) {
                    count++;
                }
            }

            // True only when exactly one non-header entry remains and the list ends with a label.
            // [G, L1, E, T] gives true. [T, E] counts 1 but ends with E, so it gives false.
            if (count == 1 && viewModels.get(viewModels.size() - 1) instanceof TitleLabelViewModel) {
                return true;
            }
        }
        return false;
    }

}

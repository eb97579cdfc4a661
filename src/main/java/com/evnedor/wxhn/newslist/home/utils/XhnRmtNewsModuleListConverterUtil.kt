/*
 * Turns the server's page and module data into the view models that the home news list shows.
 * convertPage walks a page's modules in order and passes each one to convertModule. convertModule
 * picks a branch by the module's subtype and adds at most one view model per module. Several
 * branches hand their data to the build* helpers here, which in turn call
 * XhnRmtNewsListConverterUtil for per-news routers and news-item models. The object holds no
 * fields, so each call builds new models. The only outside state it reads is the current city
 * column live data and an application boolean resource.
 */
package com.evnedor.wxhn.newslist.home.utils

import android.annotation.SuppressLint
import android.text.TextUtils

import androidx.compose.ui.text.buildAnnotatedString

import cn.com.elrotor.composebase.ComposeBaseApplication
import cn.com.elrotor.composebase.moshi.MoshiUtils
import cn.com.elrotor.composebase.utils.GsonUtils
import cn.com.elrotor.mobile.common.api.zimeitihao.HeXinYaoWenData
import cn.com.elrotor.mobile.common.api.zimeitihao.ListCardData
import cn.com.elrotor.mobile.common.api.zimeitihao.Module
import cn.com.elrotor.mobile.common.api.zimeitihao.XhnRmtNewsItem
import cn.com.elrotor.mobile.common.api.zimeitihao.XhnRmtPageNewsListBean
import cn.com.elrotor.mobile.common.beans.Witness
import cn.com.elrotor.mobile.common.commonview.editorview.EditorViewModel
import cn.com.elrotor.mobile.common.commonview.editorview.recyclerview.EditorBannerItemViewModel
import cn.com.elrotor.mobile.common.customview.BaseRouter
import cn.com.elrotor.mobile.common.customview.BaseViewModel
import cn.com.elrotor.mobile.common.customview.NewsType
import cn.com.elrotor.mobile.common.db.tables.NewsMenu
import cn.com.elrotor.mobile.common.livedata.ChangeCityColumnLiveData
import cn.com.elrotor.mobile.common.utils.TagUtil

import com.evnedor.wxhn.newslist.R
import com.evnedor.wxhn.newslist.home.views.aibroadcast.AiBroadcastComposableModel
import com.evnedor.wxhn.newslist.home.views.aibroadcast.AiBroadcastItem
import com.evnedor.wxhn.newslist.home.views.benshipin.BenReBangViewModel
import com.evnedor.wxhn.newslist.home.views.collectionvideo.CollectionData
import com.evnedor.wxhn.newslist.home.views.cutdowntimer.CutdownTimerComposableModel
import com.evnedor.wxhn.newslist.home.views.defaultmodule.DefaultModuleComposableModel
import com.evnedor.wxhn.newslist.home.views.duanshipin.DuanShiPinViewModel
import com.evnedor.wxhn.newslist.home.views.functionmenu.FunctionMenuViewModel
import com.evnedor.wxhn.newslist.home.views.gcdt.GcdtItemViewModel
import com.evnedor.wxhn.newslist.home.views.gcdt.GcdtViewModel
import com.evnedor.wxhn.newslist.home.views.govdeptpublish.GovDeptPublishViewModel
import com.evnedor.wxhn.newslist.home.views.jingxuan.JingXuanViewModel
import com.evnedor.wxhn.newslist.home.views.jingxuansmall.JingXuanSmallViewModel
import com.evnedor.wxhn.newslist.home.views.jingxuanvertical.JingXuanVerticalViewModel
import com.evnedor.wxhn.newslist.home.views.laping.JinRiLaPingComposableModel
import com.evnedor.wxhn.newslist.home.views.laping.JinRiLaPingItemModel
import com.evnedor.wxhn.newslist.home.views.listcard.ListcardItemViewModel
import com.evnedor.wxhn.newslist.home.views.listcard.ListcardViewModel
import com.evnedor.wxhn.newslist.home.views.morning.MorningViewModel
import com.evnedor.wxhn.newslist.home.views.repoterask.ReporterAskComponentViewModel
import com.evnedor.wxhn.newslist.home.views.service.ServiceComposableModel
import com.evnedor.wxhn.newslist.home.views.service.ServiceItem
import com.evnedor.wxhn.newslist.home.views.xiangwen.XiangWenItemListData
import com.evnedor.wxhn.newslist.home.views.xiangwen.XiangwenComposeModel
import com.evnedor.wxhn.newslist.home.views.xinhunanhao.recommend.XinHuNanHaoRecommendItemViewModel
import com.evnedor.wxhn.newslist.home.views.xinhunanhao.recommend.XinHuNanHaoRecommendViewModel

/**
 * 后台返回的JSON => 本地的 [List] 模型
 */
object XhnRmtNewsModuleListConverterUtil {

    /**
     * 将新闻列表转为 [EditorViewModel]
     */
    fun buildEditorModel(value: List<XhnRmtNewsItem>?): EditorViewModel? {
        // The model and its router are created before the empty check, so a null or empty list
        // returns null and the new instance is unused. A non-empty list made only of null entries
        // still returns a model, but one with no items.
        val components = EditorViewModel()
        components.router = BaseRouter()
        if (value.isNullOrEmpty()) {
            return null
        }
        // return@forEach skips a null entry and moves on to the next one, like a continue. Each
        // remaining entry becomes one banner item, added in list order.
        value.forEach { bannerItem ->
            bannerItem ?: return@forEach
            val component = EditorBannerItemViewModel().apply {
                // When titleTag is null, its text, style and list are all passed as null, and only
                // the plain title reaches the tag builder.
                this.tagTitle = TagUtil.buildTagTitle(
                    bannerItem.titleTag?.tagText, bannerItem.title, bannerItem.titleTag?.tagStyle, bannerItem.titleTag?.tagList
                )
                this.pic = bannerItem.pic
                // ypic is filled from the same pic field as pic, so both hold the same image
                // address.
                this.ypic = bannerItem.pic
                this.typeSource = bannerItem.typeSource
                this.classCn = bannerItem.classCn
                this.summary = bannerItem.summary
                this.router = XhnRmtNewsListConverterUtil.buildRouter(bannerItem)
                // The whole source item is stored as Gson JSON text, so the view model carries the
                // raw item as well as the fields picked out above.
                this.newsListString = GsonUtils.toJson(bannerItem)
            }
            components.items.add(component)
            // The string builds up across the loop. With a starting value "x" and items whose
            // typeSource is "a" then "b", the result is "x;a;b". A null typeSource, or a null
            // starting value, is written into the text as "null" by the string template.
            components.router.typeSources =
                "${components.router.typeSources}" + ";" + "${bannerItem.typeSource}"
        }
        // The router's typeSources now lists every non-null entry's type source, in the same order
        // as the items.
        return components
    }

    /**
     * 将 [HeXinYaoWenData] 转为 [GcdtViewModel]
     */
    fun buildGcdtModel(value: HeXinYaoWenData): GcdtViewModel? {
        // A null or empty newsList returns null, so convertModule adds nothing for this module.
        val components = GcdtViewModel()
        components.router = BaseRouter()
        if (value.newsList.isNullOrEmpty()) {
            return null
        }
        // TextUtils.isEmpty is true for both null and "". In either case the model keeps the
        // header title it was constructed with, and the same goes for the subtitle below.
        if (!TextUtils.isEmpty(value.title)) {
            components.headerTitle = value.title
        }
        if (!TextUtils.isEmpty(value.subtitle)) {
            components.headerSubtitle = value.subtitle
        }
        // The items are collected in a temporary list first. The model's own items are only
        // replaced at the end.
        val gcdtItemViewModels = mutableListOf<GcdtItemViewModel>()
        // Unlike buildEditorModel, there is no null-entry check here. Each entry goes straight to
        // buildRouter and Gson.
        value.newsList?.forEach { bannerItem ->
            val component = GcdtItemViewModel().apply {
                this.newsTitle = bannerItem.title
                this.router = XhnRmtNewsListConverterUtil.buildRouter(bannerItem)
                newsListString = GsonUtils.toJson(bannerItem)
            }
            gcdtItemViewModels.add(component)
            // This uses the same ";"-joined type source build-up as buildEditorModel, in newsList
            // order.
            components.router.typeSources = "${components.router.typeSources}" + ";" + "${bannerItem.typeSource}"
        }
        // Clearing before addAll makes items hold exactly this call's entries, even if the model's
        // constructor had seeded some.
        components.items.clear()
        components.items.addAll(gcdtItemViewModels)
        return components
    }

    /**
     * 将 [HeXinYaoWenData] 转为 [BenReBangViewModel]
     */
    fun buildBenReBangModel(value: HeXinYaoWenData): BenReBangViewModel? {
        // This follows the same steps and empty rule as buildGcdtModel, but wraps the items in a
        // BenReBangViewModel. The items are still GcdtItemViewModel. convertModule picks between
        // the two builders with the isBenShiPin resource.
        val components = BenReBangViewModel()
        components.router = BaseRouter()
        if (value.newsList.isNullOrEmpty()) {
            return null
        }
        if (!TextUtils.isEmpty(value.title)) {
            components.headerTitle = value.title
        }
        if (!TextUtils.isEmpty(value.subtitle)) {
            components.headerSubtitle = value.subtitle
        }
        // The item type is shared with the hot-spot model, so both header variants hold the same
        // per-news fields.
        val gcdtItemViewModels = mutableListOf<GcdtItemViewModel>()
        value.newsList?.forEach { bannerItem ->
            val component = GcdtItemViewModel().apply {
                this.newsTitle = bannerItem.title
                this.router = XhnRmtNewsListConverterUtil.buildRouter(bannerItem)
                newsListString = GsonUtils.toJson(bannerItem)
            }
            gcdtItemViewModels.add(component)
            components.router.typeSources = "${components.router.typeSources}" + ";" + "${bannerItem.typeSource}"
        }
        // As in buildGcdtModel, the old items are cleared so only this call's entries remain.
        components.items.clear()
        components.items.addAll(gcdtItemViewModels)
        return components
    }

    /**
     * 将 [Module.JingXuan] 按样式转为对应的精选组件
     */
    @SuppressLint("SuspiciousIndentation")
    fun buildJingXuanModel(value: Module.JingXuan): BaseViewModel? {
        // The style string picks the model: "1" gives the standard selection, "2" the small one
        // and "5" the vertical one. Any other style, or null data, returns null. Putting the
        // literal first keeps the comparison valid when style is null.
        if ("1" == value.data?.style) {
            //精选
            val components = JingXuanViewModel()
            // The module title goes both into dbTitle and into a compose title. The compose title
            // is an AnnotatedString holding the plain text with no style spans.
            components.dbTitle.append(value.title)
            components.setComposeTitle(buildAnnotatedString {
                append(value.title)
            })
            components.ypic = value.data?.ypic
            // The ids list is written as JSON text through Moshi's raw List adapter. An empty
            // string is used when the adapter returns null.
            components.setId(MoshiUtils.moshi.adapter(List::class.java).toJson(value.data?.ids) ?: "")
            components.moreText = value.data?.moreText
            // showMore is true only when the module flag is exactly true. A null flag counts as
            // false.
            components.showMore = value.showMore == true
            val jingXuanItemViewModels = mutableListOf<JingXuanViewModel.JingXuanItemViewModel>()
            value.data?.newsList?.forEach { bannerItem ->
                val component = JingXuanViewModel.JingXuanItemViewModel().apply {
                    // Each news entry becomes one JingXuanItemViewModel. Its tagged title is built
                    // from the tag fields plus titleStyle, and setTitleTags then writes the tags
                    // onto the item, with the literal 9 and an empty trailing string as arguments.
                    setDbTypeSource(bannerItem.typeSource!!)
                    setTitle(TagUtil.buildTitleWithTags(bannerItem.titleTag?.tagText, bannerItem.title, bannerItem.titleTag?.tagStyle, bannerItem.titleTag?.tagList, bannerItem.titleStyle))
                    TagUtil.setTitleTags(
                        this,
                        bannerItem.titleTag?.tagText, bannerItem.titleTag?.tagStyle, bannerItem.titleTag?.tagList, 9, bannerItem.title, ""
                    )
                    // showTag comes from the module-level data, so every item in this selection
                    // gets the same value.
                    showTag = (value.data!!.showTag == 1)
                    newsTitle = bannerItem.title
                    titleTag = bannerItem.titleTag
                    // toString on a nullable classId gives the text "null" when the id is missing,
                    // so setClassId always receives a string.
                    setClassId(bannerItem.classId.toString())
                    setClassCn(bannerItem.classCn ?: "")
                    setPic(bannerItem.pic ?: "")
                    setUrl(bannerItem.url ?: "")
                    // A missing newsType is read as "0" before NewsType.fromType maps it.
                    newsType = NewsType.fromType(bannerItem.newsType ?: "0")
                    // The router built here gets its collection fields overwritten just below.
                    // Those later assignments take precedence over whatever buildRouter put there.
                    this.router = XhnRmtNewsListConverterUtil.buildRouter(bannerItem)
                    collection_id = bannerItem.collectionId
                    collection_url = bannerItem.collectionUrl
                    collection_title = bannerItem.collectionTitle
                    // newsModel is only built when classId is non-null; the nested model's router
                    // is left unset for an item without a classId.
                    newsModel = bannerItem.classId?.let {
                        // The CollectionData is built from the item's collection_id,
                        // collection_title and collection_url, which were copied from the entry
                        // just above.
                        XhnRmtNewsListConverterUtil.convertNewsItem(
                            bannerItem, it, false, CollectionData(collection_id, collection_title, collection_url)
                        )
                    }
                    // The router produced inside convertNewsItem is replaced by a fresh
                    // buildRouter result. The collection fields are then copied onto it, so the
                    // nested model and the item each hold their own router carrying the same
                    // collection data.
                    newsModel?.router = XhnRmtNewsListConverterUtil.buildRouter(bannerItem)
                    newsModel?.router?.collectionId = bannerItem.collectionId
                    newsModel?.router?.collectionTitle = bannerItem.collectionTitle
                    newsModel?.router?.collectionUrl = bannerItem.collectionUrl
                    router.collectionId = bannerItem.collectionId
                    router.collectionUrl = bannerItem.collectionUrl
                    router.collectionTitle = bannerItem.collectionTitle
                }
                jingXuanItemViewModels.add(component)
            }
            // setData receives the items in newsList order. The same holds for the other two
            // styles.
            components.setData(jingXuanItemViewModels)
            return components
        } else if ("2" == value.data?.style) {
            //精选小版
            val components = JingXuanSmallViewModel()
            components.dbTitle.append(value.title)
            components.setComposeTitle(buildAnnotatedString {
                append(value.title)
            })
            components.ypic = value.data?.ypic
            components.setId(MoshiUtils.moshi.adapter(List::class.java).toJson(value.data?.ids) ?: "")
            components.moreText = value.data?.moreText
            // Only the integer 1 turns showTitle on. A null or any other value leaves it false.
            components.showTitle = value.data?.showTitle == 1
            components.showMore = value.showMore == true
            val jingXuanItemViewModels = mutableListOf<JingXuanViewModel.JingXuanItemViewModel>()
            value.data?.newsList?.forEach { bannerItem ->
                val component = JingXuanViewModel.JingXuanItemViewModel().apply {
                    setDbTypeSource(bannerItem.typeSource!!)
                    setTitle(TagUtil.buildTitleWithTags(bannerItem.titleTag?.tagText, bannerItem.title, bannerItem.titleTag?.tagStyle, bannerItem.titleTag?.tagList, bannerItem.titleStyle))
                    TagUtil.setTitleTags(
                        this,
                        bannerItem.titleTag?.tagText, bannerItem.titleTag?.tagStyle, bannerItem.titleTag?.tagList, 9, bannerItem.title
                    )
                    newsTitle = bannerItem.title
                    titleTag = bannerItem.titleTag
                    showTag = (value.data!!.showTag == 1)
                    setClassId(bannerItem.classId.toString())
                    setClassCn(bannerItem.classCn ?: "")
                    setPic(bannerItem.pic ?: "")
                    setUrl(bannerItem.url ?: "")
                    newsType = NewsType.fromType(bannerItem.newsType ?: "0")
                    // label is copied only in the small style.
                    label = bannerItem.label
                    this.router = XhnRmtNewsListConverterUtil.buildRouter(bannerItem)
                    newsModel = bannerItem.classId?.let {
                        XhnRmtNewsListConverterUtil.convertNewsItem(
                            bannerItem, it, false, CollectionData(collection_id, collection_title, collection_url)
                        )
                    }
                    // The collection fields are written onto the nested news model itself, as well
                    // as onto its router and the item router.
                    newsModel!!.collection_id = bannerItem.collectionId
                    newsModel!!.collection_title = bannerItem.collectionTitle
                    newsModel!!.collection_url = bannerItem.collectionUrl
                    newsModel!!.router = XhnRmtNewsListConverterUtil.buildRouter(bannerItem)
                    newsModel!!.router.collectionId = bannerItem.collectionId
                    newsModel!!.router.collectionTitle = bannerItem.collectionTitle
                    newsModel!!.router.collectionUrl = bannerItem.collectionUrl
                    router.collectionId = bannerItem.collectionId
                    router.collectionUrl = bannerItem.collectionUrl
                    router.collectionTitle = bannerItem.collectionTitle
                }
                jingXuanItemViewModels.add(component)
            }
            components.setData(jingXuanItemViewModels)
            return components
        } else if ("5" == value.data?.style) {
            //精选竖版
            val components = JingXuanVerticalViewModel()
            components.dbTitle.append(value.title)
            components.setComposeTitle(buildAnnotatedString {
                append(value.title)
            })
            components.ypic = value.data?.ypic
            components.setId(MoshiUtils.moshi.adapter(List::class.java).toJson(value.data?.ids) ?: "")
            components.moreText = value.data?.moreText
            components.showMore = value.showMore == true
            val jingXuanItemViewModels = mutableListOf<JingXuanViewModel.JingXuanItemViewModel>()
            value.data?.newsList?.forEach { bannerItem ->
                val component = JingXuanViewModel.JingXuanItemViewModel().apply {
                    setDbTypeSource(bannerItem.typeSource!!)
                    setTitle(TagUtil.buildTitleWithTags(bannerItem.titleTag?.tagText, bannerItem.title, bannerItem.titleTag?.tagStyle, bannerItem.titleTag?.tagList, bannerItem.titleStyle))
                    TagUtil.setTitleTags(
                        this,
                        bannerItem.titleTag?.tagText, bannerItem.titleTag?.tagStyle, bannerItem.titleTag?.tagList, 9, bannerItem.title, ""
                    )
                    newsTitle = bannerItem.title
                    titleTag = bannerItem.titleTag
                    showTag = (value.data!!.showTag == 1)
                    setClassId(bannerItem.classId.toString())
                    setClassCn(bannerItem.classCn ?: "")
                    setPic(bannerItem.pic ?: "")
                    setUrl(bannerItem.url ?: "")
                    // description is set only in the vertical style.
                    setDescription(bannerItem.description ?: "")
                    newsType = NewsType.fromType(bannerItem.newsType ?: "0")
                    this.router = XhnRmtNewsListConverterUtil.buildRouter(bannerItem)
                    newsModel = bannerItem.classId?.let {
                        XhnRmtNewsListConverterUtil.convertNewsItem(
                            bannerItem, it, false, CollectionData(collection_id, collection_title, collection_url)
                        )
                    }
                    // The nested model's collection fields and routers are assigned in a different
                    // order from the small style. After the block runs, the nested model ends up
                    // with the same values.
                    newsModel!!.collection_title = bannerItem.collectionTitle
                    newsModel!!.collection_url = bannerItem.collectionUrl
                    newsModel!!.router = XhnRmtNewsListConverterUtil.buildRouter(bannerItem)
                    newsModel!!.router.collectionId = bannerItem.collectionId
                    newsModel!!.router.collectionTitle = bannerItem.collectionTitle
                    newsModel!!.router.collectionUrl = bannerItem.collectionUrl
                    router.collectionId = bannerItem.collectionId
                    router.collectionUrl = bannerItem.collectionUrl
                    router.collectionTitle = bannerItem.collectionTitle
                    newsModel!!.collection_id = bannerItem.collectionId
                }
                jingXuanItemViewModels.add(component)
            }
            components.setData(jingXuanItemViewModels)
            return components
        } else {
            return null
        }
    }

    /**
     * This never returns null. When newsList is null or empty, the card is returned with only its
     * picture, type and title set. That early return also skips the city-card block below.
     */
    fun buildListCardModel(
        title: String, item: ListCardData, cardType: Int, titlePictureUrl: String
    ): BaseViewModel {
        val components = ListcardViewModel()
        components.titlePictureUrl = titlePictureUrl
        components.cardType = cardType
        components.cardTitle = title
        if (item.newsList.isNullOrEmpty()) {
            return components
        }
        // Null entries are skipped. position comes from indexOf over the full list, nulls
        // included, so for [a, null, b] the positions are 0 and 2. An entry equal to an earlier
        // one gets the earlier entry's index.
        item.newsList!!.forEach { listItem ->
            listItem ?: return@forEach
            val component = ListcardItemViewModel().apply {
                this.position = item.newsList!!.indexOf(listItem)
                // Each item copies the card's type, so an item can branch on the card kind without
                // a reference back to the card.
                this.cardType = components.cardType
                this.tagTitle =
                    TagUtil.buildTagTitle(listItem.titleTag?.tagText, listItem.title, listItem.titleTag?.tagStyle, listItem.titleTag?.tagList)
                // The item's router and its raw JSON come from the same source entry, as in the
                // editor and hot-spot builders.
                this.router = XhnRmtNewsListConverterUtil.buildRouter(listItem)
                newsListString = GsonUtils.toJson(listItem)
            }
            components.items.add(component)
        }
        // 同城新闻卡片
        if (32 == components.cardType) {
            // For card type 32, the city name is read from the current value of the city column
            // live data. A null value, or an empty name, falls back to the fixed default just
            // below.
            components.cityName = ChangeCityColumnLiveData.getInstance().value?.getCity()
            if (TextUtils.isEmpty(components.cityName)) {
                components.cityName = "长沙"
            }
            // cardTitle was already set to title above, so this only assigns it again when title
            // is non-empty.
            if (!TextUtils.isEmpty(title)) {
                components.cardTitle = title
            }
            // The subtitle is a fixed string and is set only for the city card. Type 28 cards keep
            // their default subtitle.
            components.subTitle.value = "附近的人都在看"
        }
        return components
    }

    /**
     * 将Module 转为 [List<BaseViewModel>]
     */
    fun convertModule(
        module: Module?, classId: String, isFromNewsTab: Boolean = false
    ): List<BaseViewModel> {
        // Each branch below adds at most one view model. The result therefore holds zero or one
        // entries.
        val components = mutableListOf<BaseViewModel>()
        when (module) {
            is Module.DefaultModuleData -> {//原生显示
                // The native-display module adds a bare DefaultModuleComposableModel without
                // reading any module data.
                components.add(DefaultModuleComposableModel())
            }
            is Module.News -> {//单条新闻
                // convertNewsItem may return null. In that case nothing is added. Otherwise the
                // router it built is replaced with one made directly from module.news.
                module.news?.let {
                    val item = XhnRmtNewsListConverterUtil.convertNewsItem(
                        module.news!!, classId, isFromNewsTab = isFromNewsTab
                    )
                    item?.router = XhnRmtNewsListConverterUtil.buildRouter(module.news!!)
                    if (item != null) {
                        components.add(item)
                    }
                }
            }
            is Module.BannerBean -> {//banner区
                module.data?.let {
                    // A banner whose data exists but whose newsList is null or empty is
                    // skipped.
                    if (module.data!!.newsList?.isNotEmpty() == true) {
                        // bannerType is passed as toString(), so a null banner type reaches
                        // buildBannerModel as the text "null".
                        val banners = XhnRmtNewsListConverterUtil.buildBannerModel(
                            module.data!!.newsList,
                            classId,
                            module.data!!.bannerType.toString(),
                            module.data!!.bannerTitle,
                            module.data!!.bannerExtra
                        )
                        if (banners != null) {
                            components.add(banners)
                        }
                    }
                }

            }
            is Module.TwentyForHoursListCard -> {//24新闻
                // The 24-hour card uses card type 28. A missing title or title picture becomes "".
                // buildListCardModel never returns null, so the card is added whenever data is
                // present, even with no news.
                module.data?.let {
                    val xhnRmtListCard =
                        buildListCardModel(
                            module.title ?: "", module.data!!, 28, module.data!!.titlePic ?: ""
                        )

                    if (xhnRmtListCard != null) {
                        components.add(xhnRmtListCard)
                    }
                }

            }
            is Module.MainEditorCard -> {//推荐模块
                module.data?.let {
                    // buildEditorModel returns null for a null or empty newsList, so in that case
                    // no recommendation component is added.
                    val editorComponent = buildEditorModel(module.data!!.newsList)
                    if (editorComponent != null) {
                        components.add(editorComponent)
                    }
                }
            }
            is Module.HeXinYaoWen -> {//热点区
                module.data?.let {
                    // The boolean resource isBenShiPin picks between the BenReBang and Gcdt
                    // models. This needs ComposeBaseApplication.context to be set before any page
                    // is converted.
                    if (ComposeBaseApplication.context!!.resources.getBoolean(R.bool.isBenShiPin)) {
                        module.data?.let {
                            // Both builders return null for an empty newsList. In that case the
                            // hot-spot module contributes nothing.
                            val gcdtComponent: BenReBangViewModel? = buildBenReBangModel(it)
                            if (gcdtComponent != null) {
                                components.add(gcdtComponent)
                            }
                        }
                    } else {
                        module.data?.let {
                            val gcdtComponent: GcdtViewModel? = buildGcdtModel(it)
                            if (gcdtComponent != null) {
                                components.add(gcdtComponent)
                            }
                        }
                    }
                }
            }
            is Module.DuanShiPin -> {//短视频
                module.data?.let {
                    // A short-video module with a null or empty list adds nothing.
                    if (!module.data!!.list.isNullOrEmpty()) {
                        val model = DuanShiPinViewModel()
                        // The model takes the module's content, id, more-title, more-url and
                        // title, plus the show type from data.
                        model.setContent(module.getContent())
                        model.setId(module.getId())
                        model.setMoreTitle(module.getMoreTitle())
                        model.setShowType(module.getData()!!.getShowType())

                        model.setMoreUrl(module.getMoreUrl())
                        model.setTitle(module.getTitle())

                        // Each video bean becomes one Witness with isFromNewsList set to true. A
                        // missing PublishTime becomes 0L and a missing duration becomes 0.
                        module.getData()!!.getList()?.forEach { xinHuNanHaoProgramVideoBean ->
                            model.getWitnessList().add(Witness().apply {
                                id = xinHuNanHaoProgramVideoBean.getId()
                                addtime = xinHuNanHaoProgramVideoBean.getAddtime()
                                avator = xinHuNanHaoProgramVideoBean.getAvator()
                                title = xinHuNanHaoProgramVideoBean.getTitle()
                                picture = xinHuNanHaoProgramVideoBean.getPicture()
                                classid = xinHuNanHaoProgramVideoBean.getClassid()
                                classname = xinHuNanHaoProgramVideoBean.getClassname()
                                comment = xinHuNanHaoProgramVideoBean.getComment()
                                content = xinHuNanHaoProgramVideoBean.getContent()
                                isFromNewsList = true
                                is_vip = xinHuNanHaoProgramVideoBean.getIs_vip()
                                is_jing = xinHuNanHaoProgramVideoBean.getIs_jing()
                                url = xinHuNanHaoProgramVideoBean.getUrl()
                                userid = xinHuNanHaoProgramVideoBean.getUserid()
                                username = xinHuNanHaoProgramVideoBean.getUsername()
                                upvote = xinHuNanHaoProgramVideoBean.getUpvote()
                                PublishTime = xinHuNanHaoProgramVideoBean.getPublishTime() ?: 0L
                                video = xinHuNanHaoProgramVideoBean.getVideo()
                                is_top = xinHuNanHaoProgramVideoBean.getIs_top()
                                class_ids = xinHuNanHaoProgramVideoBean.getClass_ids()
                                order = xinHuNanHaoProgramVideoBean.getOrder()
                                duration = xinHuNanHaoProgramVideoBean.getDuration() ?: 0
                                // show_video_title comes from the module-level data, so every
                                // witness in one module shares it.
                                show_video_title = module.getData()!!.getShowVideoTitle()
                            })
                        }
                        components.add(model)
                    }
                }
            }

            is Module.JingXuan -> {//精选
                if (module.data != null) {
                    val modules = buildJingXuanModel(module)
                    if (modules != null) {
                        components.add(modules)
                    }
                }
            }

            is Module.XinHuNanHaoRecommend -> { // 账号推荐列表
                module.data?.let {
                    // An empty account list adds nothing. Otherwise the more-url comes from data,
                    // the title from the module, and each entry gives one recommendation item with
                    // its id, name, avatar and description.
                    if (!module.data!!.list.isNullOrEmpty()) {
                        val model = XinHuNanHaoRecommendViewModel()
                        model.setMoreUrl(module.getData()!!.getMoreUrl())
                        model.setTitle(module.getTitle())

                        module.getData()!!.getList()?.forEach { xinhunanhaoitem ->
                            model.data.add(XinHuNanHaoRecommendItemViewModel().apply {
                                setAccount_id(xinhunanhaoitem.getAccount_id())
                                setAccount_name(xinhunanhaoitem.getAccount_name())
                                setAvatar(xinhunanhaoitem.getAvatar())
                                setDescribe(xinhunanhaoitem.getDescribe())
                            })
                        }
                        components.add(model)
                    }
                }
            }
            is Module.JinRiLaPing -> { // i发布
                module.data?.let {
                    // A comment module with an empty list adds nothing. Each list entry becomes
                    // one JinRiLaPingItemModel, added in order.
                    if (!module.getData()!!.getList().isNullOrEmpty()) {
                        val model = JinRiLaPingComposableModel()
                        model.setTitle(module.getTitle())
                        model.setId(module.getId())
                        model.setContent(module.getContent())

                        module.getData()!!.getList()?.forEach { jinRiLaPingItem ->
                            val itemModel = JinRiLaPingItemModel()
                            itemModel.setAvatar(jinRiLaPingItem.getAvatar())
                            itemModel.setContent(jinRiLaPingItem.getContent())
                            itemModel.setUserName(jinRiLaPingItem.getUserName())
                            itemModel.setPublishTime(jinRiLaPingItem.getPublishTime())
                            itemModel.setReplyContent(jinRiLaPingItem.getReplyContent())
                            itemModel.setDepartment(jinRiLaPingItem.getDepartment())
                            itemModel.setReplyTime(jinRiLaPingItem.getReplyTime())
                            itemModel.setStatus(jinRiLaPingItem.getStatus())
                            // An entry with embedded news is converted with the same classId and
                            // isFromNewsTab. Its router is then replaced, as in the single-news
                            // branch. An entry without news never calls setNews.
                            val news = jinRiLaPingItem.getNews()
                            if (news != null) {
                                val newsModel = XhnRmtNewsListConverterUtil.convertNewsItem(
                                    news, classId, isFromNewsTab = isFromNewsTab
                                )
                                newsModel?.router = XhnRmtNewsListConverterUtil.buildRouter(news)
                                itemModel.setNews(newsModel)
                            }
                            model.getItems().add(itemModel)
                        }
                        components.add(model)
                    }
                }
            }
            is Module.CityListCard -> { //同城新闻组件
                module?.let {
                    if (module.data != null) {
                        // 创建同城新闻列表组件
                        val listCardComponent: BaseViewModel = buildListCardModel(
                            module.title ?: "市州精选", module.data!!, 32, module.data!!.titlePic ?: ""
                        )
                        components.add(listCardComponent)
                    }
                }
            }
            is Module.FunctionEntrances -> { //功能入口小卡片
                module.data?.let {
                    // A null or empty entrances list adds nothing.
                    if (!module.data!!.entrances.isNullOrEmpty()) {
                        val model = FunctionMenuViewModel()
                        module.getData()!!.getEntrances()?.forEach { entrance ->
                            val menu = NewsMenu()
                            // The entrance's newsType string is parsed with toInt, and a null
                            // value becomes -1. A non-numeric value makes toInt throw
                            // NumberFormatException, which is not caught here.
                            menu.newsType = entrance.getNewsType()?.toInt() ?: -1
                            menu.Url = entrance.getUrl()
                            menu.Title = entrance.getTitle()
                            menu.pic = entrance.getPic()
                            menu.ClassID = entrance.getClassId()
                            menu.ID = entrance.getId()
                            model.data.add(menu)
                        }
                        // The menu type defaults to "0" when data or its type is missing.
                        model.setType(module.getData()?.getType() ?: "0")
                        components.add(model)
                    }
                }
            }
            is Module.CutdownTimerModule -> { //倒计时
                module?.let {
                    // The countdown model is always added. With null data, the end time, prefix,
                    // suffix, picture and background colour are passed as null.
                    val item = CutdownTimerComposableModel().apply {
                        timerTitle = module.timerTitle
                        component = module.component
                        setId(module.getId())
                        setEndTime(module.getData()?.getEndTime())
                        setPrefix(module.getData()?.getPrefix())
                        setSuffix(module.getData()?.getSuffix())
                        setPicture_url(module.getData()?.getPicture_url())
                        setBgColor(module.getData()?.getBgColor())
                        // The news router is set only when data carries a news entry. Otherwise
                        // setNewsRouter is never called.
                        if (module.getData()?.getNews() != null) {
                            setNewsRouter(
                                XhnRmtNewsListConverterUtil.buildRouter(module.getData()?.getNews()!!)
                            )
                        }
                    }
                    components.add(item)
                }
            }
            is Module.ServiceModule -> { //为民办实事
                module?.let {
                    // The service model is always added, even with a null or empty list. In that
                    // case only its title and id are set.
                    val service: ServiceComposableModel? =
                        ServiceComposableModel().apply {
                            setTitle(module.getTitle())
                            setId(module.getId())
                            if (module.getList()?.isNotEmpty() == true) {
                                // index counts the entries as they are added. setIndex runs before
                                // index++, so entries get 0, 1, 2 and so on, in list order.
                                var index = 0
                                module.getList()!!.forEach { bean ->
                                    getItems().add(
                                        ServiceItem().apply {
                                            setName(bean.getName())
                                            setIcon(bean.getIcon())
                                            setDesc(bean.getDesc())
                                            setIndex(index)
                                            setUrl(bean.getUrl())
                                            index++
                                            bean.getNewsList()?.let {
                                                if (bean.getNewsList()!!.isNotEmpty()) {
                                                    bean.getNewsList()!!.forEach { innerBean ->
                                                        XhnRmtNewsListConverterUtil.buildRouter(innerBean)?.let {
                                                            getRouters().add(it)
                                                        }
                                                    }
                                                }
                                            }
                                        })
                                }
                            }
                        }
                    if (service != null) {
                        components.add(service)
                    }
                }
            }
            is Module.AiBroadcastModule -> { // ai全媒体
                module?.let {
                    // The broadcast model is always added. Its lists are filled only when data is
                    // non-null.
                    val aiBroadcastComposableModel = AiBroadcastComposableModel().apply {
                        setTitle(module.getTitle())
                        setId(module.getId())
                        if (module.getData() != null) {
                            // Both values go through string templates, so a null time or
                            // description is stored as the text "null".
                            setBroadcastTime("${module.getData()?.getBroadcastTime()}")
                            setBroadcastDesc("${module.getData()?.getBroadcastDesc()}")
                            if (module.getData()!!.getTopNewsList()?.isNotEmpty() == true) {
                                // Top-news items carry audio, title and a router set with
                                // setRouter. The news and video items below use setNewsRouter
                                // instead.
                                module.getData()!!.getTopNewsList()?.forEach { bean ->
                                    getTopNewsList().add(AiBroadcastItem().apply {
                                        setAudio(bean.getNewsAudio())
                                        setTitle(bean.getNewsTitle())
                                        setRouter(XhnRmtNewsListConverterUtil.buildRouter(bean))
                                    })
                                }
                            }
                            if (module.getData()!!.getHotList()?.isNotEmpty() == true) {
                                // Hot and service items copy only title, subtitle and picture, and
                                // get no router.
                                module.getData()!!.getHotList()?.forEach { bean ->
                                    getHotList().add(AiBroadcastItem().apply {
                                        setTitle(bean.getTitle())
                                        setSubTitle(bean.getSubTitle())
                                        setPic(bean.getPic())
                                    })
                                }
                            }
                            if (module.getData()!!.getServiceList()?.isNotEmpty() == true) {
                                module.getData()!!.getServiceList()?.forEach { bean ->
                                    getServiceList().add(AiBroadcastItem().apply {
                                        setTitle(bean.getTitle())
                                        setSubTitle(bean.getSubTitle())
                                        setPic(bean.getPic())
                                    })
                                }
                            }
                            if (module.getData()!!.getNewsList()?.isNotEmpty() == true) {
                                // News items and video items are built the same way, from
                                // newsTitle, newsSubTitle, newsPic and a router from the same
                                // bean.
                                module.getData()!!.getNewsList()?.forEach { bean ->
                                    getNewsList().add(AiBroadcastItem().apply {
                                        setTitle(bean.getNewsTitle())
                                        setSubTitle(bean.getNewsSubTitle())
                                        setPic(bean.getNewsPic())
                                        setNewsRouter(XhnRmtNewsListConverterUtil.buildRouter(bean))
                                    })
                                }
                            }
                            if (module.getData()!!.getVideoList()?.isNotEmpty() == true) {
                                module.getData()!!.getVideoList()?.forEach { bean ->
                                    getVideoList().add(AiBroadcastItem().apply {
                                        setTitle(bean.getNewsTitle())
                                        setSubTitle(bean.getNewsSubTitle())
                                        setPic(bean.getNewsPic())
                                        setNewsRouter(XhnRmtNewsListConverterUtil.buildRouter(bean))
                                    })
                                }
                            }
                        }
                    }
                    components.add(aiBroadcastComposableModel)
                }
            }
            is Module.XiangWenModule -> { // 湘问板块
                module?.let {
                    // The question module is always added. Its more-link, items and routers are
                    // filled only when data is non-null.
                    val xiangWenComponent = XiangwenComposeModel().apply {
                        setTitle(module.getTitle())
                        setId(module.getId())
                        if (module.getData() != null) {
                            setMoreUrl(module.getData()!!.getMoreUrl())
                            setMoreText(module.getData()!!.getMoreText())
                            if (module.getData()!!.getItems()?.isNotEmpty() == true) {
                                module.getData()!!.getItems()!!.forEach { bean ->
                                    getItems().add(XiangWenItemListData().apply {
                                        // Pictures are appended to the list the new item already
                                        // holds, and content is set only when present.
                                        bean.getPics()?.let {
                                            getPics()!!.addAll(it)
                                        }
                                        bean.getContent()?.let {
                                            setContent(it)
                                        }
                                        setUrl(bean.getUrl())
                                        setTitle(bean.getTitle())
                                        setType(bean.getType())
                                    })
                                }
                            }
                            // Each news entry gives a router on the model, and null routers are
                            // dropped.
                            if (module.getData()!!.getNewsList()?.isNotEmpty() == true) {
                                module.getData()!!.getNewsList()!!.forEach { bean ->
                                    XhnRmtNewsListConverterUtil.buildRouter(bean)?.let {
                                        getRouters().add(it)
                                    }
                                }
                            }
                        }
                    }
                    components.add(xiangWenComponent)
                }
            }
            is Module.MorningModule -> { // 晨读早间
                module?.let {
                    // The morning module is always added. Date, week, background picture and items
                    // are copied only when data is non-null.
                    val morningComponent = MorningViewModel().apply {
                        setTitle(module.getTitle())
                        setId(module.getId())
                        if (module.getData() != null) {
                            setDate(module.getData()!!.getDate())
                            setWeek(module.getData()!!.getWeek())
                            setBgPic(module.getData()!!.getBgPic())
                            if (module.getData()!!.getItems()?.isNotEmpty() == true) {
                                // Each item copies title, content, picture, url, type and time, in
                                // list order.
                                module.getData()!!.getItems()!!.forEach { bean ->
                                    getItems().add(MorningViewModel.MorningItemViewModel().apply {
                                        setTitle(bean.getTitle())
                                        setContent(bean.getContent())
                                        setPic(bean.getPic())
                                        setUrl(bean.getUrl())
                                        setType(bean.getType())
                                        setTime(bean.getTime())
                                    })
                                }
                            }
                        }
                    }
                    components.add(morningComponent)
                }
            }
            is Module.GovDeptPublishModule -> { // 部门发布-部门招聘服务
                module?.let {
                    // The department module is always added. Each list entry becomes one item with
                    // a title and icon.
                    val workComonent = GovDeptPublishViewModel().apply {
                        setTitle(module.getTitle())
                        setId(module.getId())
                        if (module.getData() != null) {
                            setMoreUrl(module.getData()!!.getMoreUrl())
                            setMoreText(module.getData()!!.getMoreText())
                            if (module.getData()!!.getList()?.isNotEmpty() == true) {
                                module.getData()!!.getList()!!.forEach { bean ->
                                    getItems().add(GovDeptPublishViewModel.GovDeptPublishItemViewModel().apply {
                                        setTitle(bean.getTitle())
                                        setIcon(bean.getIcon())
                                        // The entry's news list is turned into routers and added
                                        // to that item's own data list. Null buildRouter results
                                        // are skipped.
                                        if (bean.getNewsList()?.isNotEmpty() == true) {
                                            bean.getNewsList()!!.forEach { post ->
                                                XhnRmtNewsListConverterUtil.buildRouter(post)?.let {
                                                    data.add(it)
                                                }
                                            }
                                        }
                                    })
                                }
                            }
                        }
                    }
                    components.add(workComonent)
                }
            }
            is Module.ReporterAskComponentModule -> { //记者有问必答组件
                module?.let {
                    // The reporter module is always added, with a missing title set to "". The
                    // other fields are passed as null when data is missing.
                    val component = ReporterAskComponentViewModel().apply {
                        setTitle(module.getTitle() ?: "")
                        setAskTitle(module.getData()?.getAskTitle())
                        setAskDesc(module.getData()?.getAskDesc())
                        setAskIcon(module.getData()?.getAskIcon())
                        setAskUrl(module.getData()?.getAskUrl())
                        setMoreUrl(module.getData()?.getMoreUrl())
                        setMoreText(module.getData()?.getMoreText())
                        // Entrances and questions are added only when their lists are non-empty.
                        if (module.getData()?.getEntrances()?.isNotEmpty() == true) {
                            getEntrances().addAll(module.getData()?.getEntrances()!!)
                        }
                        if (module.getData()?.getQuestions()?.isNotEmpty() == true) {
                            getQuestions().addAll(module.getData()!!.getQuestions()!!)
                        }
                    }
                    components.add(component)
                }
            }
            else -> {
            }
        }
        // A null module, or any subtype not matched above, lands in the empty else branch, so the
        // returned list is empty.
        return components
    }

    /**
     * 将Page 转为 [List<BaseViewModel>]
     */
    fun convertPage(
        t: XhnRmtPageNewsListBean?, classId: String, isFromNewsTab: Boolean = false
    ): List<BaseViewModel> {
        // A null bean, null data or null modules list all give an empty result. Otherwise the
        // output keeps module order and is never longer than the modules list, because each module
        // adds zero or one entries.
        val components = mutableListOf<BaseViewModel>()
        t?.data?.modules?.forEach { item ->
            components.addAll(
                XhnRmtNewsModuleListConverterUtil.convertModule(
                    item, classId, isFromNewsTab
                )
            )
        }
        return components
    }

}

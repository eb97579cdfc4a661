/*
 * Keeps the list it was built with, not a copy, and learns its BannerView when BannerView.setData
 * binds it; getBannerView returns null until then.
 */
package cn.com.elrotor.mobile.common.views.banner;

import cn.com.elrotor.mobile.base.customview.BaseViewModel;
import cn.com.elrotor.mobile.common.db.tables.News_ad;

import java.util.ArrayList;

/**
 * The banner row at the head of a news list: its ads, and the view showing them once bound.
 */
public class BannerViewModel extends BaseViewModel {
    private final ArrayList<News_ad> bannerList;

    private BannerView bannerView;

    public BannerViewModel(ArrayList<News_ad> bannerList) {
        this.bannerList = bannerList;
    }

    public ArrayList<News_ad> getBannerList() {
        return bannerList;
    }

    public BannerView getBannerView() {
        return bannerView;
    }

    /**
     * Package-private, so only code in the banner package, such as BannerView.setData, can bind a
     * view.
     */
    void setBannerView(BannerView bannerView) {
        this.bannerView = bannerView;
    }
}

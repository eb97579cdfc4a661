package cn.com.elrotor.mobile.xhnsearch.search.searchfragment.views.recommendview;

import cn.com.elrotor.mobile.base.customview.BaseViewModel;
import cn.com.elrotor.mobile.xhnsearch.api.beans.ServiceActivityZhuantiBean;

/**
 * Title for display plus the recommendation bean whose scheme RecommendView opens; recommend
 * starts null.
 */
public class RecommendViewModel extends BaseViewModel {
    public String title;
    public ServiceActivityZhuantiBean.Recommend recommend;
}

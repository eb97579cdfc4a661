/*
 * Declares an ARouter map provider that searches a city name and passes BaseViewModel results to a
 * listener, loads more results, and builds a route URL between two coordinate pairs.
 */
package cn.com.elrotor.mobile.common.router.gaodemapservice;

import cn.com.elrotor.mobile.base.customview.BaseViewModel;
import cn.com.elrotor.mobile.base.modelv2.IBaseModelListener;

import com.alibaba.android.arouter.facade.template.IProvider;

import java.util.List;

public interface IGaodeMapService extends IProvider {//继承自IProvider接口，保证了实现类是一个单例
    public void search(String cityName, IBaseModelListener<List<BaseViewModel>> iModelListener);
    public void loadMore();
    public String getRouteUrl(double startLat, double startLng, double endLat, double endLng);
}

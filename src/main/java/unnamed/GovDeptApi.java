/*
 * Declares three GET endpoints of the cloud api for government departments, with a static wrapper
 * for each. Every wrapper gets a Retrofit service for the interface from ApixhncloudApi.getApi and
 * subscribes the caller's observer at once. The request starts on subscription, and its result or
 * error goes only to that observer; nothing is kept here.
 */
package unnamed;

import cn.com.elrotor.mobile.network.observer.NetworkObserver;
import cn.com.elrotor.mobile.network.xhncloud.ApixhncloudApi;
import cn.com.elrotor.mobile.zhengwu.zhengwu_main.bean.DeptListPackage;
import cn.com.elrotor.mobile.zhengwu.zhengwu_main.bean.DeptNewsListPackage;
import cn.com.elrotor.mobile.zhengwu.zhengwu_main.bean.DeptTypePackage;

import io.reactivex.Observable;

import retrofit2.http.GET;
import retrofit2.http.Query;

/**
 * Government departments on the cloud api: the department list, a department's news and the
 * department types; each call subscribes the given observer.
 */
public class GovDeptApi {

    public interface GovDeptApiInterface {
        @GET("gov/dept/list")
        Observable<DeptListPackage> getDeptList(@Query("type") String type, @Query("parent_id") String parentId,
                                                @Query("level") String level, @Query("show_all") String showAll,
                                                @Query("gov_ids") String govIds);

        @GET("gov/dept/news")
        Observable<DeptNewsListPackage> getDeptNewsList(@Query("gov_id") String govId, @Query("page") String page);

        @GET("gov/dept/type")
        Observable<DeptTypePackage> getDeptType();
    }

    public static void getDeptList(String type, String parentId, String level, String showAll, String govIds,
                                   NetworkObserver<DeptListPackage> observer) {
        ApixhncloudApi.getApi(GovDeptApiInterface.class).getDeptList(type, parentId, level, showAll, govIds).subscribe(observer);
    }

    /**
     * The page number goes as a string, sent exactly as given.
     */
    public static void getDeptNewsList(String govId, String page, NetworkObserver<DeptNewsListPackage> observer) {
        ApixhncloudApi.getApi(GovDeptApiInterface.class).getDeptNewsList(govId, page).subscribe(observer);
    }

    public static void getDeptType(NetworkObserver<DeptTypePackage> observer) {
        ApixhncloudApi.getApi(GovDeptApiInterface.class).getDeptType().subscribe(observer);
    }
}

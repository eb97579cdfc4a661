/*
 * Abstract base for data models that fetch F, report results to weakly held listeners and keep the
 * latest result in shared preferences. getCachedDataAndLoad first replays cached JSON or data
 * built into the app through onSuccess with the from-cache flag, then calls the subclass's load
 * for fresh data. Subclasses report back through notifyResultToListeners or loadFail; for paging
 * models these build PagingResult flags from the page list and pageNumber, which refresh resets
 * and each non-empty network page advances. Rx subscriptions added with addDisposable are disposed
 * together by cancel.
 */
package cn.com.elrotor.mobile.base.modelv2;

import android.text.TextUtils;

import androidx.annotation.CallSuper;

import cn.com.elrotor.mobile.base.preferencefile.SharedPreferencesTools;

import com.google.gson.Gson;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

import java.lang.ref.Reference;
import java.lang.ref.ReferenceQueue;
import java.lang.ref.WeakReference;
import java.util.List;
import java.util.concurrent.ConcurrentLinkedQueue;

import org.json.JSONObject;

/**
 * Description:数据访问层的基类
 */
public abstract class MvvmBaseModel<F, T> implements MvvmNetworkObserver<F> {
    /**
     * Weak references whose listeners were collected are enqueued here, so register can drop them
     * from the list.
     */
    protected ReferenceQueue<IBaseModelListener> mReferenceQueue;
    protected ConcurrentLinkedQueue<WeakReference<IBaseModelListener>> mWeakListenerArrayList;


    //同步本地数据需要使用的key
    private String mCachedPreferenceKey;

    //没有本地缓存时，使用预置在apk内部的数据
    private String mApkPredefinedData;

    //当前页码， 没有分页的接口则不处理
    protected int pageNumber = 0;


    //是否为翻页列表
    private boolean mIsPaging;
    private CompositeDisposable compositeDisposable;

    //最后一次的数据，用于更新到本地
    private BaseCachedData<F> mData;

    private Class<F> clazz;


    /**
     * First page number, taken from the optional trailing constructor argument.
     */
    private final int INIT_PAGE_NUMBER;

    public MvvmBaseModel(Class<F> clazz, boolean isPaging, String preferenceName, String apkPredefinedData, int... page) {
        mIsPaging = isPaging;
        this.clazz = clazz;
        // Only the first vararg counts. Example: passing 1 makes both INIT_PAGE_NUMBER and
        // pageNumber 1; passing none leaves both at 0.
        INIT_PAGE_NUMBER = (page != null && page.length > 0) ? page[0] : 0;
        if(page != null && page.length > 0){
            pageNumber = page[0];
        }
        mCachedPreferenceKey = preferenceName;
        mApkPredefinedData = apkPredefinedData;
        mReferenceQueue = new ReferenceQueue<>();
        mWeakListenerArrayList = new ConcurrentLinkedQueue<>();
        // Without a key there is no cache object, so saving has to stay behind a key check, as
        // both callers in notifyResultToListeners do.
        if (mCachedPreferenceKey != null) {
            mData = new BaseCachedData<>();
        }
    }
    /**
     * Description:子类一定要实现这个方法
     */
    public abstract void load();

    //重载此方法
    protected boolean isNeedToUpdate() {
        return true;
    }

    /**
     * Description:先使用本地缓存或预置数据，再请求网络
     */
    public void getCachedDataAndLoad() {
        String json;
        if (mCachedPreferenceKey != null) {
            //第一步从本地缓存中获得数据
            json = SharedPreferencesTools.getNetworkApiDataString(mCachedPreferenceKey);
            if (!TextUtils.isEmpty(json)) {//本地缓存的数据
                try {
                    JSONObject jsonObject = new JSONObject(json);
                    Gson gson = new Gson();
                    Object data = gson.fromJson(jsonObject.getString("data"), clazz);
                    if (data != null) {
                        // A cache hit ends the method here: the network is asked only if
                        // isNeedToUpdate allows, and the built-in data is not used.
                        onSuccess((F) data, true);
                        //还需要更新
                        if (isNeedToUpdate()) {
                            load();
                        }
                        return;
                    }
                } catch (Exception e) {
                    // A parse failure falls through to the built-in data.
                    e.printStackTrace();
                }
            }

            //第二步使用apk的预定义数据
            if (mApkPredefinedData != null){
                try {
                    Gson gson = new Gson();
                    Object data = gson.fromJson(mApkPredefinedData, clazz);
                    if (data != null) {
                        // Built-in data is delivered but does not end the method, so the network
                        // request still follows.
                        onSuccess((F) data, true);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }

        //第三步去请求网络
        load();
    }


    /**
     * Description:取消所有的Observable
     */
    @CallSuper
    public void cancel() {
        // Once disposed, the composite stays disposed, and RxJava disposes anything added to it
        // afterwards at once.
        if (compositeDisposable != null && !compositeDisposable.isDisposed()) {
            compositeDisposable.dispose();
        }
    }

    public boolean isPaging(){
        return mIsPaging;
    }

    public void refresh(){
        if (isPaging()){
            // Only paging models rewind, so the next load fetches the first page again.
            pageNumber = INIT_PAGE_NUMBER;
        }
        load();
    }

    public void register(IBaseModelListener listener) {
        if (listener == null) {
            return;
        }
        synchronized (this) {
            // 清除已被回收的监听
            Reference<? extends IBaseModelListener> cleanReference;
            // Removal is by identity, since WeakReference keeps Object's equals, so exactly the
            // enqueued reference is removed.
            while ((cleanReference = mReferenceQueue.poll()) != null) {
                mWeakListenerArrayList.remove(cleanReference);
            }

            for(WeakReference<IBaseModelListener> ref:mWeakListenerArrayList){
                // Duplicates are matched by identity, so registering the same listener twice keeps
                // one entry.
                if (ref.get() == listener) {
                    return;
                }
            }
            WeakReference<IBaseModelListener> ref = new WeakReference<>(listener, mReferenceQueue);
            mWeakListenerArrayList.add(ref);
        }
    }

    public void unRegister(IBaseModelListener listener) {
        if (listener == null) {
            return;
        }
        synchronized (this) {// 同步处理
            // Removes the first reference to this listener; register keeps at most one.
            for(WeakReference<IBaseModelListener> ref:mWeakListenerArrayList){
                if (listener == ref.get()) {
                    mWeakListenerArrayList.remove(ref);
                    break;
                }
            }
        }
    }


    public void addDisposable(Disposable disposable){
        if (disposable == null) {
            return;
        }

        if (compositeDisposable == null) {
            compositeDisposable = new CompositeDisposable();
        }

        //将所有 Disposable 放入集中处理
        compositeDisposable.add(disposable);

    }

    protected boolean isRefresh(){
        return pageNumber == INIT_PAGE_NUMBER;
    }

    protected void notifyResultToListeners(F data,T pageResultData,boolean isFromCache) {
        synchronized (this) {
            for (WeakReference<IBaseModelListener> ref :
                    mWeakListenerArrayList) {
                // The instanceof test also fails for a cleared reference, so collected listeners
                // are skipped.
                if (ref.get() instanceof IBaseModelListener) {
                    IBaseModelListener listener = ref.get();
                    if (listener != null) {
                        if (isPaging()) {

                            //从缓存加载的数据，也可以设置isRefresh,调用方可以在显示后再进行请求网络
                            if (isFromCache) {
                                // Cached pages report not empty, refresh and has more, so the
                                // caller can show them and then request the network.
                                listener.onLoadFinish(this, pageResultData, new PagingResult(false, true, true));
                            } else {
                                //返回的数据是一个list
                                boolean isEmpty = pageResultData == null ? true : ((List) pageResultData).isEmpty();
                                // Computed before pageNumber advances below, so it reflects the
                                // page just delivered.
                                boolean isRefresh = pageNumber == INIT_PAGE_NUMBER;
                                boolean hasMore = pageResultData != null && ((List) pageResultData).size() > 0;
                                listener.onLoadFinish(this, pageResultData, new PagingResult(isEmpty,
                                        isRefresh, hasMore));
                            }

                        } else {
                            listener.onLoadFinish(this, pageResultData);
                        }
                    }
                }
            }
            if (isPaging()) {
                // Only the first page from the network is saved, so the cache holds a single page.
                if (mCachedPreferenceKey != null && pageNumber == INIT_PAGE_NUMBER && !isFromCache) {
                    saveDataToPreference(data);
                }

                //成功页加一，并且自动处理分页到最后一页时的情况
                if (!isFromCache && pageResultData != null && pageResultData instanceof List && ((List)pageResultData).size()>0){
                    pageNumber++;
                }
            } else {
                if (mCachedPreferenceKey != null && !isFromCache) {
                    saveDataToPreference(data);
                }
            }
        }
    }

    protected void loadFail(String msg) {
        synchronized (this) {
            for (WeakReference<IBaseModelListener> ref :
                    mWeakListenerArrayList) {
                if (ref.get() instanceof IBaseModelListener) {
                    IBaseModelListener listener = ref.get();
                    if (listener != null) {
                        if (isPaging()) {
                            // Failures report empty and no more and leave pageNumber unchanged, so
                            // a retry requests the same page.
                            listener.onLoadFail(this, msg, new PagingResult(true, pageNumber == INIT_PAGE_NUMBER,false));
                        } else {
                            listener.onLoadFail(this, msg);
                        }
                    }
                }
            }

        }

    }

    /**
     * Description:更新本地的数据，为下一次展现作准备
     */
    protected void saveDataToPreference(F data) {
        // Null data is not saved, so the previous cache stays; the stored JSON pairs the data with
        // its save time.
        if (data != null) {
            mData.data = data;
            mData.updateTimeInMills = System.currentTimeMillis();
            SharedPreferencesTools.setNetworkApiDataString(mCachedPreferenceKey, new Gson().toJson(mData));
        }
    }
}

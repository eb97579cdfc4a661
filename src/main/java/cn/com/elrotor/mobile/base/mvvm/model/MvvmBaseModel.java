/*
 * Base of the data sources: a subclass's load() fetches the current page, and its results pass
 * through notifyResultToListeners to weakly held listeners, while failures go through loadFail.
 * For paging models, pageNumber starts at the given first page, goes up by one after each
 * non-empty network page, and resets on refresh. When a preference key is set, the first page (or
 * the whole result when not paging) is saved as JSON under that key. getCachedDataOnly replays
 * that JSON, or the predefined APK data, through onSuccess with isFromCache true before the
 * network answers. The listener queue, the paging state and the saving all change under the
 * model's own lock.
 */
package cn.com.elrotor.mobile.base.mvvm.model;

import android.text.TextUtils;

import cn.com.elrotor.mobile.base.preferencefile.SharedPreferencesTools;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

import java.lang.ref.Reference;
import java.lang.ref.ReferenceQueue;
import java.lang.ref.WeakReference;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.List;
import java.util.concurrent.ConcurrentLinkedQueue;

/**
 * Description:数据访问层的基类
 * F是接口返回的数据，T是交给监听者的数据；有缓存key时，接口数据存入SharedPreferences，下次先显示缓存
 */
public abstract class MvvmBaseModel<F, T> implements MvvmNetworkObserver<F> {
    /**
     * Cleared weak references land in this queue, so register can drop them from the listener
     * queue.
     */
    protected ReferenceQueue<IBaseModelListener> mReferenceQueue = new ReferenceQueue<>();
    /**
     * Listeners are held only weakly: a listener that nothing else references can be collected,
     * and it then stops getting results without any notice.
     */
    protected ConcurrentLinkedQueue<WeakReference<IBaseModelListener>> mWeakListenerArrayList = new ConcurrentLinkedQueue<>();

    //同步本地数据需要使用的key
    private final String mCachedPreferenceKey;
    //没有本地缓存时，使用预置在apk内部的数据
    private final String mApkPredefinedData;
    //当前页码， 没有分页的接口则不处理
    protected int pageNumber = 0;
    //第一页的页码
    private final int INIT_PAGE_NUMBER;
    //是否为翻页列表
    private final boolean mIsPaging;
    private CompositeDisposable compositeDisposable;

    /**
     * Only page[0] is read. Example: with page omitted, the first page is 0; new X(true, "key",
     * null, 1) gives first page 1 and pageNumber 1. An empty preferenceName becomes null, which
     * turns caching off.
     */
    public MvvmBaseModel(boolean isPaging, String preferenceName, String apkPredefinedData, int... page) {
        mIsPaging = isPaging;
        INIT_PAGE_NUMBER = (page != null && page.length > 0) ? page[0] : 0;
        pageNumber = INIT_PAGE_NUMBER;
        mCachedPreferenceKey = TextUtils.isEmpty(preferenceName) ? null : preferenceName;
        mApkPredefinedData = apkPredefinedData;
    }

    /**
     * Same as the constructor above, then registers listener, which is kept only weakly.
     */
    public MvvmBaseModel(IBaseModelListener listener, boolean isPaging, String preferenceName, String apkPredefinedData, int... page) {
        this(isPaging, preferenceName, apkPredefinedData, page);
        register(listener);
    }

    /**
     * Description:子类一定要实现这个方法，请求当前页(pageNumber)
     */
    public abstract void load();

    /**
     * Description:先使用本地缓存或预置数据，再请求网络
     */
    public void getCachedDataAndLoad() {
        // The cached result reaches onSuccess synchronously, before load() is even called.
        getCachedDataOnly();
        load();
    }

    /**
     * Description:只读取本地缓存（没有缓存时用预置数据），不请求网络
     */
    public void getCachedDataOnly() {
        if (mCachedPreferenceKey == null) {
            return;
        }
        // Without a concrete F the JSON cannot be turned into objects, so caching does nothing.
        Type type = responseType();
        if (type == null) {
            return;
        }
        Gson gson = new Gson();
        String json = SharedPreferencesTools.getNetworkApiDataString(mCachedPreferenceKey);
        try {
            if (!TextUtils.isEmpty(json)) {
                // Stored text has the shape {"data": ..., "updateTimeInMills": ...}, as written by
                // saveDataToPreference. Only the data member is read back; a missing or JSON null
                // data falls through to the predefined data.
                JsonElement data = JsonParser.parseString(json).getAsJsonObject().get("data");
                if (data != null && !data.isJsonNull()) {
                    onSuccess(gson.<F>fromJson(data, type), true);
                    return;
                }
            }
            // Predefined data is plain F JSON with no wrapper, unlike the stored data.
            if (!TextUtils.isEmpty(mApkPredefinedData)) {
                F data = gson.fromJson(mApkPredefinedData, type);
                if (data != null) {
                    onSuccess(data, true);
                }
            }
        } catch (Exception e) {
            // A malformed stored string throws out of the parse and is only logged; in that case
            // the predefined data is not tried either.
            e.printStackTrace();
        }
    }

    /**
     * 子类声明的F的类型；子类没有给出具体类型时为null（不使用缓存）
     */
    private Type responseType() {
        // Walks up from the runtime class to the class that extends MvvmBaseModel directly, and
        // reads its first type argument. Example: A extends B, and B extends
        // MvvmBaseModel<NewsResp, List<Item>>, gives NewsResp. If B was declared raw, or with a
        // type variable for F, the result is null.
        Class<?> c = getClass();
        while (c != null && c.getSuperclass() != MvvmBaseModel.class) {
            c = c.getSuperclass();
        }
        if (c != null && c.getGenericSuperclass() instanceof ParameterizedType) {
            Type type = ((ParameterizedType) c.getGenericSuperclass()).getActualTypeArguments()[0];
            // Accepts a plain class or a generic type such as List<Item>; a type variable or a
            // wildcard is rejected.
            if (type instanceof Class || type instanceof ParameterizedType) {
                return type;
            }
        }
        return null;
    }

    /**
     * Description:取消所有的Observable
     */
    public void cancel() {
        // Disposes in place; addDisposable makes a new container afterwards, so the model can load
        // again after cancel.
        if (compositeDisposable != null && !compositeDisposable.isDisposed()) {
            compositeDisposable.dispose();
        }
    }

    public void addDisposable(Disposable disposable) {
        if (disposable == null) {
            return;
        }
        if (compositeDisposable == null || compositeDisposable.isDisposed()) {
            compositeDisposable = new CompositeDisposable();
        }
        compositeDisposable.add(disposable);
    }

    public boolean isPaging() {
        return mIsPaging;
    }

    /**
     * Compares with the constructor's first page; nothing here changes pageNumber for a non-paging
     * model, so for such a model this stays true.
     */
    protected boolean isFirstPage() {
        return pageNumber == INIT_PAGE_NUMBER;
    }

    protected boolean isRefresh() {
        return pageNumber == INIT_PAGE_NUMBER;
    }

    public void refresh() {
        // Non-paging models keep pageNumber untouched and simply load again.
        if (isPaging()) {
            pageNumber = INIT_PAGE_NUMBER;
        }
        load();
    }

    /**
     * 加载下一页；成功返回非空数据后pageNumber已加一
     */
    public void loadNextPage() {
        // Example: first page 1 returned 20 items, so pageNumber is already 2 and this call loads
        // page 2.
        load();
    }

    public void register(IBaseModelListener listener) {
        if (listener == null) {
            return;
        }
        // The same lock guards notification and loadFail, so a listener added from another thread
        // during a delivery waits until that delivery ends.
        synchronized (this) {
            // 清除已被回收的监听
            Reference<? extends IBaseModelListener> cleanReference;
            while ((cleanReference = mReferenceQueue.poll()) != null) {
                mWeakListenerArrayList.remove(cleanReference);
            }
            for (WeakReference<IBaseModelListener> ref : mWeakListenerArrayList) {
                // Identity check: registering the same listener twice keeps a single entry.
                if (ref.get() == listener) {
                    return;
                }
            }
            mWeakListenerArrayList.add(new WeakReference<>(listener, mReferenceQueue));
        }
    }

    public void unRegister(IBaseModelListener listener) {
        if (listener == null) {
            return;
        }
        synchronized (this) {
            // Removes only the first match, which is the only one, since register never adds
            // duplicates.
            for (WeakReference<IBaseModelListener> ref : mWeakListenerArrayList) {
                if (listener == ref.get()) {
                    mWeakListenerArrayList.remove(ref);
                    break;
                }
            }
        }
    }

    protected void notifyResultToListeners(F data, T pageResultData, boolean isFromCache) {
        synchronized (this) {
            // Cleared entries are skipped here, but they are removed from the queue only by the
            // next register.
            for (WeakReference<IBaseModelListener> ref : mWeakListenerArrayList) {
                IBaseModelListener listener = ref.get();
                if (listener == null) {
                    continue;
                }
                if (isPaging()) {
                    if (isFromCache) {
                        //缓存数据当作第一页显示
                        listener.onLoadFinish(this, pageResultData, new PagingResult(false, true, true));
                    } else {
                        // Paging requires T to be a List; the cast fails for anything else.
                        // Example: 0 items gives isEmpty true and hasNextPage false; 20 items give
                        // isEmpty false and hasNextPage true, even if that was the final page.
                        boolean isEmpty = pageResultData == null || ((List) pageResultData).isEmpty();
                        listener.onLoadFinish(this, pageResultData, new PagingResult(isEmpty, isFirstPage(), !isEmpty));
                    }
                } else {
                    listener.onLoadFinish(this, pageResultData);
                }
            }
            // Caching and paging state change only for network results, so replaying the cache
            // never saves it again or moves the page.
            if (!isFromCache) {
                //只缓存第一页
                if (mCachedPreferenceKey != null && (!isPaging() || isFirstPage())) {
                    saveDataToPreference(data);
                }
                //成功页加一
                if (isPaging() && pageResultData instanceof List && ((List) pageResultData).size() > 0) {
                    pageNumber++;
                }
            }
        }
    }

    protected void loadFail(String msg) {
        synchronized (this) {
            for (WeakReference<IBaseModelListener> ref : mWeakListenerArrayList) {
                IBaseModelListener listener = ref.get();
                if (listener == null) {
                    continue;
                }
                if (isPaging()) {
                    // pageNumber is not changed on failure, so the next load retries the same
                    // page; the result reports isEmpty true and no next page.
                    listener.onLoadFail(this, msg, new PagingResult(true, isFirstPage(), false));
                } else {
                    listener.onLoadFail(this, msg);
                }
            }
        }
    }

    /**
     * Description:更新本地的数据，为下一次展现作准备
     */
    private void saveDataToPreference(F data) {
        // A null F is never written, so the previously stored copy is kept.
        if (data != null) {
            Gson gson = new Gson();
            JsonObject cached = new JsonObject();
            cached.add("data", gson.toJsonTree(data));
            cached.addProperty("updateTimeInMills", System.currentTimeMillis());
            // The timestamp comes from the device clock; getCachedDataOnly ignores it when
            // reading.
            SharedPreferencesTools.setNetworkApiDataString(mCachedPreferenceKey, gson.toJson(cached));
        }
    }
}

/*
 * Wraps RxJava2CallAdapterFactory: Retrofit calls get for each service method, the inner factory
 * makes the adapter, and this one decorates the Observable it returns. The order subscribeOn, map,
 * observeOn means the request and the error handler run on an io thread, and only the result or
 * error reaches the main thread.
 */
package cn.com.elrotor.mobile.network.base;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.lang.annotation.Annotation;
import java.lang.reflect.Type;

import retrofit2.Call;
import retrofit2.CallAdapter;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;

/**
 * RxJava2 call adapter whose Observables run the request on the io scheduler, pass each response
 * through the service's error handler and deliver on the main thread. Other return types (such as
 * a plain Call) are left to RxJava2CallAdapterFactory or Retrofit's default.
 */
public final class VocRxJava2CallAdapterFactory extends CallAdapter.Factory {
    private final RxJava2CallAdapterFactory factory = RxJava2CallAdapterFactory.create();
    private final Function errorHandler;

    private VocRxJava2CallAdapterFactory(Function errorHandler) {
        this.errorHandler = errorHandler;
    }

    public static VocRxJava2CallAdapterFactory create(Function errorHandler) {
        return new VocRxJava2CallAdapterFactory(errorHandler);
    }

    @Override
    public CallAdapter<?, ?> get(Type returnType, Annotation[] annotations, Retrofit retrofit) {
        // null means the inner factory does not handle this return type; returning null lets
        // Retrofit try the next factory.
        final CallAdapter<Object, Object> adapter = (CallAdapter<Object, Object>) factory.get(returnType, annotations, retrofit);
        if (adapter == null) {
            return null;
        }
        return new CallAdapter<Object, Object>() {
            @Override
            public Type responseType() {
                return adapter.responseType();
            }

            @Override
            public Object adapt(Call<Object> call) {
                Object adapted = adapter.adapt(call);
                // Single, Flowable, Maybe and Completable pass through unchanged, with no
                // threading or error handling added.
                if (!(adapted instanceof Observable)) {
                    return adapted;
                }
                Observable observable = ((Observable) adapted).subscribeOn(Schedulers.io());
                if (errorHandler != null) {
                    // errorHandler sees each response; if it throws, the Observable ends with that
                    // error instead of a value.
                    observable = observable.map(errorHandler);
                }
                return observable.observeOn(AndroidSchedulers.mainThread());
            }
        };
    }
}

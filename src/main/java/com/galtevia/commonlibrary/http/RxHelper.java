/*
 * Flowable transformers for network calls: one unwraps the BaseResponse envelope into its data or
 * an error, the other subscribes on the io scheduler and delivers on the Android main thread.
 */
package com.galtevia.commonlibrary.http;

import com.galtevia.commonlibrary.base.BaseResponse;

import io.reactivex.Flowable;
import io.reactivex.FlowableTransformer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * 描述：统一处理接口返回和线程切换
 */
public class RxHelper {

    /**
     * 拆开 BaseResponse：成功给出 data（data 为空时给 ""），否则抛出 ApiException(code, msg)。
     * 上游是 Flowable&lt;BaseResponse&lt;T&gt;&gt;；入参写成 Object，
     * 是因为 myPresenter 用反射拿到的接口结果被声明为 Flowable&lt;T&gt;。
     */
    @SuppressWarnings("unchecked")
    public static <T> FlowableTransformer<Object, T> handleMyResult() {
        return upstream -> upstream.flatMap(o -> {
            BaseResponse<T> response = (BaseResponse<T>) o;
            if (response.isSuccess()) {
                // Flowable.just rejects null, hence the empty-string substitute when a successful
                // response has no data.
                return Flowable.just(response.getData() != null ? response.getData() : (T) "");
            }
            // A non-200 code such as 401 becomes an onError carrying that code and msg, so the
            // subscriber's error path handles it.
            return Flowable.<T>error(new ApiException(response.getCode(), response.getMsg()));
        });
    }

    public static <T> FlowableTransformer<T, T> rxSchedulerHelper() {
        return upstream -> upstream.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }
}

/*
 * Base presenter that keeps its view and its Rx subscriptions together, so detaching both drops
 * the view and disposes every request registered through addSubscribe.
 */
package com.galtevia.commonlibrary.base;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

/**
 * 描述：持有页面和请求，页面解绑时取消未完成的请求
 */
public class RxPresenter<T extends BaseView> implements BasePresenter<T> {

    protected T mView;
    protected CompositeDisposable mCompositeDisposable;

    protected void addSubscribe(Disposable subscription) {
        if (mCompositeDisposable == null) {
            mCompositeDisposable = new CompositeDisposable();
        }
        mCompositeDisposable.add(subscription);
    }

    @Override
    public void attachView(T view) {
        this.mView = view;
    }

    @Override
    public void detachView() {
        if (mCompositeDisposable != null) {
            // clear() disposes the subscriptions but leaves the container usable, so after a later
            // attachView new requests can still be added.
            mCompositeDisposable.clear();
        }
        this.mView = null;
    }
}

/*
 * A presenter's binding to its view T; attachView and detachView bracket the view's lifetime.
 */
package com.galtevia.commonlibrary.base;

/**
 * 描述：presenter 与页面的绑定
 */
public interface BasePresenter<T> {

    void attachView(T view);

    void detachView();
}

/*
 * Page callbacks a presenter drives: an error report with a code, and showing or hiding loading.
 */
package com.galtevia.commonlibrary.base;

/**
 * 描述：页面（Activity / Fragment）给 presenter 的回调
 */
public interface BaseView {

    void showError(Throwable e, int errorCode);

    void showLoading();

    void dismissLoading();
}

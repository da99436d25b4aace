/*
 * Base for the fragments here. It gives each subclass a new myPresenter when its view is created.
 * It turns API failures into short toasts, and other errors are only logged.
 */
package com.elvora.kemeileshangjia.myFragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.blankj.utilcode.util.ToastUtils;
import com.galtevia.commonlibrary.base.BaseCommonFragment;
import com.galtevia.commonlibrary.http.ApiException;
import com.elvora.kemeileshangjia.presenter.myPresenter;

public abstract class BaseFragment<P extends myPresenter> extends BaseCommonFragment<myPresenter> {

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        // The presenter is set before super.onViewCreated, so it already exists when the base
        // class's view setup runs.
        mPresenter = new myPresenter();
        super.onViewCreated(view, savedInstanceState);
    }

    @Override
    public void handleThrowable(Throwable e) {
        e.printStackTrace();
        // Only an ApiException carries a display message, and a blank message shows no toast.
        if (e instanceof ApiException) {
            String msg = ((ApiException) e).getDisplayMessage();
            if (!TextUtils.isEmpty(msg)) {
                ToastUtils.showShort(msg);
            }
        }
    }

}

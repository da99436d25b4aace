/*
 * Keeps one loading Dialog for the whole app in a lazily created singleton. It remembers which
 * context opened the dialog, so repeat calls from the same page reuse it, while a call from
 * another page dismisses it and builds a new one.
 */
package com.galtevia.commonlibrary.utils;

import android.app.Dialog;
import android.content.Context;
import android.view.Window;

import com.galtevia.commonlibrary.R;

/**
 * 描述：全局唯一的加载中弹框
 */
public class DialogUtils {

    private static DialogUtils instance;
    private Dialog mLoadingDialog;
    private Context mContext;

    public static synchronized DialogUtils getInstance() {
        if (instance == null) {
            instance = new DialogUtils();
        }
        return instance;
    }

    public void showLoading(Context context) {
        if (mLoadingDialog != null && mLoadingDialog.isShowing()) {
            // Same context and still showing: nested showLoading calls from one page keep a single
            // dialog.
            if (mContext == context) {
                return;
            }
            mLoadingDialog.dismiss();
        }
        mContext = context;
        mLoadingDialog = new Dialog(context);
        mLoadingDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        mLoadingDialog.setContentView(R.layout.lay_dialog_loading);
        mLoadingDialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        mLoadingDialog.setCanceledOnTouchOutside(false);
        mLoadingDialog.show();
    }

    public void hideLoading() {
        if (mLoadingDialog != null && mLoadingDialog.isShowing()) {
            mLoadingDialog.dismiss();
        }
        // Both are cleared even when nothing was showing, so the next showLoading builds a fresh
        // dialog and the singleton keeps no page context alive.
        mLoadingDialog = null;
        mContext = null;
    }
}

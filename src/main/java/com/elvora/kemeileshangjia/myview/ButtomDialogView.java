/*
 * Dialog that shows a caller-supplied view at full width and wrapped height, using the MyDialog
 * theme and the dialogWindowAnim animation, and placed at the bottom of the screen by default. The
 * constructors only store settings. onCreate applies them, so the view, cancel flags and gravity
 * take effect when the dialog is first created.
 */
package com.elvora.kemeileshangjia.myview;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import com.elvora.kemeileshangjia.R;

/**
 * 从底部弹出窗口
 */
public class ButtomDialogView extends Dialog {

    private Context context;
    private View view;
    private boolean iscancelable;
    private boolean isBackCancelable;
    /**
     * A negative value selects Gravity.BOTTOM, and the four-argument constructor stores -1 for
     * this. Zero or above is passed to Window.setGravity unchanged.
     */
    private int gravity;

    public ButtomDialogView(Context context, View view, boolean iscancelable, boolean isBackCancelable) {
        super(context, R.style.MyDialog);
        this.isBackCancelable = isBackCancelable;
        this.context = context;
        this.view = view;
        this.iscancelable = iscancelable;
        this.gravity = -1;
    }

    public ButtomDialogView(Context context, View view, boolean iscancelable, boolean isBackCancelable,int gravity) {
        super(context, R.style.MyDialog);
        this.isBackCancelable = isBackCancelable;
        this.context = context;
        this.view = view;
        this.iscancelable = iscancelable;
        this.gravity = gravity;
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(view);
        setCancelable(iscancelable);
        // isBackCancelable controls only cancelling on an outside touch, while iscancelable above
        // governs cancelling in general.
        setCanceledOnTouchOutside(isBackCancelable);

        Window window = getWindow();
        window.setWindowAnimations(R.style.dialogWindowAnim);
        if (gravity < 0) {
            window.setGravity(Gravity.BOTTOM); //此处可以设置dialog显示的位置
        }else {
            window.setGravity(gravity);
        }


        WindowManager.LayoutParams lp = window.getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;  //设置宽度
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        window.setAttributes(lp);
    }


}

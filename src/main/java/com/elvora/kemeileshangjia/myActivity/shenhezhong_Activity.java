/*
 * Shows the shenhezhong_layout screen under a title bar and does nothing more. Every lifecycle and
 * error hook here is empty, so BaseActivity receives only the layout id and the title bar id.
 */
package com.elvora.kemeileshangjia.myActivity;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import butterknife.BindView;

import com.hjq.bar.TitleBar;
import com.elvora.kemeileshangjia.R;

public class shenhezhong_Activity extends BaseActivity{

    /**
     * Pass an Activity context: no task flags are added here, and Android requires them when
     * starting from elsewhere.
     */
    public static void launch(Context context) {
        Intent intent = new Intent(context, shenhezhong_Activity.class);
        context.startActivity(intent);
    }
    @BindView(R.id.titlebar)
    TitleBar titlebar;
    @Override
    public int getLayoutId() {
        return R.layout.shenhezhong_layout;
    }
    @Override
    public void initView() {
    }
    @Override
    public void initData() {
    }
    @Override
    public void initListener() {
    }
    @Override
    protected void onRightClickListener(View view) {
    }
    @Override
    protected int getTitleBar() {
        return R.id.titlebar;
    }
    @Override
    protected void retryStart() {
    }
    @Override
    public void showError(Throwable e, int errorCode) {
    }
}

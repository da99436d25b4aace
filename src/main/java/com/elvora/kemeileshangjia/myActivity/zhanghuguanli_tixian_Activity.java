/*
 * A screen with a title bar and a segmented tab bar whose single tab hosts one fragment in the
 * frag_page container. The title bar's right action opens zhanghuguanli_tixianjilu_Activity. Views
 * are bound from the layout named by getLayoutId, and initView configures the tab bar from those
 * bound fields, so binding has to be done before initView runs.
 */
package com.elvora.kemeileshangjia.myActivity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;

import androidx.fragment.app.Fragment;

import butterknife.BindView;

import com.flyco.tablayout.SegmentTabLayout;
import com.hjq.bar.TitleBar;
import com.elvora.kemeileshangjia.R;
import com.elvora.kemeileshangjia.myFragment.zhanghuguanli_tixian_zhifubao;

import java.util.ArrayList;

public class zhanghuguanli_tixian_Activity extends BaseActivity {
    @BindView(R.id.titlebar)
    TitleBar titlebar;
    @BindView(R.id.frag_page)
    FrameLayout frag_page;
    @BindView(R.id.mytablayout)
    SegmentTabLayout tab_layout;
    /**
     * Public, unlike the other bound fields, so code outside this class can reach this edit text.
     */
    @BindView(R.id.jine)
    public EditText jine;

    /**
     * Starts the screen with no extras; nothing in this class reads the intent.
     */
    public static void launch(Context context) {
        Intent intent = new Intent(context, zhanghuguanli_tixian_Activity.class);
        context.startActivity(intent);
    }

    @Override
    public void initView() {
        // Fakes bold rendering of the title text through its paint instead of changing the
        // typeface.
        titlebar.getTitleView().getPaint().setFakeBoldText(true);

        ArrayList<Fragment> mFragments = new ArrayList<>();
        mFragments.add(new zhanghuguanli_tixian_zhifubao());

        // Selected tab text is black, unselected text grey, and the indicator white.
        tab_layout.setTextSelectColor(Color.parseColor("#000000"));
        tab_layout.setTextUnselectColor(Color.parseColor("#666666"));
        tab_layout.setIndicatorColor(Color.parseColor("#ffffff"));
        // The label array and the fragment list each hold one entry, and the tab position picks
        // the fragment shown in frag_page. Any added tab needs both a label and a fragment at the
        // same index.
        tab_layout.setTabData(new String[]{"支付宝"}, this, R.id.frag_page, mFragments);
    }

    @Override
    public void initData() {

    }

    @Override
    public void initListener() {

    }

    @Override
    protected void retryStart() {

    }

    @Override
    protected void onRightClickListener(View v) {
        // Tapping the title bar's right action opens the zhanghuguanli_tixianjilu_Activity screen.
        zhanghuguanli_tixianjilu_Activity.launch(this);
    }

    @Override
    protected int getTitleBar() {
        return R.id.titlebar;
    }

    @Override
    public void showError(Throwable e, int errorType) {

    }

    @Override
    public int getLayoutId() {
        return R.layout.zhanghuguanli_tixian_layout;
    }
}

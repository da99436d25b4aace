/*
 * Hosts two hexiaojilu fragments in a ViewPager and shows them as tabs in a TabLayout. The tab
 * titles come from sr. initData builds the fragment list, passes it and the titles to PageAdapter,
 * and then links the tabs to the pager. The remaining overrides are empty.
 */
package com.elvora.kemeileshangjia.myActivity;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.google.android.material.tabs.TabLayout;
import com.hjq.bar.TitleBar;
import com.elvora.kemeileshangjia.R;
import com.elvora.kemeileshangjia.myAdapter.PageAdapter;
import com.elvora.kemeileshangjia.myFragment.hexiaojilu;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class miandan_hexiao_Activity extends BaseActivity {

    @BindView(R.id.titlebar)
    TitleBar titlebar;
    @BindView(R.id.frag_page)
    ViewPager frag_page;
    @BindView(R.id.tab_layout)
    TabLayout tab_layout;
    List<Fragment> flist;
    /**
     * Tab titles, given to the adapter in the same order as flist, so index 0 labels the first
     * fragment.
     */
    String[] sr = {"平台商品", "店铺商品"};

    public static void launch(Context context) {
        // Needs a context that can start an activity directly; a non-activity context would need a
        // new-task flag.
        context.startActivity(new Intent(context, miandan_hexiao_Activity.class));
    }

    @Override
    public void showError(Throwable e, int errorCode) {

    }

    @Override
    public int getLayoutId() {
        return R.layout.miandan_hexiao_layout;
    }

    @Override
    protected int getTitleBar() {
        return R.id.titlebar;
    }

    @Override
    public void initView() {
        titlebar.getTitleView().getPaint().setFakeBoldText(true);
    }

    @Override
    public void initData() {
        flist = new ArrayList<>();
        // The two pages differ only in the int passed to hexiaojilu, 3 for the first tab and 4 for
        // the second.
        flist.add(new hexiaojilu(3));
        tab_layout.addTab(tab_layout.newTab());
        flist.add(new hexiaojilu(4));
        tab_layout.addTab(tab_layout.newTab());
        frag_page.setAdapter(new PageAdapter(getSupportFragmentManager(), flist, Arrays.asList(sr)));
        // Rebuilds the tabs from the adapter's page titles; false means the tabs are not refreshed
        // when the adapter's data changes.
        tab_layout.setupWithViewPager(frag_page, false);
        // With a limit of 2 and only two pages, neither fragment is destroyed when the user swipes
        // between them.
        frag_page.setOffscreenPageLimit(2);
    }

    @Override
    public void initListener() {

    }

    @Override
    protected void retryStart() {

    }

    @Override
    protected void onRightClickListener(View right) {

    }
}

/*
 * Coupon list with four tabs: all, awaiting redemption, used and expired. initView builds one
 * daijinquan_fragment per tab and gives the pages and the sr titles to a PageAdapter on the
 * ViewPager. It then links the tab bar to that pager.
 */
package com.elvora.kemeileshangjia.myFragment;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.google.android.material.tabs.TabLayout;
import com.elvora.kemeileshangjia.R;
import com.elvora.kemeileshangjia.myAdapter.PageAdapter;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

//优惠券列表
public class dingdan_f3 extends BaseFragment {

    @BindView(R.id.frag_page)
    ViewPager frag_page;
    @BindView(R.id.tab_layout)
    TabLayout tab_layout;
    List<daijinquan_fragment> flist;
    /**
     * The titles match flist by index: the page built with -1 sits under "全部" and the one built
     * with 4 under "已过期". Keep both lists in the same order.
     */
    String[] sr = {"全部", "待核销", "已使用", "已过期"};


    @Override
    public int getLayoutId() {
        return R.layout.dingdan_f3_layout;
    }

    @Override
    protected int getTitleBar() {
        return 0;
    }

    @Override
    protected void onRightClickListener(View v) {

    }

    @Override
    public void initView() {
        flist = new ArrayList<>();
        flist.add(new daijinquan_fragment(-1));
        tab_layout.addTab(tab_layout.newTab());
        flist.add(new daijinquan_fragment(2));
        tab_layout.addTab(tab_layout.newTab());
        flist.add(new daijinquan_fragment(3));
        tab_layout.addTab(tab_layout.newTab());
        flist.add(new daijinquan_fragment(4));
        tab_layout.addTab(tab_layout.newTab());
        frag_page.setAdapter(new PageAdapter(getChildFragmentManager(), flist, Arrays.asList(sr)));
        // Linking rebuilds the tabs from the adapter, so it replaces the four tabs added above
        // instead of adding to them.
        tab_layout.setupWithViewPager(frag_page, false);
        // A limit of 4 covers all three other pages, so no page is destroyed while swiping.
        frag_page.setOffscreenPageLimit(4);
    }

    @Override
    public void initData() {

    }

    @Override
    public void initListener() {

    }

    @Override
    public void lazyLoad() {

    }

    @Override
    public void showError(Throwable e, int errorCode) {

    }
}

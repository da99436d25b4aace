/*
 * Order-management screen that pages through three order fragments in a ViewPager, with a
 * TabLayout strip linked to it. launch() opens it with a plain intent. initData() builds the
 * fragment list, passes it with the titles in sr to a PageAdapter, and then ties the tabs to the
 * pager. The views it uses are bound into the annotated fields before initView and initData use
 * them, and several overrides are left empty.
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
import com.elvora.kemeileshangjia.myFragment.dingdan_f1;
import com.elvora.kemeileshangjia.myFragment.dingdan_f2;
import com.elvora.kemeileshangjia.myFragment.dingdan_f3;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class dingdanguanli_Activity extends BaseActivity {
    @BindView(R.id.titlebar)
    TitleBar titlebar;
    @BindView(R.id.frag_page)
    ViewPager frag_page;
    @BindView(R.id.tab_layout)
    TabLayout tab_layout;
    List<Fragment> flist;
    /**
     * Tab titles are matched to flist by position, so entries here must stay in the same order as
     * the fragments added in initData.
     */
    String[] sr=new String[]{"订单统计","订单列表","代金券订单"};
    /**
     * Starts the screen with no extras, so it carries no order state in from the caller.
     */
    public static void launch(Context context){
        Intent intent=new Intent(context,dingdanguanli_Activity.class);
        context.startActivity(intent);
    }
    @Override
    public void showError(Throwable e, int errorType) {

    }

    @Override
    public int getLayoutId() {
        return R.layout.dingdanguanli_layout;
    }

    @Override
    protected int getTitleBar() {
        return R.id.titlebar;
    }

    @Override
    protected void onRightClickListener(View v) {

    }

    @Override
    public void initView() {
        // Fake bold draws the title text thicker without switching the typeface.
        titlebar.getTitleView().getPaint().setFakeBoldText(true);
    }

    @Override
    public void initData() {
        titlebar.getTitleView().getPaint().setFakeBoldText(true);

          flist=new ArrayList<>();
          flist.add(new dingdan_f1());
          tab_layout.addTab(tab_layout.newTab());
          flist.add(new dingdan_f2());
          tab_layout.addTab(tab_layout.newTab());
          flist.add(new dingdan_f3());
          tab_layout.addTab(tab_layout.newTab());

          // The adapter gets the fragment list and the title list together, and page i shows
          // flist.get(i) under sr[i].
          frag_page.setAdapter(new PageAdapter(getSupportFragmentManager(),flist, Arrays.asList(sr)));
          // Tabs are rebuilt from the adapter's page titles; false means they are not refreshed
          // automatically if the adapter's data later changes.
          tab_layout.setupWithViewPager(frag_page,false);
          // With three pages, a limit of 3 keeps every fragment alive whichever page is shown, so
          // switching tabs does not recreate them.
          frag_page.setOffscreenPageLimit(3);
    }

    @Override
    public void initListener() {

    }

    @Override
    protected void retryStart() {

    }
}

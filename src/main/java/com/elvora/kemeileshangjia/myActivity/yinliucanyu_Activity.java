/*
 * Hosts a four-tab list screen in which each tab is a yinliucanyu_fragment created with its own
 * status code, paged by a ViewPager and linked to a TabLayout. initView builds the fragments in
 * the same order as the titles in sr, so the index of a fragment, its tab and its title always
 * line up. After linking, every tab gets a custom label view from getTabView. The tab selection
 * listener then restyles those labels through updateTabTextView so the selected tab stands out.
 */
package com.elvora.kemeileshangjia.myActivity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.google.android.material.tabs.TabLayout;
import com.hjq.bar.TitleBar;
import com.elvora.kemeileshangjia.R;
import com.elvora.kemeileshangjia.myAdapter.PageAdapter;
import com.elvora.kemeileshangjia.myFragment.yinliucanyu_fragment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

//参与引流
public class yinliucanyu_Activity extends BaseActivity {

    /**
     * Static entry point; mContext must be able to start an activity, so a non-activity context
     * would also need a new-task flag.
     */
    public static void launch(Context mContext){
        mContext.startActivity(new Intent(mContext,yinliucanyu_Activity.class));
    }

    @BindView(R.id.titlebar)
    TitleBar titlebar;
    @BindView(R.id.frag_page)
    ViewPager frag_page;
    @BindView(R.id.tab_layout)
    TabLayout tab_layout;
    /**
     * Tab titles by position; getTabView indexes this array, so it must hold at least as many
     * entries as there are tabs.
     */
    String sr[]={"全部","审核中","审核通过","审核失败"};
    List<yinliucanyu_fragment> flist;

    @Override
    public int getLayoutId() {
        return R.layout.yinliucanyu_layout;
    }

    @Override
    protected int getTitleBar() {
        return R.id.titlebar;
    }

    @Override
    public void initData() {

    }

    @Override
    public void initView() {
        titlebar.getTitleView().getPaint().setFakeBoldText(true);
        // Fragments are added in title order with codes -1, 2, 3 and 4, so page 0 gets -1 and
        // pairs with sr[0], and so on.
        flist=new ArrayList<>();
        flist.add(new yinliucanyu_fragment(-1));
        tab_layout.addTab(tab_layout.newTab());
        flist.add(new yinliucanyu_fragment(2));
        tab_layout.addTab(tab_layout.newTab());
        flist.add(new yinliucanyu_fragment(3));
        tab_layout.addTab(tab_layout.newTab());
        flist.add(new yinliucanyu_fragment(4));
        tab_layout.addTab(tab_layout.newTab());
        frag_page.setAdapter(new PageAdapter(getSupportFragmentManager(), flist,Arrays.asList(sr)));
        // setupWithViewPager removes the existing tabs and recreates them from the adapter, so the
        // tab count afterwards follows the adapter, and custom views must be attached after this
        // call.
        tab_layout.setupWithViewPager(frag_page, false);
        // With four pages, a limit of 4 covers the three pages not on screen, so every fragment is
        // kept alive when switching tabs.
        frag_page.setOffscreenPageLimit(4);
        for (int i = 0; i < tab_layout.getTabCount(); i++) {
            TabLayout.Tab tab = tab_layout.getTabAt(i);
            if (tab != null) {
                tab.setCustomView(getTabView(i));
            }
        }
        // The listener below is only added afterwards, so the initially selected tab is styled
        // here by hand.
        updateTabTextView(tab_layout.getTabAt(tab_layout.getSelectedTabPosition()), true);
        tab_layout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                updateTabTextView(tab, true);
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                updateTabTextView(tab, false);
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
    }

    /**
     * Inflating with a null parent means the root layout parameters of tab_item are ignored;
     * position must be a valid index into sr.
     */
    private View getTabView(int position) {
        View view = LayoutInflater.from(this).inflate(R.layout.tab_item, null);
        TextView tv_name = view.findViewById(R.id.tab_item_textview);
        tv_name.setText(sr[position]);
        return view;
    }

    /**
     * Tabs without a custom view are left untouched. A selected tab shows bold, dark 14sp text,
     * and an unselected one normal, grey 12sp text; both take their label from the tab's own text.
     */
    private void updateTabTextView(TabLayout.Tab tab, boolean isSelect) {
        if (tab.getCustomView() != null) {
            if (isSelect) {
                TextView tv_name = tab.getCustomView().findViewById(R.id.tab_item_textview);
                tv_name.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                tv_name.setText(tab.getText());
                tv_name.setTextColor(Color.parseColor("#190014"));
                tv_name.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
            } else {
                TextView tv_name = tab.getCustomView().findViewById(R.id.tab_item_textview);
                tv_name.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                tv_name.setText(tab.getText());
                tv_name.setTextColor(Color.parseColor("#666666"));
                tv_name.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
            }
        }
    }

    @Override
    public void initListener() {

    }

    @Override
    protected void retryStart() {

    }

    @Override
    protected void onRightClickListener(View view) {

    }

    @Override
    public void showError(Throwable e, int statusCode) {

    }
}

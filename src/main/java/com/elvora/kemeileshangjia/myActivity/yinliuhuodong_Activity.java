/*
 * Shows a screen with two yinliu_fragment pages, built with arguments 1 and 2, in a ViewPager
 * paired with a TabLayout, and a SearchView above them. Tab position i, flist index i and sr index
 * i all refer to the same page, and the search listener relies on that to pick which fragment to
 * refresh. Tab styling uses custom tab views created by getTabView, which updateTabTextView
 * restyles as the selection changes. A submitted query goes only to the visible page's fragment,
 * while clearing the box resets and refreshes every page.
 */
package com.elvora.kemeileshangjia.myActivity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.SearchView;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.google.android.material.tabs.TabLayout;
import com.hjq.bar.TitleBar;
import com.elvora.kemeileshangjia.R;
import com.elvora.kemeileshangjia.myAdapter.PageAdapter;
import com.elvora.kemeileshangjia.myFragment.yinliu_fragment;
import com.elvora.kemeileshangjia.util.ToastUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * 引流活动
 */
public class yinliuhuodong_Activity extends BaseActivity {

    @BindView(R.id.titlebar)
    TitleBar titlebar;
    @BindView(R.id.frag_page)
    ViewPager frag_page;
    @BindView(R.id.tab_layout)
    TabLayout tab_layout;
    @BindView(R.id.searchinput)
    SearchView searchinput;

    /**
     * Tab labels indexed by tab position; getTabView reads sr[position], so sr must have at least
     * as many entries as there are tabs.
     */
    String[] sr = new String[]{"平台商品","店铺商品"};
    /**
     * Pages in tab order, filled in initView and read later by both search callbacks.
     */
    List<yinliu_fragment> flist;


    public static void  launch(Context context) {
        Intent in = new Intent(context, yinliuhuodong_Activity.class);
        context.startActivity(in);
    }

    @Override
    public void initView() {
        titlebar.getTitleView().getPaint().setFakeBoldText(true);

        flist = new ArrayList();
        flist.add(new yinliu_fragment(1));
        tab_layout.addTab(tab_layout.newTab());
        flist.add(new yinliu_fragment(2));
        tab_layout.addTab(tab_layout.newTab());

        frag_page.setAdapter(new PageAdapter(getSupportFragmentManager(), flist, Arrays.asList(sr)));
        tab_layout.setupWithViewPager(frag_page,false);
        // A limit of 4 exceeds the two pages, so neither fragment is torn down by swiping, and the
        // search value set on one is kept.
        frag_page.setOffscreenPageLimit(4);

        //设置tab_layout样式
        for (int i = 0; i < tab_layout.getTabCount(); i++) {
            // Custom views must be attached before the first updateTabTextView call, because that
            // method does nothing for a tab without one.
            TabLayout.Tab tab = tab_layout.getTabAt(i);
            if (tab != null) {
                tab.setCustomView(getTabView(i));
            }
        }
        //设置第一个tab_layout为选择状态
        updateTabTextView(tab_layout.getTabAt(tab_layout.getSelectedTabPosition()), true);
        // The listener is added after the initial selection, so the first tab's bold styling comes
        // from the explicit call above and not from onTabSelected.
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


        // Looks up the framework's internal id for the SearchView's text field by name; if the
        // lookup finds nothing the view is null and the font size is left unchanged.
        int searchTextId = searchinput.getContext().getResources().getIdentifier("android:id/search_src_text", null, null);
        TextView textView = searchinput.findViewById(searchTextId);
        if (textView != null) {
            // 修改搜索框字体大小
            textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13);
        }
        // 去掉搜索框下划线
        int viewID = searchinput.getContext().getResources()
                .getIdentifier("android:id/search_plate", null,
                        null);
        // The same lookup for the plate behind the text; clearing its background removes the
        // underline, and a missing plate is skipped.
        View plate = searchinput.findViewById(viewID);
        if (plate != null) {
            plate.setBackground(null);
        }
        searchinput.setOnQueryTextListener(new SearchView.OnQueryTextListener() {//搜索框监听
            @Override
            public boolean onQueryTextSubmit(String query) {
                // An empty submit only shows a toast and leaves every fragment's search value as
                // it was.
                if (TextUtils.isEmpty(query)){
                    ToastUtils.showToast(yinliuhuodong_Activity.this,"请输入搜索内容");
                    return false;
                }

                // Picks the fragment at the selected tab index, which matches its place in flist;
                // only that page receives the query and reloads.
                yinliu_fragment fragment = flist.get(tab_layout.getSelectedTabPosition());
                fragment.search = query;
                fragment.shuaxin();
                return false;
            }

            @Override
            public boolean onQueryTextChange(String newText) {
                // Only clearing the box acts here: every page's search is reset to null and each
                // page reloads, so a query submitted on one tab is dropped there too. Typing
                // non-empty text does nothing until it is submitted.
                if (TextUtils.isEmpty(newText)){
                    for (yinliu_fragment f : flist) {
                        f.search = null;
                        f.shuaxin();
                    }
                }
                return false;
            }
        });

    }

    @Override
    public void initListener() {

    }

    @Override
    public void initData() {

    }

    @Override
    public void showError(Throwable e, int errorCode) {

    }

    @Override
    public int getLayoutId() {
        return R.layout.yinliuhuodong_layout;
    }

    @Override
    protected int getTitleBar() {
        return R.id.titlebar;
    }


    @Override
    protected void onRightClickListener(View view) {
        yinliucanyu_Activity.launch(this);
    }

    @Override
    protected void retryStart() {

    }

    //返回自定义的tab_layout
    private View getTabView(int position) {
        // Inflated without a parent; it becomes the tab's custom view and holds the single
        // tab_item_textview showing sr[position].
        View v = LayoutInflater.from(this).inflate(R.layout.tab_item, null);
        TextView tv = v.findViewById(R.id.tab_item_textview);
        tv.setText(sr[position]);
        return v;
    }

    //更新tab_layout中的文字内容
    private void updateTabTextView(TabLayout.Tab tab, boolean selected) {
        // tab must be non-null; a tab without a custom view is left unchanged.
        View view = tab.getCustomView();
        if (view != null) {
            if (selected) {
                // Selected tabs get bold 14sp text in a dark color, while the else branch uses
                // normal 12sp gray text, so the selected tab differs in weight, size and color.
                // Both branches reset the text from tab.getText().
                TextView textView = tab.getCustomView().findViewById(R.id.tab_item_textview);
                textView.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                textView.setText(tab.getText());
                textView.setTextColor(Color.parseColor("#190014"));
                textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
            } else {
                TextView textView = tab.getCustomView().findViewById(R.id.tab_item_textview);
                textView.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                textView.setText(tab.getText());
                textView.setTextColor(Color.parseColor("#666666"));
                textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
            }
        }
    }

}

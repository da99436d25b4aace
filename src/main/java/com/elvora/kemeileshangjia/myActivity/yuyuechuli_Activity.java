/*
 * Shows the appointments the logged-in merchant has to handle, with one tab per page and a search
 * box. initView picks a page from the industry id of the cached login user and hands the fragments
 * and titles to a PageAdapter on the ViewPager. It then links the TabLayout to the pager and gives
 * every tab a custom text view. Selecting a tab restyles those views, and search text is pushed
 * into a fragment's search field before its shuaxin is called. flist and li are filled together,
 * so index i of one matches index i of the other.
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
import com.elvora.kemeileshangjia.myBean.login_Bean;
import com.elvora.kemeileshangjia.myFragment.yuyuechuli_fragment;
import com.elvora.kemeileshangjia.util.ToastUtils;
import com.elvora.kemeileshangjia.util.cacheUtils;

import java.util.ArrayList;
import java.util.List;

public class yuyuechuli_Activity extends BaseActivity {

    @BindView(R.id.titlebar)
    TitleBar titlebar;

    @BindView(R.id.frag_page)
    ViewPager frag_page;

    @BindView(R.id.tab_layout)
    TabLayout tab_layout;

    @BindView(R.id.searchinput)
    SearchView searchinput;

    public static void launch(Context c) {
        Intent intent = new Intent(c, yuyuechuli_Activity.class);
        c.startActivity(intent);
    }

    @Override
    public int getLayoutId() {
        return R.layout.yuyuechuli_layout;
    }

    /**
     * Pages and their titles are kept at the same indexes. Both lists are read later by getTabView
     * and the search listener.
     */
    List<yuyuechuli_fragment> flist;
    List<String> li;

    @Override
    public void initView() {
        titlebar.getTitleView().getPaint().setFakeBoldText(true);
        flist = new ArrayList<>();
        li = new ArrayList<>();

        // Each known industry id adds one page with its own fragment argument. An id that matches
        // none of them leaves both lists empty and the pager with no pages.
        login_Bean b = cacheUtils.getLoginUserBean();
        if ("6831054314346254336".equals(b.getIndustryId())) {
            li.add("汽车");
            flist.add(new yuyuechuli_fragment(3));
            tab_layout.addTab(tab_layout.newTab());
        } else if ("6831054314346254337".equals(b.getIndustryId())) {
            li.add("装饰装修");
            flist.add(new yuyuechuli_fragment(4));
            tab_layout.addTab(tab_layout.newTab());
        } else if ("6831054314346254338".equals(b.getIndustryId())) {
            li.add("房产");
            flist.add(new yuyuechuli_fragment(2));
            tab_layout.addTab(tab_layout.newTab());
        } else if ("6831054314346254340".equals(b.getIndustryId())) {
            li.add("广告车");
            flist.add(new yuyuechuli_fragment(1));
            tab_layout.addTab(tab_layout.newTab());
        }


        frag_page.setAdapter(new PageAdapter(getSupportFragmentManager(),flist,li));
        // setupWithViewPager rebuilds the tab list from the adapter's pages, so the custom views
        // have to be set after this call.
        tab_layout.setupWithViewPager(frag_page, false);

        for (int i = 0; i < tab_layout.getTabCount(); i++) {
            TabLayout.Tab tabAt = tab_layout.getTabAt(i);
            if (tabAt != null) {
                tabAt.setCustomView(getTabView(i)); //设置tab自定义view
            }
        }
        // The tab selected at start is styled by hand, because the listener added below only
        // reacts to later changes.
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

        // This finds the SearchView's inner text field by its platform id name. The lookup can
        // return no view, hence the null check before the text is shrunk to 13sp.
        int searchSrcTextId = searchinput.getContext().getResources().getIdentifier("android:id/search_src_text", null, null);
        TextView searchSrcText = searchinput.findViewById(searchSrcTextId);
        if (searchSrcText != null)
            searchSrcText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13);

        // This clears the background of the inner search plate, and is skipped if that view is not
        // found.
        int searchPlateId = searchinput.getContext().getResources().getIdentifier("android:id/search_plate", null, null);
        View search_plate_view = searchinput.findViewById(searchPlateId);
        if (search_plate_view != null)
            search_plate_view.setBackground(null);


        searchinput.setOnQueryTextListener(new SearchView.OnQueryTextListener() {

            @Override
            public boolean onQueryTextSubmit(String query) {
                // An empty submit only shows a toast. Otherwise the query goes only to the
                // fragment of the selected tab, which then reloads through shuaxin.
                if (TextUtils.isEmpty(query)) {
                    ToastUtils.showToast(yuyuechuli_Activity.this, "请输入搜索内容");
                } else {
                    yuyuechuli_fragment fragment= flist.get(tab_layout.getSelectedTabPosition());
                    fragment.search = query;
                    fragment.shuaxin();
                }
                // Returning false leaves the SearchView to carry out its default submit handling.
                return false;
            }

            @Override
            public boolean onQueryTextChange(String query) {
                // Clearing the box resets the search on every page, not only the selected one, so
                // no page keeps an old filter.
                if(TextUtils.isEmpty(query)){
                    for (yuyuechuli_fragment f:flist) {
                        f.search = null;
                        f.shuaxin();
                    }
                }
                return false;
            }
        });


    }

    @Override
    public void initData() {

    }

    @Override
    public void initListener() {

    }

    @Override
    protected int getTitleBar() {
        return R.id.titlebar;
    }

    @Override
    protected void onRightClickListener(View view) {

    }

    @Override
    protected void retryStart() {

    }

    /**
     * This inflates a tab view with no parent and sets its text from li, so position must be a
     * valid index into li.
     */
    private View getTabView(int position) {
        View view = LayoutInflater.from(this).inflate(R.layout.tab_item, null);
        TextView textView = view.findViewById(R.id.tab_item_textview);
        textView.setText(li.get(position));
        return view;
    }

    /**
     * 更新TabItem文本
     *
     * @param tab      tab
     * @param selected 是否选中
     */
    private void updateTabTextView(TabLayout.Tab tab, boolean selected) {
        // Tabs without a custom view are left alone. Selected text is bold, dark and 14sp,
        // unselected text is normal, grey and 12sp, and both take the tab's own text.
        if (tab != null && tab.getCustomView() != null) {
            if (selected) {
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

    @Override
    public void showError(Throwable e, int errorCode) {

    }
}

/*
 * Builds a screen with one tab page and a search box. initView creates a single wodeyuyue_fragment
 * and gives it, along with the titles in sr, to a PageAdapter on the ViewPager. It then links the
 * TabLayout so each tab shows a custom view, styled bold and dark when selected and plain and grey
 * otherwise. A submitted query goes to the fragment at the selected tab position by setting its
 * search field and calling shuaxin. Clearing the query resets search on every fragment. flist and
 * sr are indexed in parallel by tab position.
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
import com.elvora.kemeileshangjia.myFragment.wodeyuyue_fragment;
import com.elvora.kemeileshangjia.util.ToastUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class wodeyuyue_Activity extends BaseActivity {
    @BindView(R.id.titlebar)
    TitleBar titlebar;
    @BindView(R.id.frag_page)
    ViewPager frag_page;
    @BindView(R.id.tab_layout)
    TabLayout tab_layout;
    @BindView(R.id.searchinput)
    SearchView searchinput;

    /**
     * Fragments in tab order; the search listener reads flist.get(selected tab position), so this
     * list must have one entry per tab.
     */
    List<wodeyuyue_fragment> flist;
    /**
     * Tab titles, passed to PageAdapter and read by getTabView(i); it has one entry, so index 0 is
     * the only valid index.
     */
    String[] sr = {"广告车"};

    /**
     * Starts this screen from any Context with an explicit Intent carrying no extras.
     */
    public static void launch(Context context) {
        context.startActivity(new Intent(context, wodeyuyue_Activity.class));
    }

    @Override
    public void initView() {
        titlebar.getTitleView().getPaint().setFakeBoldText(true);

        flist = new ArrayList<>();


        flist.add(new wodeyuyue_fragment());

        for (int i = 0; i < 1; i++) {
            tab_layout.addTab(tab_layout.newTab());
        }
        // Pages and titles are paired by index, so flist and sr must stay the same length.
        frag_page.setAdapter(new PageAdapter(getSupportFragmentManager(), flist, Arrays.asList(sr)));
        // setupWithViewPager rebuilds the tab set from the adapter, so the custom views are
        // attached after this call and not before it.
        tab_layout.setupWithViewPager(frag_page, false);
        // Keeps up to four neighbouring pages alive instead of recreating their fragments when the
        // user swipes.
        frag_page.setOffscreenPageLimit(4);
        // Gives each tab the inflated tab_item view; a null tab is skipped.
        for (int i = 0; i < tab_layout.getTabCount(); i++) {
            TabLayout.Tab tab = tab_layout.getTabAt(i);
            if (tab != null) {
                tab.setCustomView(getTabView(i));
            }
        }
        // The selection listener fires only on changes, so the tab that is already selected is
        // styled here directly.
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

        // Shrink the SearchView's query text and drop its default underline plate
        int id = searchinput.getContext().getResources().getIdentifier("android:id/search_src_text", null, null);
        // Both internal lookups are null-checked, so a SearchView without these children is left
        // unchanged.
        TextView textView = searchinput.findViewById(id);
        if (textView != null) {
            textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13);
        }
        int plateId = searchinput.getContext().getResources().getIdentifier("android:id/search_plate", null, null);
        View search_plate = searchinput.findViewById(plateId);
        if (search_plate != null) {
            search_plate.setBackground(null);
        }

        searchinput.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String s) {
                // An empty submit shows a toast and returns without touching any fragment.
                if (TextUtils.isEmpty(s)) {
                    ToastUtils.showToast(wodeyuyue_Activity.this, "请输入搜索内容");
                    return false;
                }
                // Only the fragment behind the selected tab receives the query and reloads.
                wodeyuyue_fragment fragment = flist.get(tab_layout.getSelectedTabPosition());
                fragment.search = s;
                fragment.shuaxin();
                return false;
            }

            @Override
            public boolean onQueryTextChange(String s) {
                // Emptying the box clears search on every fragment and reloads each one. Non-empty
                // edits do nothing until submit.
                if (TextUtils.isEmpty(s)) {
                    for (wodeyuyue_fragment f : flist) {
                        f.search = null;
                        f.shuaxin();
                    }
                }
                return false;
            }
        });
    }

    @Override
    public void showError(Throwable e, int state) {

    }

    /**
     * Inflates tab_item without a parent and sets its text from sr[i], so i must be below
     * sr.length.
     */
    private View getTabView(int i) {
        View v = LayoutInflater.from(this).inflate(R.layout.tab_item, null);
        ((TextView) v.findViewById(R.id.tab_item_textview)).setText(sr[i]);
        return v;
    }

    /**
     * Restyles a tab's custom text. Selected tabs become bold, #190014, 14sp; unselected tabs
     * become normal, #666666, 12sp. Both reset the text from tab.getText(), the title that came
     * from the adapter. Tabs without a custom view are skipped.
     */
    private void updateTabTextView(TabLayout.Tab tab, boolean selected) {
        if (tab.getCustomView() != null) {
            if (selected) {
                TextView text = tab.getCustomView().findViewById(R.id.tab_item_textview);
                text.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                text.setText(tab.getText());
                text.setTextColor(Color.parseColor("#190014"));
                text.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
            } else {
                TextView text = tab.getCustomView().findViewById(R.id.tab_item_textview);
                text.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                text.setText(tab.getText());
                text.setTextColor(Color.parseColor("#666666"));
                text.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
            }
        }
    }


    @Override
    public int getLayoutId() {
        return R.layout.wodeyuyue_layout;
    }

    @Override
    protected int getTitleBar() {
        return R.id.titlebar;
    }

    @Override
    public void initData() {

    }

    @Override
    public void initListener() {

    }

    @Override
    protected void onRightClickListener(View v) {

    }

    @Override
    protected void retryStart() {

    }
}

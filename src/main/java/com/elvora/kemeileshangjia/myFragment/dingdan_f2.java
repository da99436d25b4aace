/*
 * Order screen with a search box, two date pickers and three tabs, each tab a dingdan_list child
 * fragment in a ViewPager. A submitted search goes only to the child on the selected tab. Clearing
 * the search text resets the search on all three children. A chosen start or end date goes to all
 * three. Each change sets a field on the child and then calls its shaixuan, so the field must be
 * set before that call.
 */
package com.elvora.kemeileshangjia.myFragment;

import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;
import android.widget.SearchView;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.blankj.utilcode.util.KeyboardUtils;
import com.google.android.material.tabs.TabLayout;
import com.elvora.kemeileshangjia.R;
import com.elvora.kemeileshangjia.myAdapter.PageAdapter;
import com.elvora.kemeileshangjia.util.RAUtils;
import com.elvora.kemeileshangjia.util.ToastUtils;
import com.elvora.kemeileshangjia.util.Utils;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;

public class dingdan_f2 extends BaseFragment {

    @BindView(R.id.searchinput)
    SearchView searchinput;
    @BindView(R.id.frag_page)
    ViewPager frag_page;
    @BindView(R.id.tab_layout)
    TabLayout tab_layout;
    @BindView(R.id.text1)
    TextView text1;
    @BindView(R.id.text2)
    TextView text2;
    List<dingdan_list> flist;
    /**
     * Tab titles, paired by index with the fragments added to flist in initView.
     */
    String[] sr = {"全部订单", "待消费", "已完成"};

    @Override
    public int getLayoutId() {
        return R.layout.dingdan_f2_layout;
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
        // The SearchView's internal text field and plate are looked up by framework resource name.
        // A lookup that finds nothing yields null, so each use is guarded.
        int textView_id = searchinput.getContext().getResources().getIdentifier("android:id/search_src_text", null, null);
        TextView textView = searchinput.findViewById(textView_id);
        if (textView != null) {
            textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13);
        }
        int search_plate = searchinput.getContext().getResources().getIdentifier("android:id/search_plate", null, null);
        View searchPlate = searchinput.findViewById(search_plate);
        if (searchPlate != null) {
            // Removing the plate background drops the default underline of the search field.
            searchPlate.setBackground(null);
        }
        searchinput.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String str) {
                if (TextUtils.isEmpty(str)) {
                    ToastUtils.showToast(mContext, "请输入搜索内容");
                    return false;
                } else {
                    // The selected tab position indexes flist because the tabs come from the
                    // adapter built over flist in the same order.
                    dingdan_list fragment = flist.get(tab_layout.getSelectedTabPosition());
                    fragment.search = str;
                    fragment.shaixuan();
                }
                // Returning false lets SearchView carry out its default submit handling as well.
                return false;
            }

            @Override
            public boolean onQueryTextChange(String newText) {
                // Only an emptied query triggers filtering; non-empty text is applied when
                // submitted.
                if (TextUtils.isEmpty(newText)) {
                    for (dingdan_list fragm : flist) {
                        fragm.search = null;
                        fragm.shaixuan();
                    }
                }
                return false;
            }
        });
        flist = new ArrayList<>();
        // The constructor arguments are passed to dingdan_list as-is and line up with the titles
        // in sr by index.
        flist.add(new dingdan_list(-1));
        tab_layout.addTab(tab_layout.newTab());
        flist.add(new dingdan_list(2));
        tab_layout.addTab(tab_layout.newTab());
        flist.add(new dingdan_list(4));
        tab_layout.addTab(tab_layout.newTab());
        frag_page.setAdapter(new PageAdapter(getChildFragmentManager(), flist, Arrays.asList(sr)));
        // The tabs come from the ViewPager's adapter and take their titles from sr.
        tab_layout.setupWithViewPager(frag_page, false);
        // A limit of 3 keeps all three children alive, so date and search changes reach the tabs
        // that are off screen.
        frag_page.setOffscreenPageLimit(3);

    }

    @Override
    public void initData() {

    }

    @Override
    public void initListener() {

    }

    @OnClick({R.id.line1, R.id.line2})
    public void clickView(View view) {
        // Clicks are handled only when RAUtils.isNotLegal() returns false.
        if (!RAUtils.isNotLegal()) {
            switch (view.getId()) {
                case R.id.line1:
                    // The keyboard is hidden first so it does not cover the date picker.
                    KeyboardUtils.hideSoftInput(activity);
                    Utils.StartTimePickerOnDay(mContext, "开始日期", new OnTimeSelectListener() {
                        @Override
                        public void onTimeSelect(Date date, View v) {
                            // The date is formatted as year-month-day, and the same string is
                            // shown in the label and set on the children.
                            String format = new SimpleDateFormat("yyyy-MM-dd").format(date);
                            text1.setText(format);
                            // The date filter applies to every tab, unlike search submit, which
                            // targets only the selected one.
                            for (dingdan_list fragm : flist) {
                                fragm.beginTime = format;
                                fragm.shaixuan();
                            }
                        }
                    });
                    break;
                case R.id.line2:
                    KeyboardUtils.hideSoftInput(activity);
                    Utils.StartTimePickerOnDay(mContext, "截止日期", new OnTimeSelectListener() {
                        @Override
                        public void onTimeSelect(Date date, View v) {
                            // Same as the start date, but it sets endTime.
                            String format = new SimpleDateFormat("yyyy-MM-dd").format(date);
                            text2.setText(format);
                            for (dingdan_list fragm : flist) {
                                fragm.endTime = format;
                                fragm.shaixuan();
                            }
                        }
                    });
                    break;
            }
        }
    }

    @Override
    public void lazyLoad() {

    }

    @Override
    public void showError(Throwable e, int errorCode) {

    }
}

/*
 * Builds the merchant's listing-management screen: two tabs over a ViewPager, one page per listing
 * state. The fragment pair and the title are chosen from the cached login user's industry ID.
 * initData stores that user in a field, and the title bar's right button later reads the same
 * field to open the add screen that matches the chosen pair.
 */
package com.elvora.kemeileshangjia.myActivity.shangpin;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.google.android.material.tabs.TabLayout;
import com.hjq.bar.TitleBar;
import com.elvora.kemeileshangjia.R;
import com.elvora.kemeileshangjia.myActivity.BaseActivity;
import com.elvora.kemeileshangjia.myActivity.shangpin.fangchan.add_fangchan_Activity;
import com.elvora.kemeileshangjia.myAdapter.PageAdapter;
import com.elvora.kemeileshangjia.myBean.login_Bean;
import com.elvora.kemeileshangjia.myFragment.shangpin.fangchan.fangchan_shangjia;
import com.elvora.kemeileshangjia.myFragment.shangpin.fangchan.fangchan_xiajia;
import com.elvora.kemeileshangjia.myFragment.shangpin.jiudian_shangjia;
import com.elvora.kemeileshangjia.myFragment.shangpin.jiudian_xiajia;
import com.elvora.kemeileshangjia.myFragment.shangpin.qiche_shangjia;
import com.elvora.kemeileshangjia.myFragment.shangpin.qiche_xiajia;
import com.elvora.kemeileshangjia.myFragment.shangpin.shangpin_shangjia;
import com.elvora.kemeileshangjia.myFragment.shangpin.shangpin_xiajia;
import com.elvora.kemeileshangjia.myFragment.zhuangxiu_shangjia;
import com.elvora.kemeileshangjia.myFragment.zhuangxiu_xiajia;
import com.elvora.kemeileshangjia.util.cacheUtils;

import java.util.ArrayList;
import java.util.List;

public class shangpinguanli_Activity extends BaseActivity {
    @BindView(R.id.titlebar)
    TitleBar titlebar;
    @BindView(R.id.frag_page)
    ViewPager frag_page;
    @BindView(R.id.tab_layout)
    TabLayout tab_layout;
    List<Fragment> flist;
    /**
     * Set in initData and read again in onRightClickListener, so the right-button handler depends
     * on initData having run first.
     */
    login_Bean user;

    /**
     * Starts the screen with no extras; which industry to show comes from the login cache, not
     * from the intent.
     */
    public static void launch(Context context) {
        Intent intent = new Intent(context, shangpinguanli_Activity.class);
        context.startActivity(intent);
    }

    @Override
    public int getLayoutId() {
        return R.layout.shangpinguanli_layout;
    }

    @Override
    protected int getTitleBar() {
        return R.id.titlebar;
    }

    @Override
    public void initView() {
        // Renders the title text in faux bold through its Paint; initData applies the same setting
        // again.
        titlebar.getTitleView().getPaint().setFakeBoldText(true);

    }

    @Override
    public void initData() {
        user = cacheUtils.getLoginUserBean();
        titlebar.getTitleView().getPaint().setFakeBoldText(true);
        flist = new ArrayList<>();
        // Tab labels in page order: the first label goes with the first fragment added below and
        // the second with the second, so every branch must add its pair in the same order.
        List<String> list = new ArrayList<>();
        list.add("已上架");
        list.add("已下架");
        // the merchant's industry decides which kind of listing is managed here
        if ("6831054314346254339".equals(user.getIndustryId())) {
            flist.add(new jiudian_shangjia());
            flist.add(new jiudian_xiajia());
            titlebar.setTitle("酒店管理");
        } else if ("6831054314346254336".equals(user.getIndustryId())) {
            flist.add(new qiche_shangjia());
            flist.add(new qiche_xiajia());
            titlebar.setTitle("汽车管理");
        } else if ("6831054314346254337".equals(user.getIndustryId())) {
            flist.add(new zhuangxiu_shangjia());
            flist.add(new zhuangxiu_xiajia());
            titlebar.setTitle("装饰装修管理");
        } else if ("6831054314346254338".equals(user.getIndustryId())) {
            titlebar.setTitle("房产管理");
            flist.add(new fangchan_shangjia());
            flist.add(new fangchan_xiajia());
        } else {
            flist.add(new shangpin_shangjia());
            flist.add(new shangpin_xiajia());
            titlebar.setTitle("商品管理");
        }


        // These two tabs are not kept: setupWithViewPager clears the tab layout and rebuilds its
        // tabs from the adapter's page titles.
        tab_layout.addTab(tab_layout.newTab());
        tab_layout.addTab(tab_layout.newTab());
        if (flist.size() > 0) {
            frag_page.setAdapter(new PageAdapter(getSupportFragmentManager(), flist, list));
            // Passing false builds the tabs once from the adapter; they are not rebuilt if the
            // adapter later reports a data change.
            tab_layout.setupWithViewPager(frag_page, false);
            // Keeps pages up to two positions from the current one alive, so with two pages
            // neither fragment is destroyed when the user switches tabs.
            frag_page.setOffscreenPageLimit(2);
        } else {
            finish();
        }
    }

    @Override
    public void initListener() {

    }

    @Override
    protected void retryStart() {

    }

    @Override
    public void showError(Throwable e, int errorCode) {

    }

    @Override
    protected void onRightClickListener(View v) {
        // These ID checks mirror the ones in initData and must stay in step with them; an ID
        // matched by neither chain falls to the last branch in both, so the generic list and the
        // generic add screen go together.
        if ("6831054314346254339".equals(user.getIndustryId())) {
            add_jiudian_fangjian_Activity.launch(this);
        } else if ("6831054314346254336".equals(user.getIndustryId())) {
            add_qiche_Activity.launch(this);
        } else if ("6831054314346254337".equals(user.getIndustryId())) {
            add_zhuangxiu_Activity.launch(this);
        } else if ("6831054314346254338".equals(user.getIndustryId())) {
            add_fangchan_Activity.launch(this);
        } else {
            add_shangpin_Activity.launch(this);
        }
    }

}

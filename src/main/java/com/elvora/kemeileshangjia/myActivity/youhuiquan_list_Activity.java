/*
 * Shows coupons ten per page in a RecyclerView inside a SmartRefreshLayout. Each onResume starts a
 * refresh: onRefresh resets to the first page, clears datalist and calls postData, whose response
 * arrives in daRe. Load-more advances the page only while it is below maxpage, which daRe
 * recomputes from the total on every response; showError undoes that advance if the request fails.
 * Tapping an item opens youhuiquan_xg_Activity for it, and the title bar's right action opens
 * youhuiquan_add_Activity.
 */
package com.elvora.kemeileshangjia.myActivity;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.hjq.bar.TitleBar;
import com.galtevia.commonlibrary.utils.DialogUtils;
import com.galtevia.commonlibrary.utils.PageUtils;
import com.galtevia.commonlibrary.utils.SpaceItemDecoration;
import com.galtevia.commonlibrary.view.NormalLvLoadingView;
import com.elvora.kemeileshangjia.R;
import com.elvora.kemeileshangjia.myAdapter.youhuiquanAdapter;
import com.elvora.kemeileshangjia.myBean.BaseListBean;
import com.elvora.kemeileshangjia.myBean.youhuiquanBean;
import com.elvora.kemeileshangjia.util.ToastUtils;
import com.elvora.kemeileshangjia.util.Utils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * 优惠券列表
 */
public class youhuiquan_list_Activity extends BaseActivity implements OnRefreshLoadMoreListener {
    @BindView(R.id.titlebar)
    TitleBar titlebar;
    @BindView(R.id.refresh_lay)
    SmartRefreshLayout mSwiperefreshlayout;
    @BindView(R.id.myrecycle)
    RecyclerView myrecycle;
    @BindView(R.id.no_loading_lay)
    public NormalLvLoadingView mLoadingLay;

    youhuiquanAdapter adapter;
    /**
     * List handed to the adapter; it is changed only in onRefresh and daRe, and each change is
     * followed by notifyDataSetChanged.
     */
    private List<youhuiquanBean> datalist;
    private PageUtils mPageUtils = new PageUtils();
    private int pageSize = 10;
    /**
     * Starts at 1 until daRe replaces it with ceil(total / pageSize).
     */
    private int maxpage = 1;//总页数

    public static void launch(Context context) {
        Intent intent = new Intent(context, youhuiquan_list_Activity.class);
        context.startActivity(intent);
    }

    @Override
    public void initView() {
        titlebar.getTitleView().getPaint().setFakeBoldText(true);
        datalist = new ArrayList<>();
        mSwiperefreshlayout.setOnRefreshListener(this);
        mSwiperefreshlayout.setOnRefreshLoadMoreListener(this);

        myrecycle.addItemDecoration(new SpaceItemDecoration(0, 0));
        myrecycle.setLayoutManager(new LinearLayoutManager(this));
        adapter = new youhuiquanAdapter(datalist);
        myrecycle.setAdapter(adapter);

        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                youhuiquanBean bean = (youhuiquanBean) adapter.getItem(position);
                // getItem can return null for a position outside the data, and then nothing opens.
                if (bean==null)return;
                youhuiquan_xg_Activity.launch(youhuiquan_list_Activity.this,bean);
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on first show and on return from the add or edit screen, so the list reloads from
        // page one each time.
        mSwiperefreshlayout.autoRefresh();
    }

    @Override
    protected void onRightClickListener(View view) {
        youhuiquan_add_Activity.launch(this);
    }

    @Override
    public void showError(Throwable e, int errorCode) {
        handleThrowable(e);
        // A failed load-more rolls back the page advanced in onLoadMore, so the next attempt asks
        // for the same page; both indicators are then stopped whichever request failed.
        if (mSwiperefreshlayout.isLoading()) mPageUtils.previousPage();
        mSwiperefreshlayout.finishLoadMore();
        mSwiperefreshlayout.finishRefresh();
    }

    @Override
    public void showLoading() {
        super.showLoading();
        DialogUtils.getInstance().showLoading(this);
    }

    @Override
    public void dismissLoading() {
        super.dismissLoading();
        DialogUtils.getInstance().hideLoading();
    }

    @Override
    public int getLayoutId() {
        return R.layout.youhuiquan_list_layout;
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
    protected void retryStart() {

    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        // Example: with total 23 and pageSize 10, maxpage is 3, so load-more continues until the
        // current page reaches 3 and then marks no more data.
        if (mPageUtils.getCurrentPageForString() < maxpage) {
            mPageUtils.nextPage();
            postData();
        } else {
            ToastUtils.showToast(this, "没有更多了");
            mSwiperefreshlayout.finishLoadMoreWithNoMoreData();
        }
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // The list is cleared before the request is sent, so the screen stays empty until daRe
        // fills it.
        mPageUtils.setFirstPage();
        datalist.clear();
        adapter.notifyDataSetChanged();
        postData();

    }

    public void postData() {
        // Page number and size go into the request as strings; "daRe" matches the name of the
        // handler below.
        Map mp = Utils.getmp("page", mPageUtils.getCurrentPageForString() + "", "size", pageSize + "");
        mPresenter.urldata(new BaseListBean(), "youhuiquanlist",
                mp, "daRe", false);
    }

    public void daRe(BaseListBean<youhuiquanBean> data) {
        mSwiperefreshlayout.finishLoadMore();
        mSwiperefreshlayout.finishRefresh();
        // Ceiling division: a total of 23 gives 23/10 = 2, plus 1 for the remainder of 3, so 3; a
        // total of 20 gives exactly 2; a total of 0 gives 0.
        maxpage = data.getTotal() / pageSize + (data.getTotal() % pageSize > 0 ? 1 : 0);
        if (data.getData() != null && data.getTotal() > 0) {
            for (youhuiquanBean li : data.getData()) {
                // contains uses the bean's equals, so an item already present, such as one
                // repeated across pages, is not added twice.
                if (!datalist.contains(li)) {
                    datalist.add(li);
                }
            }
        }
        adapter.notifyDataSetChanged();
        // The empty tip follows the adapter's item count after the update: it shows "无数据" when
        // nothing is loaded and is hidden otherwise.
        if (adapter.getItemCount() == 0) {
            mLoadingLay.showLvNullTips(false, true);
            mLoadingLay.setNullTipsString("无数据");
        } else {
            mLoadingLay.showLvNullTips(false, false);
        }
    }
}

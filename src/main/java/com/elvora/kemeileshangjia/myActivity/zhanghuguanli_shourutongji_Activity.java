/*
 * Shows the income-statistics records one page at a time, with pull-to-refresh and load-more.
 * initData starts an automatic refresh, and the refresh listener calls shaixuan to return to the
 * first page and empty the list. postData then sends page and size to the presenter under
 * "shourutongji". The answer arrives in daRe, which appends unseen items, recomputes maxpage and
 * switches the empty-state view. onLoadMore moves on only while the current page is below maxpage,
 * and showError undoes that move after a failed load-more.
 */
package com.elvora.kemeileshangjia.myActivity;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.hjq.bar.TitleBar;
import com.galtevia.commonlibrary.utils.DialogUtils;
import com.galtevia.commonlibrary.utils.PageUtils;
import com.galtevia.commonlibrary.utils.SpaceItemDecoration;
import com.galtevia.commonlibrary.view.NormalLvLoadingView;
import com.elvora.kemeileshangjia.R;
import com.elvora.kemeileshangjia.myAdapter.shourutongji_Adapter;
import com.elvora.kemeileshangjia.myBean.BaseListBean;
import com.elvora.kemeileshangjia.myBean.shourutongjiBean;
import com.elvora.kemeileshangjia.util.ToastUtils;
import com.elvora.kemeileshangjia.util.Utils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class zhanghuguanli_shourutongji_Activity extends BaseActivity implements OnRefreshLoadMoreListener {
    /**
     * Passes no extras, since the request sends only page and size.
     */
    public static void launch(Context context) {
        Intent intent = new Intent(context, zhanghuguanli_shourutongji_Activity.class);
        context.startActivity(intent);
    }

    @BindView(R.id.titlebar)
    TitleBar titlebar;
    @BindView(R.id.myrecycle)
    RecyclerView myrecycle;
    @BindView(R.id.no_loading_lay)
    public NormalLvLoadingView mLoadingLay;
    @BindView(R.id.refresh_lay)
    SmartRefreshLayout mSwiperefreshlayout;


    /**
     * Backed by datalist itself, so list changes show only after notifyDataSetChanged.
     */
    shourutongji_Adapter adapter;
    private List<shourutongjiBean> datalist;
    private PageUtils mPageUtils = new PageUtils();
    private int pageSize = 10;
    /**
     * Stays 1 until the first daRe computes the page count from the server total.
     */
    private int maxpage = 1;

    @Override
    public void initView() {
        titlebar.getTitleView().getPaint().setFakeBoldText(true);

        datalist = new ArrayList<>();
        mSwiperefreshlayout.setOnRefreshListener(this);
        mSwiperefreshlayout.setOnRefreshLoadMoreListener(this);

        myrecycle.addItemDecoration(new SpaceItemDecoration(0, 0));
        myrecycle.setLayoutManager(new LinearLayoutManager(this));
        adapter = new shourutongji_Adapter(datalist);
        myrecycle.setAdapter(adapter);
    }

    @Override
    protected void onRightClickListener(View v) {

    }

    @Override
    public void initData() {
        mSwiperefreshlayout.autoRefresh();
    }

    @Override
    public void initListener() {

    }

    @Override
    protected void retryStart() {

    }

    @Override
    protected int getTitleBar() {
        return R.id.titlebar;
    }

    @Override
    public void showError(Throwable e, int errorType) {
        handleThrowable(e);
        // A failed load-more rolls back the page that onLoadMore advanced, so a retry requests the
        // same page.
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
        return R.layout.zhanghuguanli_shourutongji_layout;
    }


    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        // A total of 25 at pageSize 10 gives maxpage 3, so load-more stops at page 3. A total of 0
        // gives maxpage 0, so load-more ends at once.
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
        shaixuan();
    }

    /**
     * Clears and redraws before requesting, so stale rows vanish and daRe fills an empty list.
     */
    public void shaixuan() {
        mPageUtils.setFirstPage();
        datalist.clear();
        adapter.notifyDataSetChanged();
        postData();
    }

    public void postData() {
        Map<String, String> map = Utils.getmp("page", "" + mPageUtils.getCurrentPageForString(),
                "size", "" + pageSize);

        mPresenter.urldata(new BaseListBean(), "shourutongji", map, "daRe", false);

    }


    // Result callback, looked up by name ("daRe") by the presenter
    public void daRe(BaseListBean<shourutongjiBean> bean) {
        mSwiperefreshlayout.finishLoadMore();
        mSwiperefreshlayout.finishRefresh();
        // page count rounded up
        maxpage = bean.getTotal() / pageSize + (bean.getTotal() % pageSize > 0 ? 1 : 0);
        // Nothing is appended when the data is null or the total is not positive, yet the
        // empty-state check below still runs.
        if (bean.getData() != null && bean.getTotal() > 0) {
            for (shourutongjiBean item : bean.getData()) {
                // Skips records already listed, going by the bean's equals, so overlapping pages
                // add no duplicates.
                if (!datalist.contains(item)) {
                    datalist.add(item);
                }
            }
        }
        adapter.notifyDataSetChanged();
        // An empty adapter shows the "no data" tip, and any rows hide it.
        if (adapter.getItemCount() == 0) {
            mLoadingLay.showLvNullTips(false, true);
            mLoadingLay.setNullTipsString("无数据");
        } else {
            mLoadingLay.showLvNullTips(false, false);
        }
    }
}

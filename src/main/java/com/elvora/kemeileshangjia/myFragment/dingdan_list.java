/*
 * A fragment that lists orders, one page at a time, with pull-to-refresh and load-more, filtered
 * by status, search text and a time range. Each onResume calls autoRefresh, which ends in
 * onRefresh and shaixuan; shaixuan resets to the first page, empties the list and calls postData.
 * postData builds the query map and passes it to the presenter together with the method name daRe.
 * daRe works out the page count from the total, appends new items and toggles the empty-state
 * view. onLoadMore then advances mPageUtils until maxpage is reached, so the page counter,
 * datalist and maxpage are state shared by all these steps.
 */
package com.elvora.kemeileshangjia.myFragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.galtevia.commonlibrary.utils.DialogUtils;
import com.galtevia.commonlibrary.utils.PageUtils;
import com.galtevia.commonlibrary.utils.SpaceItemDecoration;
import com.galtevia.commonlibrary.view.NormalLvLoadingView;
import com.elvora.kemeileshangjia.R;
import com.elvora.kemeileshangjia.myActivity.dingdan_xiangxi_Activity;
import com.elvora.kemeileshangjia.myAdapter.dingdan_list_adapter;
import com.elvora.kemeileshangjia.myBean.BaseListBean;
import com.elvora.kemeileshangjia.myBean.dingdanBean;
import com.elvora.kemeileshangjia.presenter.myPresenter;
import com.elvora.kemeileshangjia.util.ToastUtils;
import com.elvora.kemeileshangjia.util.Utils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class dingdan_list extends BaseFragment implements OnRefreshLoadMoreListener{
    @Override
    public void lazyLoad() {

    }

    @BindView(R.id.no_loading_lay)
    public NormalLvLoadingView mLoadingLay;
    @BindView(R.id.refresh_lay)
    SmartRefreshLayout mSwiperefreshlayout;
    @BindView(R.id.myrecycle)
    RecyclerView myrecycle;
    /**
     * Tracks the current page; it is reset in shaixuan, advanced in onLoadMore and stepped back in
     * showError.
     */
    private PageUtils mPageUtils = new PageUtils();
    private int pageSize = 10;
    /**
     * The page count derived from the last response's total; it starts at 1 so the first page is
     * allowed before any response arrives.
     */
    private int maxpage = 1;
    dingdan_list_adapter adapter;
    private List<dingdanBean> datalist;
    int status;
    public String search;//搜索内容
    public String beginTime;//开始时间
    public String endTime;//截至时间

    public dingdan_list() {
    }

    /**
     * Stores the status in the arguments as well as the field, so that a copy recreated through
     * the no-arg constructor can read it back in initView.
     */
    public dingdan_list(int staus) {
        this.status = staus;
        Bundle bundle = new Bundle();
        bundle.putInt("status", staus);
        setArguments(bundle);
    }

    @Override
    public void initView() {
        // Overwrites the field from the arguments, because a recreated fragment only has the
        // bundle.
        status = getArguments().getInt("status");
        datalist = new ArrayList<>();
        mSwiperefreshlayout.setOnRefreshListener(this);
        mSwiperefreshlayout.setOnRefreshLoadMoreListener(this);
        myrecycle.addItemDecoration(new SpaceItemDecoration(0, 0));
        myrecycle.setLayoutManager(new LinearLayoutManager(mContext));
        adapter = new dingdan_list_adapter(datalist);
        myrecycle.setAdapter(adapter);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                dingdanBean bean = (dingdanBean) adapter.getItem(position);
                dingdan_xiangxi_Activity.launch(mContext,bean);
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
    protected void onRightClickListener(View v) {

    }

    @Override
    public int getLayoutId() {
        return R.layout.dingdan_list_layout;

    }

    @Override
    protected int getTitleBar() {
        return 0;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Triggers the refresh listener, so the list is reloaded from the first page each time the
        // fragment becomes visible.
        mSwiperefreshlayout.autoRefresh();
    }

    @Override
    public void showError(Throwable e, int errorCode) {
        handleThrowable(e);
        // A failed load-more moves the page back, so the next load-more requests the same page
        // again.
        if (mSwiperefreshlayout.isLoading()) mPageUtils.previousPage();
        mSwiperefreshlayout.finishLoadMore();
        mSwiperefreshlayout.finishRefresh();
    }

    @Override
    public void showLoading() {
        super.showLoading();
        DialogUtils.getInstance().showLoading(mContext);
    }

    @Override
    public void dismissLoading() {
        super.dismissLoading();
        DialogUtils.getInstance().hideLoading();
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        // Only asks for another page while the current page is below maxpage; otherwise it ends
        // load-more in the no-more-data state.
        if (mPageUtils.getCurrentPageForString() < maxpage) {
            mPageUtils.nextPage();
            postData();
        } else {
            ToastUtils.showToast(mContext, "没有更多了");
            mSwiperefreshlayout.finishLoadMoreWithNoMoreData();
        }
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        shaixuan();
    }

    /**
     * 刷新执行查询
     */
    public void shaixuan() {
        mPageUtils.setFirstPage();
        // Clears the list before the request so that a refresh replaces the rows instead of
        // appending to them.
        datalist.clear();
        adapter.notifyDataSetChanged();
        postData();
    }

    public void postData() {
        Map<String, String> mp = Utils.getmp("page", "" + mPageUtils.getCurrentPageForString(), "size", "" + pageSize);
        // A negative status sends no status filter and so requests orders of every status.
        if (status >= 0) {
            mp.put("status", "" + status);
        }
        if (!TextUtils.isEmpty(search)) {
            mp.put("search", search);
        }
        if (!TextUtils.isEmpty(beginTime)) {
            mp.put("beginTime", beginTime);
        }
        if (!TextUtils.isEmpty(endTime)) {
            mp.put("endTime", endTime);
        }
        ((myPresenter) mPresenter).urldata(new BaseListBean<dingdanBean>(), "dingdanlist", mp, "daRe", false);
    }

    public void daRe(BaseListBean<dingdanBean> bean) {
        mSwiperefreshlayout.finishLoadMore();
        mSwiperefreshlayout.finishRefresh();
        // Rounds total / pageSize up: a total of 25 with a page size of 10 gives 2 + 1 = 3 pages,
        // 20 gives 2, and 0 gives 0.
        maxpage = bean.getTotal() / pageSize + (bean.getTotal() % pageSize > 0 ? 1 : 0);
        if (bean.getData() != null && bean.getTotal() > 0) {
            for (dingdanBean dat : bean.getData()) {
                // Skips items equal to one already listed, so pages that overlap do not show the
                // same order twice.
                if (!datalist.contains(dat))
                    datalist.add(dat);
            }
        }
        adapter.notifyDataSetChanged();
        // With no rows it shows the empty tip with the "no data" text, and otherwise it hides the
        // tip.
        if (adapter.getItemCount() == 0) {
            mLoadingLay.showLvNullTips(false, true);
            mLoadingLay.setNullTipsString("无数据");
        } else {
            mLoadingLay.showLvNullTips(false, false);
        }
    }


}

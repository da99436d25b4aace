/*
 * Shows a paged, pull-to-refresh list of evaluation items for the logged-in user's store. initData
 * starts an automatic refresh. onRefresh resets the page counter and clears the list, then
 * postData sends a request whose result is handled in daRe, which appends new items, recomputes
 * the last page and switches the empty-state view. onLoadMore moves to the next page only while
 * the current page is below maxpage, and showError steps the page back after a failed load-more,
 * so mPageUtils, datalist and maxpage stay in step across these callbacks.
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
import com.elvora.kemeileshangjia.myAdapter.pingjia_mendian_adapter;
import com.elvora.kemeileshangjia.myBean.BaseListBean;
import com.elvora.kemeileshangjia.myBean.pingjiaBean;
import com.elvora.kemeileshangjia.util.ToastUtils;
import com.elvora.kemeileshangjia.util.Utils;
import com.elvora.kemeileshangjia.util.cacheUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class pingjia_list_Activity extends BaseActivity implements OnRefreshLoadMoreListener {

    public static void launch(Context context) {
        Intent intent = new Intent(context, pingjia_list_Activity.class);
        context.startActivity(intent);
    }
    @BindView(R.id.titlebar)
    TitleBar titlebar;
    @Override
    public int getLayoutId() {
        return R.layout.pingjia_list_layout;
    }
    @Override
    public void initView() {
        titlebar.getTitleView().getPaint().setFakeBoldText(true);

        // The list must exist before the adapter is built below, because the adapter is handed
        // this same reference and every later change is made to it.
        datalist = new ArrayList<>();
        mSwiperefreshlayout.setOnRefreshListener(this);
        mSwiperefreshlayout.setOnRefreshLoadMoreListener(this);

        myrecycle.addItemDecoration(new SpaceItemDecoration(0, 0));
        myrecycle.setLayoutManager(new LinearLayoutManager(this));
        adapter = new pingjia_mendian_adapter(this, datalist);
        myrecycle.setAdapter(adapter);

    }
    @Override
    public void initListener() {

    }
    @Override
    public void initData() {
        // Triggers onRefresh through the refresh layout, so the first page loads the same way as a
        // manual pull.
        mSwiperefreshlayout.autoRefresh();
    }
    @Override
    protected void onRightClickListener(View view) {
    }
    @Override
    protected int getTitleBar() {
        return R.id.titlebar;
    }
    @Override
    protected void retryStart() {
    }
    @Override
    public void showError(Throwable e, int errorCode) {
        handleThrowable(e);
        // onLoadMore has already advanced the page before a load-more fails, so the page is
        // stepped back and the next attempt asks for the same page again.
        if (mSwiperefreshlayout.isLoading()) mPageUtils.previousPage();
        mSwiperefreshlayout.finishLoadMore();
        mSwiperefreshlayout.finishRefresh();
    }
    @Override
    public void showLoading() {
        super.showLoading();
        DialogUtils.getInstance().showLoading(pingjia_list_Activity.this);
    }
    @Override
    public void dismissLoading() {
        super.dismissLoading();
        DialogUtils.getInstance().hideLoading();
    }


















    @BindView(R.id.refresh_lay)
    SmartRefreshLayout mSwiperefreshlayout;
    @BindView(R.id.myrecycle)
    RecyclerView myrecycle;
    @BindView(R.id.no_loading_lay)
    public NormalLvLoadingView mLoadingLay;
    private List<pingjiaBean> datalist;
    pingjia_mendian_adapter adapter;
    private PageUtils mPageUtils = new PageUtils();
    private int pageSize = 10, maxpage = 1;

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        // Loads the next page only while the current page number is below maxpage; otherwise the
        // footer is marked as having no more data.
        if (mPageUtils.getCurrentPageForString() < maxpage) {
            mPageUtils.nextPage();
            postData();
        } else {
            ToastUtils.showToast(pingjia_list_Activity.this, "没有更多了");
            mSwiperefreshlayout.finishLoadMoreWithNoMoreData();
        }

    }
    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        mPageUtils.setFirstPage();
        // Old rows are cleared and the adapter is told before the request goes out, so stale items
        // never mix with the first page.
        datalist.clear();
        adapter.notifyDataSetChanged();
        postData();
    }
    /**
     * 请求当前页的评价列表
     */
    public void postData() {
        Map<String, String> mp = Utils.getmp("page", "" + mPageUtils.getCurrentPageForString(),
                "size", "" + pageSize,
                "storeId", cacheUtils.getLoginUserBean().getStoreId()
        );
        mPresenter.urldata(new BaseListBean<pingjiaBean>(), "pingjialist", mp, "daRe", false);

    }
    public void daRe(BaseListBean<pingjiaBean> bean) {
        mSwiperefreshlayout.finishLoadMore();
        mSwiperefreshlayout.finishRefresh();
        // Rounds total over pageSize up: a total of 23 gives 2 + 1 = 3 pages, 20 gives exactly 2,
        // and 0 gives 0.
        maxpage = bean.getTotal() / pageSize + (bean.getTotal() % pageSize > 0 ? 1 : 0);
        if (bean.getData() != null && bean.getTotal() > 0) {
            for (pingjiaBean item : bean.getData()) {
                // Skips items already in the list, as judged by pingjiaBean's equality, so pages
                // that overlap do not repeat rows.
                if (!datalist.contains(item)) datalist.add(item);
            }
        }
        adapter.notifyDataSetChanged();
        // When the list is empty the empty-state tip is shown; otherwise it is hidden.
        if (adapter.getItemCount() == 0) {
            mLoadingLay.showLvNullTips(false, true);
            mLoadingLay.setNullTipsString("无数据");
        } else {
            mLoadingLay.showLvNullTips(false, false);
        }
    }


}

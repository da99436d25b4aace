/*
 * Shows a paged list of guanggaocheBean items with pull-to-refresh and load-more. Every onResume
 * starts an automatic refresh. onRefresh goes back to the first page, empties the list and calls
 * postData, which asks for one page of pageSize items. daRe handles the answer: it stops both
 * indicators, works out maxpage from the total, appends the items not already in the list, and
 * shows an empty tip when nothing is left. onLoadMore moves to the next page only while the
 * current page is below maxpage. showError undoes that page step when a load-more fails.
 */
package com.elvora.kemeileshangjia.myActivity;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.hjq.bar.TitleBar;
import com.galtevia.commonlibrary.utils.DialogUtils;
import com.galtevia.commonlibrary.utils.PageUtils;
import com.galtevia.commonlibrary.utils.SpaceItemDecoration;
import com.galtevia.commonlibrary.view.NormalLvLoadingView;
import com.elvora.kemeileshangjia.R;
import com.elvora.kemeileshangjia.myAdapter.guangaoche_adapter;
import com.elvora.kemeileshangjia.myBean.BaseListBean;
import com.elvora.kemeileshangjia.myBean.guanggaocheBean;
import com.elvora.kemeileshangjia.util.RAUtils;
import com.elvora.kemeileshangjia.util.ToastUtils;
import com.elvora.kemeileshangjia.util.Utils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class guanggaocheActivity extends BaseActivity implements OnRefreshLoadMoreListener {
    @BindView(R.id.titlebar)
    TitleBar titlebar;
    @BindView(R.id.no_loading_lay)
    public NormalLvLoadingView mLoadingLay;
    @BindView(R.id.myrecycle)
    RecyclerView myrecycle;
    @BindView(R.id.refresh_lay)
    SmartRefreshLayout mSwiperefreshlayout;
    /**
     * Holds the current page number, which postData sends and onLoadMore and showError move
     * forward and back.
     */
    private PageUtils mPageUtils = new PageUtils();
    private int pageSize = 10;
    /**
     * This stays 1 until the first response arrives, so a load-more before then hits the
     * no-more-data branch.
     */
    private int maxpage = 1;
    private List<guanggaocheBean> datalist;
    guangaoche_adapter adapter;

    public static void launch(Context context) {
        context.startActivity(new Intent(context, guanggaocheActivity.class));
    }

    @OnClick({R.id.sousuo_line})
    public void clickView(View v) {
        // The click is dropped whenever RAUtils.isNotLegal() returns true.
        if (RAUtils.isNotLegal()) return;

        switch (v.getId()) {
            case R.id.sousuo_line:
                guanggaoche_sousuo_Activity.launch(this);
                break;
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.guanggaoche_layout;
    }

    @Override
    protected int getTitleBar() {
        return R.id.titlebar;
    }

    @Override
    protected void onRightClickListener(View v) {

    }

    @Override
    public void initView() {
        titlebar.getTitleView().getPaint().setFakeBoldText(true);
        datalist = new ArrayList<>();
        mSwiperefreshlayout.setOnRefreshListener(this);
        // The activity handles both refresh and load-more from this one layout.
        mSwiperefreshlayout.setOnRefreshLoadMoreListener(this);
        myrecycle.addItemDecoration(new SpaceItemDecoration(0, 0));
        myrecycle.setLayoutManager(new LinearLayoutManager(this));
        adapter = new guangaoche_adapter(datalist);
        myrecycle.setAdapter(adapter);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                guanggaocheBean bean = (guanggaocheBean) adapter.getItem(position);
                guanggaochezhanshiActivity.launch(guanggaocheActivity.this, bean);

            }
        });
    }

    @Override
    public void initData() {

    }

    @Override
    protected void onResume() {
        super.onResume();
        // Coming back from the search or detail screens reloads the list from the first page.
        mSwiperefreshlayout.autoRefresh();
    }

    @Override
    public void initListener() {

    }

    @Override
    protected void retryStart() {

    }

    @Override
    public void showError(Throwable e, int errorType) {
        handleThrowable(e);
        // If the layout is in load-more, onLoadMore had already moved to the next page. Stepping
        // back means the next load-more asks for the same page again. Both finish calls follow, so
        // no indicator stays spinning.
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
    public void onLoadMore(RefreshLayout refreshLayout) {
        // With a total of 25 and a pageSize of 10, maxpage is 3. Pages 2 and 3 can still load, and
        // after that the toast says there is no more.
        if (mPageUtils.getCurrentPageForString() < maxpage) {
            mPageUtils.nextPage();
            postData();
        } else {
            ToastUtils.showToast(guanggaocheActivity.this, "没有更多了");
            mSwiperefreshlayout.finishLoadMoreWithNoMoreData();
        }
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        mPageUtils.setFirstPage();
        // The list is cleared before the request, so the first page never mixes with rows from
        // earlier pages.
        datalist.clear();
        adapter.notifyDataSetChanged();
        postData();
    }

    public void postData() {
        // The page and size values are sent as strings in the request map.
        Map<String, String> map = Utils.getmp("page", mPageUtils.getCurrentPageForString() + "", "size", pageSize + "");
        // The result goes to daRe, which matches the method name given as the last argument.
        mPresenter.urldata(new BaseListBean(), "guanggaocheList", map, "daRe", false);
    }

    public void daRe(BaseListBean<guanggaocheBean> data) {
        mSwiperefreshlayout.finishLoadMore();
        mSwiperefreshlayout.finishRefresh();
        // This is a ceiling division. A total of 25 gives 25/10 = 2, plus 1 for the remainder of
        // 5, so 3. A total of 20 gives 2, and a total of 0 gives 0.
        maxpage = data.getTotal() / pageSize + ((data.getTotal() % pageSize) > 0 ? 1 : 0);
        if (data.getData() != null && data.getTotal() > 0) {
            for (guanggaocheBean bean : data.getData()) {
                // Items that equal one already in the list are skipped, as judged by
                // guanggaocheBean's equals.
                if (!datalist.contains(bean)) {
                    datalist.add(bean);
                }
            }
        }
        adapter.notifyDataSetChanged();
        // The empty tip "无数据" shows only when the adapter holds no rows after this response.
        // Otherwise the tip is hidden.
        if (adapter.getItemCount() == 0) {
            mLoadingLay.showLvNullTips(false, true);
            mLoadingLay.setNullTipsString("无数据");
        } else {
            mLoadingLay.showLvNullTips(false, false);
        }
    }
}

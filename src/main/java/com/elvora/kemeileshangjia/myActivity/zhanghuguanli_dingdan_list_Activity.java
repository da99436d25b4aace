/*
 * Shows one page at a time of orders filtered by the status passed in at launch, with
 * pull-to-refresh and load-more. initData starts an automatic refresh. Its listener calls
 * shaixuan, which returns to the first page and empties the list, and then postData sends page,
 * size and status to the presenter under "dingdanlist". The presenter's answer arrives in daRe,
 * which appends unseen items, recomputes maxpage and switches the empty-state view. onLoadMore
 * moves to the next page only while the current page is below maxpage, and showError undoes that
 * move when a load-more fails.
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
import com.elvora.kemeileshangjia.myAdapter.dingdan_list_adapter;
import com.elvora.kemeileshangjia.myBean.BaseListBean;
import com.elvora.kemeileshangjia.myBean.dingdanBean;
import com.elvora.kemeileshangjia.util.ToastUtils;
import com.elvora.kemeileshangjia.util.Utils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class zhanghuguanli_dingdan_list_Activity extends BaseActivity implements OnRefreshLoadMoreListener {
    @BindView(R.id.titlebar)
    TitleBar titlebar;
    @BindView(R.id.myrecycle)
    RecyclerView myrecycle;
    @BindView(R.id.no_loading_lay)
    public NormalLvLoadingView mLoadingLay;
    @BindView(R.id.refresh_lay)
    SmartRefreshLayout mSwiperefreshlayout;


    /**
     * The adapter is built over datalist itself, so every in-place change to the list must be
     * followed by notifyDataSetChanged to reach the screen.
     */
    dingdan_list_adapter adapter;
    private List<dingdanBean> datalist;
    private PageUtils mPageUtils = new PageUtils();
    private int pageSize = 10;
    /**
     * Holds 1 until the first daRe replaces it with the page count computed from the server total.
     */
    private int maxpage = 1;

    /**
     * The type travels as the "status" extra, and initView closes the screen if it is negative.
     */
    public static void launch(Context context, int type) {
        Intent intent = new Intent(context, zhanghuguanli_dingdan_list_Activity.class);
        intent.putExtra("status",type);
        context.startActivity(intent);
    }

    int status;

    @Override
    public void initView() {
        // A missing extra reads as -1, so the activity finishes before any listener or adapter is
        // set up.
        status = getIntent().getIntExtra("status", -1);
        if (status < 0) {
            finish();
            return;
        }
        titlebar.getTitleView().getPaint().setFakeBoldText(true);
        // Status 2 selects the title for orders not yet written off, and every other non-negative
        // status gets the written-off title.
        if (status == 2){
            titlebar.setTitle("未核销订单");
        }else {
            titlebar.setTitle("已核销订单");
        }
        datalist = new ArrayList<>();
        mSwiperefreshlayout.setOnRefreshListener(this);
        mSwiperefreshlayout.setOnRefreshLoadMoreListener(this);

        myrecycle.addItemDecoration(new SpaceItemDecoration(0, 0));
        myrecycle.setLayoutManager(new LinearLayoutManager(this));
        adapter = new dingdan_list_adapter(datalist);
        myrecycle.setAdapter(adapter);

        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                dingdanBean item = (dingdanBean) adapter.getItem(position);
                // Opens the detail screen with the bean of the tapped row.
                dingdan_xiangxi_Activity.launch(zhanghuguanli_dingdan_list_Activity.this,item);
            }
        });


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
    protected void onRightClickListener(View v) {

    }

    @Override
    protected int getTitleBar() {
        return R.id.titlebar;
    }

    @Override
    public void showError(Throwable e, int errorType) {
        handleThrowable(e);
        // onLoadMore advances the page before requesting it, so a failed load-more steps back, and
        // the next attempt asks for the same page again.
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
        return R.layout.hexiao_dingdan_list_layout;
    }


    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        // With a total of 25 and pageSize 10, daRe sets maxpage to 2 + 1 = 3, so load-more stops
        // once the current page reaches 3. A total of 0 gives maxpage 0, so the first load-more
        // reports no more data.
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
     * The list is cleared and redrawn before the request, so the old rows vanish at once and daRe
     * appends to an empty list.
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

        // Sends the launch status as the server-side filter.
        if (status >= 0) {
            map.put("status", "" + status);
        }
        mPresenter.urldata(new BaseListBean(), "dingdanlist", map, "daRe", false);

    }


    // Result callback, looked up by name ("daRe") by the presenter
    public void daRe(BaseListBean<dingdanBean> bean) {
        mSwiperefreshlayout.finishLoadMore();
        mSwiperefreshlayout.finishRefresh();
        // page count rounded up
        maxpage = bean.getTotal() / pageSize + (bean.getTotal() % pageSize > 0 ? 1 : 0);
        // A null data list or a non-positive total adds nothing, but the adapter is still
        // refreshed below.
        if (bean.getData() != null && bean.getTotal() > 0) {
            for (dingdanBean item : bean.getData()) {
                // Rows already present, judged by the bean's equals, are skipped, so overlapping
                // pages don't show duplicates.
                if (!datalist.contains(item)) {
                    datalist.add(item);
                }
            }
        }
        adapter.notifyDataSetChanged();
        // With no rows, the loading view shows its empty tip with the "no data" text, and
        // otherwise the tip is hidden.
        if (adapter.getItemCount() == 0) {
            mLoadingLay.showLvNullTips(false, true);
            mLoadingLay.setNullTipsString("无数据");
        } else {
            mLoadingLay.showLvNullTips(false, false);
        }
    }

}

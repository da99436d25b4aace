/*
 * Shows a paged, pull-to-refresh list of yinliucanyu records, optionally filtered by the status
 * kept in the fragment's arguments. The first automatic load and each pull-down reset to the first
 * page, clear the list and call postData, and a load-more moves forward only while the page is
 * below maxpage. The result arrives in daRe, which ends both animations, recomputes maxpage,
 * appends new beans and shows or hides the empty tips. showError steps a failed load-more back one
 * page.
 */
package com.elvora.kemeileshangjia.myFragment;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.galtevia.commonlibrary.utils.DialogUtils;
import com.galtevia.commonlibrary.utils.PageUtils;
import com.galtevia.commonlibrary.utils.SpaceItemDecoration;
import com.galtevia.commonlibrary.view.NormalLvLoadingView;
import com.elvora.kemeileshangjia.R;
import com.elvora.kemeileshangjia.myAdapter.yinliucanyu_Adapter;
import com.elvora.kemeileshangjia.myBean.BaseListBean;
import com.elvora.kemeileshangjia.myBean.yinliucanyuBean;
import com.elvora.kemeileshangjia.presenter.myPresenter;
import com.elvora.kemeileshangjia.util.ToastUtils;
import com.elvora.kemeileshangjia.util.Utils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class yinliucanyu_fragment extends BaseFragment implements OnRefreshLoadMoreListener {

    @BindView(R.id.refresh_lay)
    SmartRefreshLayout mSwiperefreshlayout;
    @BindView(R.id.myrecycle)
    RecyclerView myrecycle;
    @BindView(R.id.no_loading_lay)
    public NormalLvLoadingView mLoadingLay;
    yinliucanyu_Adapter adapter;
    private List<yinliucanyuBean> datalist;
    private PageUtils mPageUtils = new PageUtils();
    private int pageSize = 10;
    private int maxpage = 1;

    public yinliucanyu_fragment() {
    }

    /**
     * Stores status in the arguments, which initView reads back, so the value survives recreation
     * through the empty constructor.
     */
    public yinliucanyu_fragment(int status) {
        this.status = status;
        Bundle bundle = new Bundle();
        bundle.putInt("status", status);
        setArguments(bundle);
    }

    @Override
    public void initView() {
        // Arguments are required, as set by the one-argument constructor, and the status field
        // declared at the end of the class is overwritten here.
        status = getArguments().getInt("status");
        datalist = new ArrayList<>();
        mSwiperefreshlayout.setOnRefreshListener(this);
        mSwiperefreshlayout.setOnRefreshLoadMoreListener(this);
        myrecycle.addItemDecoration(new SpaceItemDecoration(Utils.dp2px(mContext, 10), Utils.dp2px(mContext, 10)));
        myrecycle.setLayoutManager(new LinearLayoutManager(mContext));
        adapter = new yinliucanyu_Adapter(datalist);
        myrecycle.setAdapter(adapter);


    }

    @Override
    public void initListener() {

    }

    @Override
    public void initData() {
        // Triggers onRefresh through the listener set in initView, which sends the first request.
        mSwiperefreshlayout.autoRefresh();
    }

    @Override
    protected int getTitleBar() {
        return 0;
    }

    @Override
    protected void onRightClickListener(View v) {

    }

    @Override
    public void lazyLoad() {

    }

    @Override
    public void showError(Throwable e, int errorCode) {
        handleThrowable(e);
        // isLoading is true only during a load-more, the one case where onLoadMore has already
        // moved the page forward, so that step is undone to allow a retry.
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
    public int getLayoutId() {
        return R.layout.yinliucanyu_fragment_layout;
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        // Once the page reaches maxpage, the no-more toast shows and the layout is told there is
        // no more data.
        if (mPageUtils.getCurrentPageForString() < maxpage) {
            mPageUtils.nextPage();
            postData();
        } else {
            ToastUtils.showToast(mContext, "没有更多了");
            mSwiperefreshlayout.finishLoadMoreWithNoMoreData();
        }
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        // Clearing and notifying before the request empties the list at once; if the request then
        // fails, the list stays empty until the next refresh.
        mPageUtils.setFirstPage();
        datalist.clear();
        adapter.notifyDataSetChanged();
        postData();
    }

    /**
     * The "daRe" argument names the method below that receives the parsed BaseListBean.
     */
    public void postData() {
        Map<String, String> mp = Utils.getmp("page", mPageUtils.getCurrentPageForString()+"",
                "size", pageSize+"");
        // A negative status sends no status parameter, so the request is unfiltered; 0 and above
        // are sent as given.
        if (status>=0) {
            mp.put("status", status+"");
        }
        ((myPresenter) mPresenter).urldata(new BaseListBean<yinliucanyuBean>(), "woderengou", mp, "daRe", false);

    }

    public void daRe(BaseListBean<yinliucanyuBean> t) {
        mSwiperefreshlayout.finishLoadMore();
        mSwiperefreshlayout.finishRefresh();
        // Ceiling division: a total of 21 with pageSize 10 gives 2 + 1 = 3 pages, and a total of
        // 10 gives exactly 1.
        maxpage = t.getTotal() / pageSize + (t.getTotal() % pageSize > 0 ? 1 : 0);
        if (t.getData() != null && t.getTotal() > 0) {
            for (yinliucanyuBean bean : t.getData()) {
                // Beans that are equal to one already listed are skipped, so a row repeated across
                // pages appears once.
                if (!datalist.contains(bean)) {
                    datalist.add(bean);
                }
            }
        }
        adapter.notifyDataSetChanged();
        if (adapter.getItemCount() == 0) {
            mLoadingLay.showLvNullTips(false, true);
            mLoadingLay.setNullTipsString("无数据");
        } else {
            mLoadingLay.showLvNullTips(false, false);
        }

    }

    int status;

}

/*
 * Shows a pull-to-refresh, paged list of vouchers, optionally filtered by a status passed in at
 * construction. The status goes into the fragment arguments and initView reads it back. initData
 * calls autoRefresh, whose onRefresh resets to page one, clears the list and calls postData.
 * postData sends page, size, status and storeId through the presenter, and daRe receives the
 * result. daRe recomputes the page count, appends entries not already present and switches the
 * empty-state view. onLoadMore advances the page only while pages remain, and showError steps the
 * page back after a failed load-more.
 */
package com.elvora.kemeileshangjia.myFragment;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.galtevia.commonlibrary.utils.DialogUtils;
import com.galtevia.commonlibrary.utils.PageUtils;
import com.galtevia.commonlibrary.utils.SpaceItemDecoration;
import com.galtevia.commonlibrary.view.NormalLvLoadingView;
import com.elvora.kemeileshangjia.R;
import com.elvora.kemeileshangjia.myAdapter.wd_daijinquan_adapter;
import com.elvora.kemeileshangjia.myBean.BaseListBean;
import com.elvora.kemeileshangjia.myBean.daijinquanBean;
import com.elvora.kemeileshangjia.myBean.login_Bean;
import com.elvora.kemeileshangjia.presenter.myPresenter;
import com.elvora.kemeileshangjia.util.ToastUtils;
import com.elvora.kemeileshangjia.util.Utils;
import com.elvora.kemeileshangjia.util.cacheUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

//待使用优惠券 已使用 过期
public class daijinquan_fragment extends BaseFragment implements OnRefreshLoadMoreListener {

    /**
     * These three views are assigned by daijinquan_fragment_ViewBinding and set back to null when
     * it unbinds.
     */
    @BindView(R.id.refresh_lay)
    SmartRefreshLayout mSwiperefreshlayout;
    @BindView(R.id.myrecycle)
    RecyclerView myrecycle;
    @BindView(R.id.no_loading_lay)
    public NormalLvLoadingView mLoadingLay;
    /**
     * The adapter holds this same list instance, so the list is changed in place and then followed
     * by notifyDataSetChanged rather than being replaced.
     */
    private List<daijinquanBean> datalist;
    wd_daijinquan_adapter adapter;
    private PageUtils mPageUtils = new PageUtils();
    private int pageSize = 10;
    /**
     * Overwritten by daRe after each response and read by onLoadMore to decide whether another
     * page exists.
     */
    private int maxpage = 1;

    /**
     * A negative value sends no status parameter, so the request is not filtered by status.
     */
    int status;

    public daijinquan_fragment() {
    }

    /**
     * Storing status in the arguments Bundle lets it survive when Android recreates the fragment
     * through the no-argument constructor.
     */
    public daijinquan_fragment(int status) {
        this.status = status;
        Bundle bundle = new Bundle();
        bundle.putInt("status", status);
        setArguments(bundle);
    }

    @Override
    public int getLayoutId() {
        return R.layout.wodedaijinquan_list_layout;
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
        // Reading from the arguments rather than the field restores the status after recreation.
        status = getArguments().getInt("status");
        datalist = new ArrayList<>();
        // setOnRefreshLoadMoreListener registers this fragment for both refresh and load-more,
        // which covers the line before it as well.
        mSwiperefreshlayout.setOnRefreshListener(this);
        mSwiperefreshlayout.setOnRefreshLoadMoreListener(this);

        SpaceItemDecoration spaceItemDecoration = new SpaceItemDecoration(Utils.dp2px(mContext, 10), Utils.dp2px(mContext, 10));
        myrecycle.addItemDecoration(spaceItemDecoration);
        myrecycle.setLayoutManager(new LinearLayoutManager(mContext));
        // The adapter is kept in a field so the refresh and response handlers can notify it.
        myrecycle.setAdapter(adapter = new wd_daijinquan_adapter(datalist));
    }

    @Override
    public void initData() {
        // autoRefresh triggers onRefresh, so the first page loads through the same path a user
        // pull uses.
        mSwiperefreshlayout.autoRefresh();
    }

    @Override
    public void showError(Throwable e, int errorCode) {
        handleThrowable(e);
        // During a load-more the page was already advanced; stepping it back makes the next pull
        // request the same page again.
        if (mSwiperefreshlayout.isLoading()) mPageUtils.previousPage();
        // Both indicators are finished because the failure may belong to either kind of request.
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
    public void initListener() {

    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {//上拉加载更多
        // For example, with total 25 and size 10, maxpage is 3. Pages 2 and 3 load, and a pull on
        // page 3 shows the no-more message.
        if (mPageUtils.getCurrentPageForString() < maxpage) {
            mPageUtils.nextPage();
            postData();
        } else {
            ToastUtils.showToast(mContext, "没有更多了");
            mSwiperefreshlayout.finishLoadMoreWithNoMoreData();
        }
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {//刷新
        // Resetting the page and clearing the list before the request means the refreshed list
        // contains only the new results.
        mPageUtils.setFirstPage();
        datalist.clear();
        adapter.notifyDataSetChanged();
        postData();
    }

    @Override
    public void lazyLoad() {

    }

    public void postData() {
        Map<String, String> mp = Utils.getmp("page", mPageUtils.getCurrentPageForString() + "", "size",
                pageSize + "");
        if (status >= 0) {
            mp.put("status", status + "");
        }
        // storeId is added only when a logged-in user bean is cached; otherwise the request goes
        // without it.
        login_Bean mlogin_Bean = cacheUtils.getLoginUserBean();
        if (mlogin_Bean!=null) {
            mp.put("storeId",  mlogin_Bean.getStoreId() + "");
        }
        ((myPresenter) mPresenter).urldata(new BaseListBean<daijinquanBean>(), "wddaijinquan", mp, "daRe", false);
    }

    public void daRe(BaseListBean<daijinquanBean> bean) {
        mSwiperefreshlayout.finishLoadMore();
        mSwiperefreshlayout.finishRefresh();
        // Ceiling division: total 25 with size 10 gives 2 + 1 = 3, total 20 gives 2, and total 0
        // gives 0.
        maxpage = bean.getTotal() / pageSize + (bean.getTotal() % pageSize > 0 ? 1 : 0);
        if (bean.getData() != null && bean.getTotal() > 0) {
            for (daijinquanBean bean1 : bean.getData()) {
                // Entries already in the list, by daijinquanBean equality, are skipped so that
                // overlapping pages add no duplicates.
                if (!datalist.contains(bean1)) {
                    datalist.add(bean1);
                }
            }
        }
        adapter.notifyDataSetChanged();
        // The empty-state tip appears only when nothing has been collected across all loaded
        // pages.
        if (adapter.getItemCount() == 0) {
            mLoadingLay.showLvNullTips(false, true);
            mLoadingLay.setNullTipsString("无数据");
        } else mLoadingLay.showLvNullTips(false, false);
    }
}

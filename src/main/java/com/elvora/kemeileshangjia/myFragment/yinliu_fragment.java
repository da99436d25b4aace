/*
 * Shows a paged, pull-to-refresh list of goods, filtered by the type in the arguments and, when
 * set, by search. A refresh resets to the first page, empties the list and calls postData, and a
 * load-more moves to the next page while it is below maxpage. The result arrives in daRe1, which
 * ends both animations, recomputes maxpage, appends new beans and toggles the empty tips.
 * showError steps a failed load-more back one page. Tapping a row opens the detail screen for that
 * product id.
 */
package com.elvora.kemeileshangjia.myFragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.galtevia.commonlibrary.utils.DialogUtils;
import com.galtevia.commonlibrary.utils.PageUtils;
import com.galtevia.commonlibrary.utils.SpaceItemDecoration;
import com.galtevia.commonlibrary.view.NormalLvLoadingView;
import com.elvora.kemeileshangjia.R;
import com.elvora.kemeileshangjia.myActivity.yinliu_goods_xiangxi_Activity;
import com.elvora.kemeileshangjia.myAdapter.yinliugoods_Adapter;
import com.elvora.kemeileshangjia.myBean.BaseListBean;
import com.elvora.kemeileshangjia.myBean.yinliuGoodsBean;
import com.elvora.kemeileshangjia.presenter.myPresenter;
import com.elvora.kemeileshangjia.util.ToastUtils;
import com.elvora.kemeileshangjia.util.Utils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class yinliu_fragment extends BaseFragment implements OnRefreshLoadMoreListener {

    @BindView(R.id.refresh_lay)
    SmartRefreshLayout mSwiperefreshlayout;
    @BindView(R.id.myrecycle)
    RecyclerView myrecycle;
    @BindView(R.id.no_loading_lay)
    public NormalLvLoadingView mLoadingLay;
    yinliugoods_Adapter adapter;
    private List<yinliuGoodsBean> datalist1;
    private PageUtils mPageUtils = new PageUtils();
    private int pageSize = 10;
    private int maxpage = 1;
    int type;
    /**
     * Set by the host before shuaxin to filter by keyword; if it is null or empty, no search
     * parameter is sent.
     */
    public String search;

    public yinliu_fragment() {
    }

    /**
     * The type goes into the arguments Bundle because initView reads it from there, which lets it
     * survive recreation through the empty constructor.
     */
    public yinliu_fragment(int type) {
        this.type = type;
        Bundle bundle = new Bundle();
        bundle.putInt("type", type);
        setArguments(bundle);
    }

    @Override
    public void initView() {
        // Arguments must be set, as the one-argument constructor does; otherwise getArguments
        // returns null.
        type = getArguments().getInt("type");
        mSwiperefreshlayout.setOnRefreshListener(this);
        mSwiperefreshlayout.setOnRefreshLoadMoreListener(this);
        myrecycle.addItemDecoration(new SpaceItemDecoration(Utils.dp2px(mContext, 10), Utils.dp2px(mContext, 10)));
        myrecycle.setLayoutManager(new LinearLayoutManager(mContext));
        datalist1 = new ArrayList<>();
        adapter = new yinliugoods_Adapter(datalist1);
        myrecycle.setAdapter(adapter);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                yinliuGoodsBean bean = (yinliuGoodsBean) adapter.getItem(position);
                yinliu_goods_xiangxi_Activity.launch(mContext, bean.getProductId());
            }
        });

    }

    @Override
    public void initListener() {

    }

    @Override
    public void initData() {
        // autoRefresh fires onRefresh through the listener registered in initView, and that starts
        // the first page load.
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
        // Only a failed load-more had moved the page forward, so only then is it stepped back, and
        // the next load-more retries the same page.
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
        return R.layout.yinliu_fragment_layout;
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        // Once the current page reaches the maxpage from the last response, a no-more toast
        // appears and the layout is told there is no more data.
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
        shuaxin();
    }

    /**
     * Public so the host can reload after changing search. Clearing the list before the request
     * keeps rows from the old query out of the new result.
     */
    public void shuaxin() {
        mPageUtils.setFirstPage();
        datalist1.clear();
        adapter.notifyDataSetChanged();
        postData();
    }

    /**
     * Sends page, size and type as strings under the "yinliushangpin" key and names "daRe1" as the
     * callback, the method below that handles the result.
     */
    public void postData() {
        Map<String, String> mp = Utils.getmp("page", mPageUtils.getCurrentPageForString()+"",
                "size", pageSize+"","type",type+"");
        if (!TextUtils.isEmpty(search)) {
            mp.put("search", search);
        }
        ((myPresenter) mPresenter).urldata(new BaseListBean<yinliuGoodsBean>(), "yinliushangpin", mp, "daRe1", false);

    }

    public void daRe1(BaseListBean<yinliuGoodsBean> t) {
        mSwiperefreshlayout.finishLoadMore();
        mSwiperefreshlayout.finishRefresh();
        // Rounds total up to whole pages: a total of 25 with pageSize 10 gives 2 + 1 = 3, and a
        // total of 0 gives 0.
        maxpage = t.getTotal() / pageSize + (t.getTotal() % pageSize > 0 ? 1 : 0);
        if (t.getData() != null && t.getTotal() > 0) {
            for (yinliuGoodsBean bean : t.getData()) {
                // contains relies on the bean's equals, so items already shown are skipped when
                // pages overlap.
                if (!datalist1.contains(bean)) {
                    datalist1.add(bean);
                }
            }
        }
        adapter.notifyDataSetChanged();
        // The check uses the adapter, not the response, so the empty tips appear only when nothing
        // at all is listed.
        if (adapter.getItemCount() == 0) {
            mLoadingLay.showLvNullTips(false, true);
            mLoadingLay.setNullTipsString("无数据");
        } else {
            mLoadingLay.showLvNullTips(false, false);
        }

    }

}

/*
 * Shows a paged list of shangpin_bean items in a RecyclerView inside a SmartRefreshLayout,
 * filtered by a SearchView. Pull-to-refresh, a search submit and emptying the search box all reset
 * mPageUtils to the first page, empty datalist and call postData. Load-more advances the page only
 * while the current page is below maxpage. postData asks mPresenter for a page, naming daRe as the
 * handler; daRe recomputes maxpage from the total and appends new items. Tapping an item opens
 * xiaoxituiguang_add_Activity with that item's id and product name.
 */
package com.elvora.kemeileshangjia.myActivity;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;
import android.widget.SearchView;
import android.widget.TextView;

import androidx.annotation.NonNull;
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
import com.elvora.kemeileshangjia.myAdapter.xiaoxituiguang_sp_adapter;
import com.elvora.kemeileshangjia.myBean.BaseListBean;
import com.elvora.kemeileshangjia.myBean.shangpin_bean;
import com.elvora.kemeileshangjia.util.ToastUtils;
import com.elvora.kemeileshangjia.util.Utils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class xiaoxituiguang_Activity extends BaseActivity implements OnRefreshLoadMoreListener {
    @BindView(R.id.titlebar)
    TitleBar titlebar;
    @BindView(R.id.refresh_lay)
    SmartRefreshLayout mSwiperefreshlayout;
    @BindView(R.id.myrecycle)
    RecyclerView myrecycle;
    @BindView(R.id.no_loading_lay)
    public NormalLvLoadingView mLoadingLay;

    /**
     * Backing list shared with the adapter. It is only changed in place and followed by
     * notifyDataSetChanged, never reassigned after initView.
     */
    private List<shangpin_bean> datalist;
    xiaoxituiguang_sp_adapter adapter;
    private PageUtils mPageUtils = new PageUtils();
    /**
     * Sent as size and also used to compute maxpage, so both use the same page length.
     */
    private int pageSize = 10;
    /**
     * Starts at 1 and is recomputed from the server total in every daRe.
     */
    private int maxpage = 1;
    @BindView(R.id.searchinput)
    SearchView searchinput;
    /**
     * Current filter; when null or empty, postData sends no search key.
     */
    String search;

    public static void launch(Context context) {
        context.startActivity(new Intent(context, xiaoxituiguang_Activity.class));
    }

    @Override
    public void initView() {
        titlebar.getTitleView().getPaint().setFakeBoldText(true);
        datalist = new ArrayList<>();
        mSwiperefreshlayout.setOnRefreshListener(this);
        mSwiperefreshlayout.setOnRefreshLoadMoreListener(this);
        // Ten dp converted to pixels, used for both spacing arguments of the decoration.
        int l = Utils.dp2px(this, 10);
        myrecycle.addItemDecoration(new SpaceItemDecoration(l, l));
        myrecycle.setLayoutManager(new LinearLayoutManager(this));
        adapter = new xiaoxituiguang_sp_adapter(datalist);
        myrecycle.setAdapter(adapter);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The cast holds because datalist contains only shangpin_bean items.
                shangpin_bean bean = (shangpin_bean) adapter.getItem(position);
                xiaoxituiguang_add_Activity.launch(xiaoxituiguang_Activity.this, bean.getId(), bean.getProductName());
            }
        });

        // Shrink the SearchView's query text and drop its default underline plate
        int id = searchinput.getContext().getResources().getIdentifier("android:id/search_src_text", null, null);
        TextView textView = searchinput.findViewById(id);
        if (textView != null) {
            textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13);
        }
        int plateId = searchinput.getContext().getResources().getIdentifier("android:id/search_plate", null, null);
        View search_plate = searchinput.findViewById(plateId);
        if (search_plate != null) {
            search_plate.setBackground(null);
        }

        searchinput.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String s) {
                if (TextUtils.isEmpty(s)) {
                    ToastUtils.showToast(xiaoxituiguang_Activity.this, "请输入搜索内容");
                    return false;
                }
                // A new query restarts from the first page and clears the list first, so old
                // results are not mixed with filtered ones.
                xiaoxituiguang_Activity.this.search = s;
                mPageUtils.setFirstPage();
                datalist.clear();
                adapter.notifyDataSetChanged();
                postData();
                return false;
            }

            @Override
            public boolean onQueryTextChange(String s) {
                // Only an emptied box reloads, dropping the filter; typing without submitting
                // never fetches.
                if (TextUtils.isEmpty(s)) {
                    xiaoxituiguang_Activity.this.search = null;
                    mPageUtils.setFirstPage();
                    datalist.clear();
                    adapter.notifyDataSetChanged();
                    postData();
                }
                return false;
            }
        });
    }

    @Override
    public void initData() {
        // Starts the first load through the refresh layout, which leads to onRefresh and postData.
        mSwiperefreshlayout.autoRefresh();
    }

    @Override
    public void showError(Throwable e, int state) {
        handleThrowable(e);
        // If the failed request was a load-more, the page counter steps back so the next load-more
        // asks for the same page again. Both spinners are stopped in either case.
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
        return R.layout.xiaoxituiguang_layout;
    }

    @Override
    protected int getTitleBar() {
        return R.id.titlebar;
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
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        int index = mPageUtils.getCurrentPageForString();
        // With maxpage 3, a current page of 2 advances and fetches, while a current page of 3
        // shows the no-more toast and disables further load-more.
        if (index < maxpage) {
            mPageUtils.nextPage();
            postData();
        } else {
            ToastUtils.showToast(this, "没有更多了");
            mSwiperefreshlayout.finishLoadMoreWithNoMoreData();
        }
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        mPageUtils.setFirstPage();
        datalist.clear();
        adapter.notifyDataSetChanged();
        postData();
    }

    public void postData() {
        // status is fixed at 1; page and size come from mPageUtils and pageSize.
        Map<String, String> mp = Utils.getmp("page", "" + mPageUtils.getCurrentPageForString(), "size", "" + pageSize, "status", "1");
        // The search key is added only when a non-empty filter is set.
        if (!TextUtils.isEmpty(search)) {
            mp.put("search", search);
        }
        // Names daRe, the handler method below, for the parsed BaseListBean result.
        mPresenter.urldata(new BaseListBean<shangpin_bean>(), "shangpinlist", mp, "daRe", false);
    }

    public void daRe(BaseListBean<shangpin_bean> shangpin_beanBaseListBean) {
        // Both spinners are stopped, because the response may answer either a refresh or a
        // load-more.
        mSwiperefreshlayout.finishLoadMore();
        mSwiperefreshlayout.finishRefresh();
        // Ceiling of total / pageSize. Total 25 with size 10 gives 2 + 1 = 3; total 20 gives 2;
        // total 0 gives 0.
        maxpage = shangpin_beanBaseListBean.getTotal() / pageSize + (shangpin_beanBaseListBean.getTotal() % pageSize > 0 ? 1 : 0);
        if (shangpin_beanBaseListBean.getData() != null && shangpin_beanBaseListBean.getTotal() > 0) {
            for (shangpin_bean tp : shangpin_beanBaseListBean.getData()) {
                // List.contains uses shangpin_bean.equals, so items already present are not added
                // twice when pages overlap.
                if (!datalist.contains(tp)) {
                    datalist.add(tp);
                }
            }
        }
        adapter.notifyDataSetChanged();
        // An empty list shows the null-tips view with its text; otherwise the tips are hidden.
        if (adapter.getItemCount() == 0) {
            mLoadingLay.showLvNullTips(false, true);
            mLoadingLay.setNullTipsString("无数据");
        } else {
            mLoadingLay.showLvNullTips(false, false);
        }
    }
}

/*
 * Shows a paged list of wodeyuyueBean_ggc items in a pull-to-refresh RecyclerView, with three tabs
 * that switch a status filter. Tapping a tab sets status, highlights only that tab and reloads
 * through shuaxin, the same path used by pull-to-refresh and by initData. shuaxin resets to page
 * one, clears the list and calls postData, while load-more advances the page instead. Every
 * request carries type "1" plus the optional status and search values. Replies land in daRe1,
 * which recomputes the page count, appends new items and shows or hides the empty tip.
 */
package com.elvora.kemeileshangjia.myFragment;

import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.galtevia.commonlibrary.utils.DialogUtils;
import com.galtevia.commonlibrary.utils.PageUtils;
import com.galtevia.commonlibrary.utils.SpaceItemDecoration;
import com.galtevia.commonlibrary.view.NormalLvLoadingView;
import com.elvora.kemeileshangjia.R;
import com.elvora.kemeileshangjia.myAdapter.wodeyuyue_ggc_Adapter;
import com.elvora.kemeileshangjia.myBean.BaseListBean;
import com.elvora.kemeileshangjia.myBean.wodeyuyueBean_ggc;
import com.elvora.kemeileshangjia.presenter.myPresenter;
import com.elvora.kemeileshangjia.util.RAUtils;
import com.elvora.kemeileshangjia.util.ToastUtils;
import com.elvora.kemeileshangjia.util.Utils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class wodeyuyue_fragment extends BaseFragment<myPresenter> implements OnRefreshLoadMoreListener {
    @BindView(R.id.refresh_lay)
    SmartRefreshLayout mSwiperefreshlayout;
    @BindView(R.id.myrecycle)
    RecyclerView myrecycle;
    @BindView(R.id.no_loading_lay)
    public NormalLvLoadingView mLoadingLay;
    /**
     * Backing list for the adapter; it is cleared in shuaxin and filled in daRe1, each followed by
     * notifyDataSetChanged.
     */
    private List<wodeyuyueBean_ggc> datalist1;
    BaseQuickAdapter adapter;
    /**
     * Current request page: shuaxin resets it, onLoadMore advances it, and showError steps it back
     * after a failed load-more.
     */
    private PageUtils mPageUtils = new PageUtils();
    private int pageSize = 10;
    /**
     * Starts at 1, so a load-more before the first reply reports no more data.
     */
    private int maxpage = 1;

    @Override
    public int getLayoutId() {
        return R.layout.wodeyuyue_fragment_layout;
    }

    @Override
    protected void onRightClickListener(View v) {

    }

    @Override
    protected int getTitleBar() {
        return 0;
    }

    @Override
    public void initView() {
        mSwiperefreshlayout.setOnRefreshListener(this);
        mSwiperefreshlayout.setOnRefreshLoadMoreListener(this);
        int space = Utils.dp2px(mContext, 10);
        myrecycle.addItemDecoration(new SpaceItemDecoration(space, space));
        myrecycle.setLayoutManager(new LinearLayoutManager(mContext));
        datalist1 = new ArrayList<>();
        adapter = new wodeyuyue_ggc_Adapter(datalist1);
        // Starts with no status filter, the same value the text1 tab sets.
        status = -1;
        myrecycle.setAdapter(adapter);

    }

    @Override
    public void initListener() {

    }

    @Override
    public void lazyLoad() {

    }

    @Override
    public void initData() {
        // autoRefresh calls onRefresh, which runs shuaxin for the first load.
        mSwiperefreshlayout.autoRefresh();
    }

    @Override
    public void showError(Throwable e, int i) {
        handleThrowable(e);
        // Only a failed load-more moves the page back: a failed request for page 2 leaves the
        // counter at 1, so the next load-more retries page 2.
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

    // -1 means no status filter
    int status;
    /**
     * Optional keyword, sent as "search" only when non-empty; it is public so it can be set before
     * a reload.
     */
    public String search;

    @OnClick({R.id.text1, R.id.text2, R.id.text3})
    public void clickView(View view) {
        // Returns without acting whenever RAUtils.isNotLegal() is true.
        if (RAUtils.isNotLegal()) return;
        switch (view.getId()) {
            case R.id.text1:
                // text1 clears the filter with -1, while text2 and text3 set status 1 and 2. Each
                // case highlights its own tab, greys the other two and reloads from page one.
                status = -1;
                text1.setBackgroundResource(R.drawable.bg_round_13_e3c);
                text1.setTextColor(Color.WHITE);

                text2.setBackgroundResource(R.drawable.bg_round_13_f6);
                text2.setTextColor(Color.parseColor("#999999"));

                text3.setBackgroundResource(R.drawable.bg_round_13_f6);
                text3.setTextColor(Color.parseColor("#999999"));
                shuaxin();
                break;

            case R.id.text2:
                status = 1;
                text2.setBackgroundResource(R.drawable.bg_round_13_e3c);
                text2.setTextColor(Color.WHITE);

                text1.setBackgroundResource(R.drawable.bg_round_13_f6);
                text1.setTextColor(Color.parseColor("#999999"));

                text3.setBackgroundResource(R.drawable.bg_round_13_f6);
                text3.setTextColor(Color.parseColor("#999999"));
                shuaxin();
                break;

            case R.id.text3:
                status = 2;
                text3.setBackgroundResource(R.drawable.bg_round_13_e3c);
                text3.setTextColor(Color.WHITE);

                text1.setBackgroundResource(R.drawable.bg_round_13_f6);
                text1.setTextColor(Color.parseColor("#999999"));

                text2.setBackgroundResource(R.drawable.bg_round_13_f6);
                text2.setTextColor(Color.parseColor("#999999"));

                shuaxin();
                break;
        }
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        // Advances only while the current page is below maxpage: with maxpage 2, page 1 advances,
        // and page 2 shows the no-more-data footer.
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
        shuaxin();
    }

    public void shuaxin() {
        // Clears the rows and redraws before sending, so the reply handled by daRe1 is appended to
        // an empty list rather than to rows from the previous tab.
        mPageUtils.setFirstPage();
        datalist1.clear();
        adapter.notifyDataSetChanged();
        postData();
    }

    public void postData() {
        // type is always "1"; status is added only when positive, so -1 sends no status at all.
        Map map = Utils.getmp("page", mPageUtils.getCurrentPageForString() + "", "size", pageSize + "", "type", "1");
        if (status > 0) {
            map.put("status", status + "");
        }
        if (!TextUtils.isEmpty(search)) {
            map.put("search", search);
        }
        // The string "daRe1" matches the name of the public reply handler below; rename both
        // together.
        mPresenter.urldata(new BaseListBean<wodeyuyueBean_ggc>(), "wdyy_ggc", map, "daRe1", false);
    }

    public void daRe1(BaseListBean<wodeyuyueBean_ggc> bean) {
        mSwiperefreshlayout.finishLoadMore();
        mSwiperefreshlayout.finishRefresh();
        // Ceiling of total divided by pageSize: a total of 15 gives 1 + 1 = 2 pages, a total of 10
        // gives 1, and a total of 0 gives 0.
        maxpage = (bean.getTotal() / pageSize) + (bean.getTotal() % pageSize > 0 ? 1 : 0);
        // Items are appended only when data is present and total is positive; contains, which
        // relies on the bean's equals, skips items already listed.
        if (bean.getData() != null && bean.getTotal() > 0) {
            for (wodeyuyueBean_ggc temp : bean.getData()) {
                if (!datalist1.contains(temp)) {
                    datalist1.add(temp);
                }
            }
        }
        adapter.notifyDataSetChanged();
        // With no rows the null tip is shown with the text "无数据"; otherwise the tip is hidden.
        if (adapter.getItemCount() == 0) {
            mLoadingLay.showLvNullTips(false, true);
            mLoadingLay.setNullTipsString("无数据");
        } else {
            mLoadingLay.showLvNullTips(false, false);
        }
    }

    /**
     * The three tab views restyled in clickView; they are bound by id like the fields at the top
     * of the class.
     */
    @BindView(R.id.text3)
    TextView text3;
    @BindView(R.id.text1)
    TextView text1;
    @BindView(R.id.text2)
    TextView text2;
}

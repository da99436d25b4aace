/*
 * Shows a paged list of yingshoujiluBean records in a RecyclerView inside a SmartRefreshLayout,
 * filtered only by an optional start and end date. Picking either date and pull-to-refresh both go
 * through shaixuan, which resets paging, empties the list and calls postData. postData sends page,
 * size and any non-empty dates to mPresenter, and the reply arrives in daRe, which sets maxpage
 * and appends records not already listed. onLoadMore advances a page only while it is below
 * maxpage, and showError undoes that advance when a load-more fails.
 */
package com.elvora.kemeileshangjia.myActivity;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.blankj.utilcode.util.KeyboardUtils;
import com.hjq.bar.TitleBar;
import com.galtevia.commonlibrary.utils.DialogUtils;
import com.galtevia.commonlibrary.utils.PageUtils;
import com.galtevia.commonlibrary.utils.SpaceItemDecoration;
import com.galtevia.commonlibrary.view.NormalLvLoadingView;
import com.elvora.kemeileshangjia.R;
import com.elvora.kemeileshangjia.myAdapter.zhanghuguanli_yingshoujilu_Adapter;
import com.elvora.kemeileshangjia.myBean.BaseListBean;
import com.elvora.kemeileshangjia.myBean.yingshoujiluBean;
import com.elvora.kemeileshangjia.util.RAUtils;
import com.elvora.kemeileshangjia.util.ToastUtils;
import com.elvora.kemeileshangjia.util.Utils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Map;

public class zhanghuguanli_yingshoujilu_Activity extends BaseActivity implements OnRefreshLoadMoreListener {

    /**
     * Opens this screen with no extras, so both date filters start unset.
     */
    public static void launch(Context context) {
        context.startActivity(new Intent(context, zhanghuguanli_yingshoujilu_Activity.class));
    }

    @BindView(R.id.titlebar)
    TitleBar titlebar;
    @BindView(R.id.refresh_lay)
    SmartRefreshLayout mSwiperefreshlayout;
    @BindView(R.id.myrecycle)
    RecyclerView myrecycle;
    @BindView(R.id.no_loading_lay)
    public NormalLvLoadingView mLoadingLay;
    @BindView(R.id.text1)
    TextView text1;
    @BindView(R.id.text2)
    TextView text2;
    private List<yingshoujiluBean> datalist;
    /**
     * Rows per request, and the divisor daRe uses to derive maxpage.
     */
    private int pageSize = 10;
    zhanghuguanli_yingshoujilu_Adapter adapter;
    /**
     * Date filters as yyyy-MM-dd strings; null or empty means postData leaves that key out.
     */
    String beginTime;
    String endTime;

    private PageUtils mPageUtils = new PageUtils();
    /**
     * Page count taken from the last reply; onLoadMore refuses to go past it.
     */
    private int maxpage = 1;

    @Override
    protected int getTitleBar() {
        return R.id.titlebar;
    }

    @Override
    public int getLayoutId() {
        return R.layout.zhanghuguanli_yingshoujilu_layout;
    }


    @Override
    protected void retryStart() {

    }

    @Override
    protected void onRightClickListener(View view) {

    }


    @Override
    public void initView() {

        titlebar.getTitleView().getPaint().setFakeBoldText(true);
        // The adapter below receives this list; later updates mutate it and then call
        // notifyDataSetChanged.
        datalist = new ArrayList<>();

        mSwiperefreshlayout.setOnRefreshListener(this);
        mSwiperefreshlayout.setOnRefreshLoadMoreListener(this);

        myrecycle.addItemDecoration(new SpaceItemDecoration(0, 0));
        myrecycle.setLayoutManager(new LinearLayoutManager(this));

        adapter = new zhanghuguanli_yingshoujilu_Adapter(datalist);
        myrecycle.setAdapter(adapter);

    }

    @Override
    public void initData() {

        // autoRefresh fires onRefresh, so the first load runs through shaixuan.
        mSwiperefreshlayout.autoRefresh();

    }

    @Override
    public void initListener() {

    }

    @Override
    public void showError(Throwable e, int code) {
        handleThrowable(e);
        // Only a failed load-more has moved the page forward, so only then is it moved back, and a
        // retry asks for the same page.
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


    @OnClick({R.id.line1, R.id.line2})
    public void clickView(View view) {
        // Clicks are ignored whenever RAUtils.isNotLegal() returns true.
        if (RAUtils.isNotLegal()) {
            return;
        }
        switch (view.getId()) {
            case R.id.line1:
                KeyboardUtils.hideSoftInput(this);
                Utils.StartTimePickerOnDay(this, "开始日期", new OnTimeSelectListener() {
                    @Override
                    public void onTimeSelect(Date date, View v) {
                        // The formatted date is both shown in text1 and sent as beginTime, and
                        // then the list reloads from the first page.
                        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
                        beginTime = sdf.format(date);
                        text1.setText(beginTime);
                        shaixuan();
                    }
                });
                break;
            case R.id.line2:
                KeyboardUtils.hideSoftInput(this);
                Utils.StartTimePickerOnDay(this, "截止日期", new OnTimeSelectListener() {
                    @Override
                    public void onTimeSelect(Date date, View v) {
                        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
                        endTime = sdf.format(date);
                        text2.setText(endTime);
                        shaixuan();
                    }
                });
                break;
        }
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        // With a total of 15, maxpage is 2: from page 1 load-more fetches page 2, and from page 2
        // it finishes with no more data.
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
        // Refresh keeps both dates and restarts from the first page.
        shaixuan();
    }

    public void shaixuan() {
        // Resetting the page and clearing the list before postData means daRe's reply starts a
        // fresh list instead of appending to old rows.
        mPageUtils.setFirstPage();

        //筛选
        datalist.clear();
        adapter.notifyDataSetChanged();
        postData();
    }

    public void postData() {
        // page and size are always sent; each date is added below only when it is non-empty.
        Map<String, String> map = Utils.getmp("page", "" + mPageUtils.getCurrentPageForString(),
                "size", "" + pageSize);
        if (!TextUtils.isEmpty(beginTime)) {
            map.put("beginTime", beginTime);
        }

        if (!TextUtils.isEmpty(endTime)) {
            map.put("endTime", endTime);
        }

        // The "daRe" argument matches the handler method's name below; renaming one needs the
        // other changed too.
        mPresenter.urldata(new BaseListBean<yingshoujiluBean>(), "yingshoujilu", map, "daRe", false);
    }

    public void daRe(BaseListBean<yingshoujiluBean> bean) {
        mSwiperefreshlayout.finishLoadMore();
        mSwiperefreshlayout.finishRefresh();
        // Rounds up: a total of 15 gives 1 + 1 = 2 pages, a total of 10 gives 1, and a total of 0
        // gives 0.
        maxpage = bean.getTotal() / pageSize + (bean.getTotal() % pageSize > 0 ? 1 : 0);
        if (bean.getData() != null && bean.getTotal() > 0) {
            for (yingshoujiluBean b : bean.getData()) {
                // contains relies on yingshoujiluBean's equals, so records equal to ones already
                // shown are not added twice.
                if (!datalist.contains(b)) {
                    datalist.add(b);
                }
            }
        }
        adapter.notifyDataSetChanged();

        //无数据本地提示
        if (adapter.getItemCount() == 0) {
            // An empty adapter after the reply calls showLvNullTips with true and the text 无数据;
            // otherwise it passes false.
            mLoadingLay.showLvNullTips(false, true);
            mLoadingLay.setNullTipsString("无数据");
        } else {
            mLoadingLay.showLvNullTips(false, false);
        }
    }

}

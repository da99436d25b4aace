/*
 * Shows a paged, pull-to-refresh list of shangpin_bean items fetched with status "1", and lets the
 * user open an item or take it off sale. postData requests the current page and names daRe as the
 * handler of the reply. daRe appends new items and recomputes the page count used by onLoadMore.
 * onRefresh, the autoRefresh in onResume and the take-off reply in tjRe all reset to page one and
 * clear the list before fetching. initView must run first, because it creates the list and the
 * adapter every other step uses.
 */
package com.elvora.kemeileshangjia.myFragment.shangpin;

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
import com.elvora.kemeileshangjia.myActivity.shangpin.shangpinxiangqing_Activity;
import com.elvora.kemeileshangjia.myAdapter.shangpin_shangjia_adapter;
import com.elvora.kemeileshangjia.myBean.BaseListBean;
import com.elvora.kemeileshangjia.myBean.shangpin_bean;
import com.elvora.kemeileshangjia.myFragment.BaseFragment;
import com.elvora.kemeileshangjia.myInterface.dia_log_interface;
import com.elvora.kemeileshangjia.myInterface.shangpin_shangjia_interface;
import com.elvora.kemeileshangjia.presenter.myPresenter;
import com.elvora.kemeileshangjia.util.ToastUtils;
import com.elvora.kemeileshangjia.util.Utils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class shangpin_shangjia extends BaseFragment implements OnRefreshLoadMoreListener, shangpin_shangjia_interface<shangpin_bean> {
    shangpin_shangjia_adapter adapter;
    @BindView(R.id.refresh_lay)
    SmartRefreshLayout mSwiperefreshlayout;
    @BindView(R.id.myrecycle)
    RecyclerView myrecycle;

    @BindView(R.id.no_loading_lay)
    public NormalLvLoadingView mLoadingLay;
    /**
     * Holds the current page; onLoadMore advances it, showError steps it back, and onRefresh and
     * tjRe reset it.
     */
    private PageUtils mPageUtils = new PageUtils();//分页
    private int pageSize = 10;
    /**
     * Set by daRe from the server total and read by onLoadMore to decide whether another page
     * exists.
     */
    private int maxpage = 1;//最大页数
    /**
     * Given to the adapter in initView and then changed in place, each change followed by
     * notifyDataSetChanged.
     */
    private List<shangpin_bean> datalist;

    @Override
    public void showError(Throwable e, int errorCode) {
        handleThrowable(e);
        // Only a failed load-more has moved the page forward, so only that case is stepped back,
        // letting the next pull retry the same page.
        if (mSwiperefreshlayout.isLoading()) mPageUtils.previousPage();
        mSwiperefreshlayout.finishLoadMore();
        mSwiperefreshlayout.finishRefresh();
    }

    @Override
    protected void onRightClickListener(View view) {

    }

    @Override
    public int getLayoutId() {
        return R.layout.shangpin_shangjia_layout;
    }

    @Override
    protected int getTitleBar() {
        return 0;
    }

    @Override
    public void lazyLoad() {

    }

    @Override
    public void initView() {
        datalist = new ArrayList<>();
        mSwiperefreshlayout.setOnRefreshListener(this);
        // The same fragment receives both refresh and load-more events.
        mSwiperefreshlayout.setOnRefreshLoadMoreListener(this);
        int padd = Utils.dp2px(mContext,10);
        myrecycle.addItemDecoration(new SpaceItemDecoration(padd,padd));
        myrecycle.setLayoutManager(new LinearLayoutManager(mContext));
        adapter = new shangpin_shangjia_adapter(datalist,this);
        myrecycle.setAdapter(adapter);
        // Opening an item passes its id to the detail screen.
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                shangpin_bean item = (shangpin_bean) adapter.getItem(position);
                shangpinxiangqing_Activity.launch(mContext, item.getId());
            }
        });
    }

    @Override
    public void initListener() {

    }

    @Override
    public void initData() {

    }

    @Override
    public void onResume() {
        super.onResume();
        // Starts a refresh that reaches onRefresh, so the list reloads from page one each time the
        // fragment becomes visible again.
        mSwiperefreshlayout.autoRefresh();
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
        // Example: with a total of 10 items maxpage is 1, so load-more on page 1 only shows the
        // toast and stops further loading.
        if (mPageUtils.getCurrentPageForString() < maxpage) {
            mPageUtils.nextPage();//页数增加
            postData();//获取数据
        } else {
            ToastUtils.showToast(mContext, "没有更多了");
            mSwiperefreshlayout.finishLoadMoreWithNoMoreData();//结束加载
        }
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // The list must be emptied here because daRe never replaces items, it only adds them.
        mPageUtils.setFirstPage();//页数重置
        datalist.clear();
        adapter.notifyDataSetChanged();
        postData();//获取数据
    }

    public void postData() {
        // The fixed status "1" and the list endpoint differ from qiche_xiajia; "daRe" names the
        // reply handler below.
        Map<String, String> map = Utils.getmp("page", mPageUtils.getCurrentPageForString() + "",
                "size", pageSize + "",
                "status", "1");
        ((myPresenter) mPresenter).urldata(new BaseListBean(), "shangpinlist", map, "daRe", false);
    }

    public void daRe(BaseListBean<shangpin_bean> data) {
        mSwiperefreshlayout.finishLoadMore();
        mSwiperefreshlayout.finishRefresh();
        // Rounds up: 31 items at 10 per page gives 3 + 1 = 4 pages.
        maxpage = data.getTotal() / pageSize
                + (data.getTotal() % pageSize > 0 ? 1 : 0);//获取最大页数
        // An item already in the list by equality is skipped, and nothing is added when the total
        // is zero or the data is null.
        if (data.getData() != null && data.getTotal() > 0) {
            for (shangpin_bean bean : data.getData()) {
                if (!datalist.contains(bean)) {
                    datalist.add(bean);
                }
            }
        }

        adapter.notifyDataSetChanged();
        // An empty adapter switches on the no-data tip; any rows hide it.
        if (adapter.getItemCount() == 0) {
            mLoadingLay.showLvNullTips(false, true);
            mLoadingLay.setNullTipsString("无数据");
        } else {
            mLoadingLay.showLvNullTips(false, false);
        }
    }

    @Override
    public void onXiajia(shangpin_bean item) {
        // Sends the item id with status "2" to shangjiashangpin only after the user confirms; tjRe
        // handles the reply.
        Utils.DiaLog(mContext, "确定要下架该商品？", new dia_log_interface() {
            @Override
            public void onQueding() {
                ((myPresenter) mPresenter).urldata(new String(), "shangjiashangpin", Utils.getmp("id",
                        item.getId(),"status","2"), "tjRe");
            }
        });
    }

    /**
     * Reloads from page one so the list reflects the change, then shows a confirmation toast.
     */
    public void tjRe(String s) {//下架回调
        mPageUtils.setFirstPage();
        datalist.clear();
        adapter.notifyDataSetChanged();
        postData();//获取数据
        ToastUtils.showToast(mContext, "已下架");
    }
}

/*
 * Shows a paged, pull-to-refresh list of qicheBean items fetched with status "2", and lets the
 * user open, edit, relist or delete each one. Every fetch goes through postData, which asks the
 * presenter for the current page and names daRe as the handler of the reply. daRe appends new
 * items and recomputes the page count that onLoadMore checks. onRefresh, the autoRefresh in
 * onResume and the relist/delete reply in sjRe all reset to the first page and clear the list
 * before fetching, so pages always build up from the start. initView must run before any of these,
 * because it creates the list and the adapter they use; both would be null otherwise.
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
import com.elvora.kemeileshangjia.myActivity.shangpin.qichexiangqing_Activity;
import com.elvora.kemeileshangjia.myActivity.shangpin.xiugaiqiche_Activity;
import com.elvora.kemeileshangjia.myAdapter.qiche_xiajia_Adapter;
import com.elvora.kemeileshangjia.myBean.BaseListBean;
import com.elvora.kemeileshangjia.myBean.qicheBean;
import com.elvora.kemeileshangjia.myFragment.BaseFragment;
import com.elvora.kemeileshangjia.myInterface.dia_log_interface;
import com.elvora.kemeileshangjia.myInterface.shangpin_xiajia_interface;
import com.elvora.kemeileshangjia.presenter.myPresenter;
import com.elvora.kemeileshangjia.util.ToastUtils;
import com.elvora.kemeileshangjia.util.Utils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class qiche_xiajia extends BaseFragment implements OnRefreshLoadMoreListener, shangpin_xiajia_interface<qicheBean> {
    qiche_xiajia_Adapter adapter;
    @BindView(R.id.refresh_lay)
    SmartRefreshLayout mSwiperefreshlayout;
    @BindView(R.id.myrecycle)
    RecyclerView myrecycle;

    @BindView(R.id.no_loading_lay)
    public NormalLvLoadingView mLoadingLay;
    /**
     * Holds the current page; onLoadMore advances it, showError steps it back, and onRefresh and
     * sjRe reset it.
     */
    private PageUtils mPageUtils = new PageUtils();//分页
    private int pageSize = 10;
    /**
     * Recomputed by every daRe from the server total; onLoadMore stops requesting once the current
     * page reaches it.
     */
    private int maxpage = 1;//最大页数
    /**
     * Handed to the adapter in initView; the code changes this list in place and then calls
     * notifyDataSetChanged.
     */
    private List<qicheBean> datalist;

    @Override
    public void showError(Throwable e, int errorCode) {
        handleThrowable(e);
        // A failed load-more has already advanced the page in onLoadMore, so it is stepped back;
        // otherwise the next pull would skip that page. Both finish calls run so that neither
        // spinner stays active.
        if (mSwiperefreshlayout.isLoading()) mPageUtils.previousPage();
        mSwiperefreshlayout.finishLoadMore();
        mSwiperefreshlayout.finishRefresh();
    }

    @Override
    protected void onRightClickListener(View view) {

    }

    @Override
    public int getLayoutId() {
        return R.layout.qiche_xiajia_layout;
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
        // Both registrations point at this fragment; the second covers refresh and load-more
        // together.
        mSwiperefreshlayout.setOnRefreshListener(this);
        mSwiperefreshlayout.setOnRefreshLoadMoreListener(this);
        // 10dp is converted to pixels once and passed as both spacing arguments.
        int padd = Utils.dp2px(mContext,10);
        myrecycle.addItemDecoration(new SpaceItemDecoration(padd,padd));
        myrecycle.setLayoutManager(new LinearLayoutManager(mContext));
        adapter = new qiche_xiajia_Adapter(datalist,this);
        myrecycle.setAdapter(adapter);
        // Tapping a row opens the detail screen with that item's id.
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                qicheBean item = (qicheBean) adapter.getItem(position);
                qichexiangqing_Activity.launch(mContext, item.getId());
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
        // Starts a refresh that reaches onRefresh through the listener, so the list reloads from
        // page one every time the fragment resumes, for example after returning from the edit
        // screen.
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
        // Example: a total of 25 gives maxpage 3; on page 3 the else branch ends loading with no
        // more data instead of requesting page 4.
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
        // The page is reset and the list is cleared before fetching, because daRe only appends.
        mPageUtils.setFirstPage();//页数重置
        datalist.clear();
        adapter.notifyDataSetChanged();
        postData();//获取数据
    }

    public void postData() {
        // Sends the page, the page size and a fixed status of "2"; the string "daRe" names the
        // method below that handles the reply.
        Map<String, String> map = Utils.getmp("page", mPageUtils.getCurrentPageForString() + "",
                "size", pageSize + "",
                "status", "2");
        ((myPresenter) mPresenter).urldata(new BaseListBean(), "qichelist", map, "daRe", false);
    }

    public void daRe(BaseListBean<qicheBean> data) {
        mSwiperefreshlayout.finishLoadMore();
        mSwiperefreshlayout.finishRefresh();
        // Ceiling of total / pageSize: a total of 25 gives 2 + 1 = 3 pages, 20 gives exactly 2,
        // and 0 gives 0.
        maxpage = data.getTotal() / pageSize
                + (data.getTotal() % pageSize > 0 ? 1 : 0);//获取最大页数
        // Items are added only when the data is non-null and the total is positive. contains
        // relies on qicheBean equality, so an item already present from an earlier page is not
        // added twice.
        if (data.getData() != null && data.getTotal() > 0) {
            for (qicheBean bean : data.getData()) {
                if (!datalist.contains(bean)) {
                    datalist.add(bean);
                }
            }
        }

        adapter.notifyDataSetChanged();
        // When no rows remain after the update, the empty-state tip is shown; otherwise it is
        // hidden.
        if (adapter.getItemCount() == 0) {
            mLoadingLay.showLvNullTips(false, true);
            mLoadingLay.setNullTipsString("无数据");
        } else {
            mLoadingLay.showLvNullTips(false, false);
        }
    }

    @Override
    public void onDell(qicheBean item) {
        // The request is sent only after the user confirms. It calls the same endpoint as
        // onShangjia with status "3" and the item id, and sjRe handles the reply.
        Utils.DiaLog(mContext, "确定要删除该商品？", new dia_log_interface() {
            @Override
            public void onQueding() {
                ((myPresenter) mPresenter).urldata(new String(), "shangjiaqiche", Utils.getmp("id",
                        item.getId(),"status","3"), "sjRe");
            }
        });
    }
    @Override
    public void onBianji(qicheBean bean){
        xiugaiqiche_Activity.launch(mContext,bean.getId());
    }


    @Override
    public void onShangjia(qicheBean item) {
        // After confirmation, sends the item id with status "1" to the shangjiaqiche endpoint;
        // sjRe handles the reply.
        Utils.DiaLog(mContext, "确定要上架该商品？", new dia_log_interface() {
            @Override
            public void onQueding() {
                ((myPresenter) mPresenter).urldata(new String(), "shangjiaqiche", Utils.getmp("id",
                        item.getId(),"status","1"), "sjRe");
            }
        });
    }

    /**
     * Rebuilds the list from page one in the same way as onRefresh, then tells the user the
     * request was submitted.
     */
    public void sjRe(String s) {//上架/删除回调
        mPageUtils.setFirstPage();
        datalist.clear();
        adapter.notifyDataSetChanged();
        postData();//获取数据
        ToastUtils.showToast(mContext, "已提交");
    }
}

/*
 * Shows a paged, pull-to-refresh list of qicheBean items fetched from "qichelist" with status "1",
 * and lets the user take an item down. List pages return through urldata's "daRe" callback. A
 * confirmed takedown posts status "2" to "shangjiaqiche" and replies to "tjRe", which reloads page
 * 1. onRefresh, onLoadMore, showError and daRe share mPageUtils, maxpage and datalist, so a
 * refresh resets the page and clears the list before posting. onResume starts a refresh on each
 * return to the fragment.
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
import com.elvora.kemeileshangjia.myAdapter.qiche_shangjia_adapter;
import com.elvora.kemeileshangjia.myBean.BaseListBean;
import com.elvora.kemeileshangjia.myBean.qicheBean;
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

public class qiche_shangjia extends BaseFragment implements OnRefreshLoadMoreListener, shangpin_shangjia_interface<qicheBean>{
    @BindView(R.id.refresh_lay)
    SmartRefreshLayout mSwiperefreshlayout;
    @BindView(R.id.myrecycle)
    RecyclerView myrecycle;
    @BindView(R.id.no_loading_lay)
    public NormalLvLoadingView mLoadingLay;

    qiche_shangjia_adapter adapter;
    /**
     * The adapter is built over this list; it is cleared on reloads and appended to by daRe, with
     * the adapter notified after each change.
     */
    private List<qicheBean> datalist;
    private PageUtils mPageUtils = new PageUtils();
    private int pageSize = 10;
    /**
     * Recomputed from the server total on every daRe, and compared with the current page in
     * onLoadMore.
     */
    private int maxpage = 1;

    @Override
    protected int getTitleBar() {
        return 0;
    }

    @Override
    public int getLayoutId() {
        return R.layout.qiche_shangjia_layout;
    }

    @Override
    public void initData() {

    }

    @Override
    protected void onRightClickListener(View view) {

    }

    @Override
    public void lazyLoad() {

    }

    @Override
    public void initListener() {

    }

    @Override
    public void initView() {
        datalist = new ArrayList<>();
        mSwiperefreshlayout.setOnRefreshListener(this);
        mSwiperefreshlayout.setOnRefreshLoadMoreListener(this);
        int space = Utils.dp2px(mContext, 10);
        myrecycle.addItemDecoration(new SpaceItemDecoration(space, space));
        myrecycle.setLayoutManager(new LinearLayoutManager(mContext));
        // Passing this as the shangpin_shangjia_interface sends the adapter's takedown action to
        // onXiajia.
        adapter = new qiche_shangjia_adapter(datalist, this);
        myrecycle.setAdapter(adapter);

        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(final BaseQuickAdapter adapter, View view, final int position) {
                qicheBean item = (qicheBean) adapter.getItem(position);
                // The detail screen receives only the item's id.
                qichexiangqing_Activity.launch(mContext,item.getId());
            }
        });
    }
    @Override
    public void onResume() {
        super.onResume();
        // Leads to onRefresh, so the list reloads from page 1 whenever the fragment is resumed.
        mSwiperefreshlayout.autoRefresh();
    }
    @Override
    public void showError(Throwable e, int msgCode) {
        handleThrowable(e);
        // Undoes the page step that onLoadMore made before a load-more that failed, so the same
        // page is requested again next time.
        if (mSwiperefreshlayout.isLoading()) mPageUtils.previousPage();
        // Both indicators are finished because the error may come from either kind of request.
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
    public void onLoadMore(RefreshLayout refreshLayout) {
        // Example: with 30 items maxpage is 3, so load-more continues from pages 1 and 2 and stops
        // on page 3.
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
        // Clearing before posting matters because daRe only appends; notifying at once keeps the
        // RecyclerView consistent with the empty list.
        mPageUtils.setFirstPage();
        datalist.clear();
        adapter.notifyDataSetChanged();
        postData();
    }

    public void postData() {
        // Same paging parameters as the other lists, with status "1".
        Map<String, String> map = Utils.getmp("page", mPageUtils.getCurrentPageForString() + "", "size", pageSize + "","status","1");
        ((myPresenter) mPresenter).urldata(new BaseListBean(), "qichelist", map, "daRe", false);
    }

    /**
     * 获取的列表
     *
     * @param bean
     */
    public void daRe(BaseListBean<qicheBean> bean) {
        // Indicators are closed before the response is examined.
        mSwiperefreshlayout.finishLoadMore();
        mSwiperefreshlayout.finishRefresh();
        // Ceiling division, for example total 30 → 3 + 0 = 3 pages, total 31 → 3 + 1 = 4, total 0
        // → 0.
        maxpage = bean.getTotal() / pageSize + ((bean.getTotal() % pageSize) > 0 ? 1 : 0);
        // Rows are taken only when the total is positive; a null data list or a zero total leaves
        // datalist unchanged.
        if (bean.getData() != null && bean.getTotal() > 0) {
            for (qicheBean listbeans : bean.getData()) {
                // contains relies on qicheBean's equals, so a row that equals one already listed
                // is skipped.
                if (!datalist.contains(listbeans)) {
                    datalist.add(listbeans);
                }
            }
        }
        adapter.notifyDataSetChanged();
        // The empty tip depends on the count after merging.
        if (adapter.getItemCount() == 0) {
            mLoadingLay.showLvNullTips(false, true);
            mLoadingLay.setNullTipsString("无数据");
        } else {
            mLoadingLay.showLvNullTips(false, false);
        }
    }

    @Override
    public void onXiajia(qicheBean item) {
        // The takedown request goes out only after the user confirms; it posts status "2" to
        // "shangjiaqiche".
        Utils.DiaLog(mContext, "确定要下架该商品？", new dia_log_interface() {
            @Override
            public void onQueding() {
                ((myPresenter) mPresenter).urldata(new String(), "shangjiaqiche",Utils.getmp("id",item.getId(),"status","2"),"tjRe");
            }
        });
    }
    /**
     * Reloads from page 1 so the item that was taken down disappears from this status "1" list,
     * then shows the confirmation toast.
     */
    public void tjRe(String s){
        mPageUtils.setFirstPage();
        datalist.clear();
        adapter.notifyDataSetChanged();
        postData();
        ToastUtils.showToast(mContext,"已下架");
    }
}

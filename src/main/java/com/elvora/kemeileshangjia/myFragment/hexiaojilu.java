/*
 * Shows a paged list of hexiaojiluBean records in a pull-to-refresh RecyclerView, filtered by an
 * optional type passed as an argument and by start and end dates the user picks. Every reload goes
 * through shaixuan, whether it comes from a pull, from initData or from a date pick; shaixuan
 * resets to page one, empties the list and calls postData. Load-more instead advances the page and
 * calls postData. postData sends page, size and the set filters to the presenter, and the reply
 * arrives in daRe, which recomputes the page count, appends new items and toggles the empty tip.
 * showError steps a failed page advance back so the same page is requested again.
 */
package com.elvora.kemeileshangjia.myFragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.blankj.utilcode.util.KeyboardUtils;
import com.galtevia.commonlibrary.utils.DialogUtils;
import com.galtevia.commonlibrary.utils.PageUtils;
import com.galtevia.commonlibrary.utils.SpaceItemDecoration;
import com.galtevia.commonlibrary.view.NormalLvLoadingView;
import com.elvora.kemeileshangjia.R;
import com.elvora.kemeileshangjia.myAdapter.hexiaojilu_Adapter;
import com.elvora.kemeileshangjia.myBean.BaseListBean;
import com.elvora.kemeileshangjia.myBean.hexiaojiluBean;
import com.elvora.kemeileshangjia.presenter.myPresenter;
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

//核销记录
public class hexiaojilu extends BaseFragment<myPresenter> implements OnRefreshLoadMoreListener {
    @BindView(R.id.refresh_lay)
    SmartRefreshLayout mSwiperefreshlayout;
    @BindView(R.id.myrecycle)
    RecyclerView myrecycle;
    @BindView(R.id.no_loading_lay)
    public NormalLvLoadingView mLoadingLay;
    /**
     * Backing list given to the adapter in initView; rows are added only in daRe and cleared only
     * in shaixuan, each followed by notifyDataSetChanged.
     */
    private List<hexiaojiluBean> datalist;
    hexiaojilu_Adapter adapter;
    /**
     * Page being requested: shaixuan resets it, onLoadMore advances it, and showError steps it
     * back after a failed load-more.
     */
    private PageUtils mPageUtils = new PageUtils();
    private int pageSize = 10;
    /**
     * Page count from the last reply; it starts at 1, so a load-more before any reply reports no
     * more data.
     */
    private int maxpage=1;
    /**
     * Sent as the "type" parameter only when zero or above; set by the one-argument constructor
     * and read back from the arguments in initView.
     */
    int type;
    /**
     * Picked dates as yyyy-MM-dd text; when null or empty the matching filter is left out of the
     * request.
     */
    public String beginTime;
    public String endTime;

    public hexiaojilu() {
    }

    /**
     * Stores type in the arguments Bundle as well as the field, so initView can read it back from
     * getArguments() after the fragment is recreated through the no-argument constructor.
     */
    public hexiaojilu(int type){
        this.type=type;
        Bundle bundle = new Bundle();
        bundle.putInt("type", type);
        setArguments(bundle);
    }

    @OnClick({R.id.line1,R.id.line2})
    public void clickView(View view){
        // Returns without acting whenever RAUtils.isNotLegal() is true.
        if (RAUtils.isNotLegal()) return;
        switch (view.getId()){
            case R.id.line1:
                KeyboardUtils.hideSoftInput(activity);
                // Each pick stores the formatted date, shows it in its label and reloads from page
                // one through shaixuan, so the list matches the new range at once.
                Utils.StartTimePickerOnDay(mContext, "开始日期", new OnTimeSelectListener() {
                    @Override
                    public void onTimeSelect(Date date, View v) {//选中事件回调
                        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
                        beginTime=format.format(date);
                        text1.setText(beginTime);
                        shaixuan();
                    }
                });

                break;

            case R.id.line2:
                KeyboardUtils.hideSoftInput(activity);
                Utils.StartTimePickerOnDay(mContext, "截止日期", new OnTimeSelectListener() {
                    @Override
                    public void onTimeSelect(Date date, View v) {//选中事件回调
                        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
                        endTime=format.format(date);
                        text2.setText(endTime);
                        shaixuan();
                    }
                });
                break;
        }
    }
    @BindView(R.id.text1)
    TextView text1;
    @BindView(R.id.text2)
    TextView text2;
    @Override
    protected void onRightClickListener(View v) {

    }

    @Override
    public int getLayoutId() {
        return R.layout.hexiaojilu_layout;
    }




    @Override
    protected int getTitleBar() {
        return 0;
    }

    @Override
    public void initView() {
        // Reads type from the arguments, so this fragment needs a Bundle holding "type" before
        // initView runs.
        type = getArguments().getInt("type");
        datalist = new ArrayList<>();
        mSwiperefreshlayout.setOnRefreshListener(this);
        mSwiperefreshlayout.setOnRefreshLoadMoreListener(this);
        // 10dp converted to pixels and used for both spacing values of the item decoration.
        int space = Utils.dp2px(mContext,10);
        myrecycle.addItemDecoration(new SpaceItemDecoration(space,space));
        myrecycle.setLayoutManager(new LinearLayoutManager(mContext));
        adapter = new hexiaojilu_Adapter(datalist);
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
        // autoRefresh runs the refresh animation and calls onRefresh, which performs the first
        // load.
        mSwiperefreshlayout.autoRefresh();
    }

    @Override
    public void showError(Throwable e, int i) {
        handleThrowable(e);
        // Only a failed load-more moves the page back: a failed request for page 3 leaves the
        // counter at 2, so the next load-more asks for page 3 again.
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
    public void onLoadMore(RefreshLayout refreshLayout) {
        // More pages exist only while the current page is below maxpage: with maxpage 3, pages 1
        // and 2 advance, and page 3 shows the no-more-data footer.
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
        shaixuan();
    }
    /**
     * Clears the rows and redraws before sending, so the reply handled by daRe is appended to an
     * empty list rather than to rows from the old filter.
     */
    public void shaixuan() {
        mPageUtils.setFirstPage();
        datalist.clear();
        adapter.notifyDataSetChanged();
        postData();
    }
    public void postData(){
        // Page and size are always sent; type, beginTime and endTime are added only when set.
        Map map = Utils.getmp("page", mPageUtils.getCurrentPageForString() + "", "size", pageSize+"");
        if (type>=0){
            map.put("type",type+"");
        }
        if (!TextUtils.isEmpty(beginTime)) {
            map.put("beginTime",beginTime);
        }
        if (!TextUtils.isEmpty(endTime)) {
            map.put("endTime",endTime);
        }
        // The string "daRe" matches the name of the public reply handler below; rename both
        // together.
        mPresenter.urldata(new BaseListBean<hexiaojiluBean>(), "hexiaojilu", map, "daRe", false);
    }

    public void daRe(BaseListBean<hexiaojiluBean> bean){
        mSwiperefreshlayout.finishLoadMore();
        mSwiperefreshlayout.finishRefresh();
        // Ceiling of total divided by pageSize: a total of 23 with pageSize 10 gives 2 + 1 = 3
        // pages, a total of 20 gives 2, and a total of 0 gives 0.
        maxpage = (bean.getTotal() / pageSize) + (bean.getTotal() % pageSize > 0 ? 1 : 0);
        // Items are appended only when data is present and total is positive; contains, which
        // relies on the bean's equals, skips rows already in the list.
        if (bean.getData() != null && bean.getTotal() > 0) {
            for (hexiaojiluBean temp : bean.getData()) {
                if (!datalist.contains(temp)) {
                    datalist.add(temp);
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
}

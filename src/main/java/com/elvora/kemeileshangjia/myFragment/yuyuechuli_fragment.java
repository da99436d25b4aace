/*
 * Shows a paged, pull-to-refresh list of appointment records for one of four kinds, selected by
 * the integer type passed at construction. The type decides which adapter and bean list initView
 * creates, which request key postData sends, and which of daRe1 to daRe4 receives the reply. Each
 * refresh resets to the first page and clears the list, load-more advances the page, and each
 * reply appends new rows and updates maxpage. The three filter tabs set status before reloading,
 * and accepting an order confirms through a dialog, posts to the presenter, then reloads.
 */
package com.elvora.kemeileshangjia.myFragment;

import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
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
import com.elvora.kemeileshangjia.myAdapter.yuyuechuli_fc_Adapter;
import com.elvora.kemeileshangjia.myAdapter.yuyuechuli_ggc_Adapter;
import com.elvora.kemeileshangjia.myAdapter.yuyuechuli_qc_Adapter;
import com.elvora.kemeileshangjia.myAdapter.yuyuechuli_zx_Adapter;
import com.elvora.kemeileshangjia.myBean.BaseListBean;
import com.elvora.kemeileshangjia.myBean.yuyue_fc_Bean;
import com.elvora.kemeileshangjia.myBean.yuyue_ggc_Bean;
import com.elvora.kemeileshangjia.myBean.yuyue_qc_Bean;
import com.elvora.kemeileshangjia.myBean.yuyue_zx_Bean;
import com.elvora.kemeileshangjia.myInterface.dia_log_interface;
import com.elvora.kemeileshangjia.myInterface.jiedan_interface;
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

/**
 * Acts as the listener for both pull-to-refresh and load-more, and as the accept callback
 * (jiedan_interface) that each adapter is given.
 */
public class yuyuechuli_fragment extends BaseFragment implements OnRefreshLoadMoreListener,jiedan_interface {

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
    @BindView(R.id.text3)
    TextView text3;

    /**
     * One of four adapter types chosen in initView; it stays unset if type is outside 1 to 4.
     */
    BaseQuickAdapter adapter;

    /**
     * Tracks the current page; showError steps it back when a load-more request fails.
     */
    private PageUtils mPageUtils = new PageUtils();
    private int pageSize = 10;
    /**
     * The page count from the last reply, computed in daRe1 to daRe4; load-more stops once the
     * current page reaches it.
     */
    private int maxpage = 1;

    /**
     * Valid values are 1 to 4, and each maps to its own adapter, list, request key and result
     * method.
     */
    int type;

    public yuyuechuli_fragment() {
    }

    /**
     * Stores type in the arguments as well as the field, so initView can restore it from arguments
     * after the system recreates the fragment through the no-argument constructor.
     */
    public yuyuechuli_fragment(int type) {
        this.type = type;
        Bundle bundle = new Bundle();
        bundle.putInt("type", type);
        setArguments(bundle);

    }

    @Override
    public int getLayoutId() {
        return R.layout.wodeyuyue_fragment_layout;
    }

    @Override
    protected int getTitleBar() {
        return 0;
    }

    @Override
    public void initView() {
        // Reads type from the arguments, so a fragment built without the type constructor has no
        // arguments and fails here.
        type = getArguments().getInt("type");
        mSwiperefreshlayout.setOnRefreshListener(this);
        mSwiperefreshlayout.setOnRefreshLoadMoreListener(this);


        int spa = Utils.dp2px(mContext, 10);
        myrecycle.addItemDecoration(new SpaceItemDecoration(spa, spa));
        myrecycle.setLayoutManager(new LinearLayoutManager(mContext));
        // Only the list for the current type is created, and the other three stay null, so every
        // later branch must test the same type.
        if (type == 1) {
            datalist1 = new ArrayList<>();
            adapter = new yuyuechuli_ggc_Adapter(datalist1, this);
        } else if (type == 2) {
            datalist2 = new ArrayList<>();
            adapter = new yuyuechuli_fc_Adapter(datalist2, this);
        } else if (type == 3) {
            datalist3 = new ArrayList<>();
            adapter = new yuyuechuli_qc_Adapter(datalist3, this);
        } else if (type == 4) {
            datalist4 = new ArrayList<>();
            adapter = new yuyuechuli_zx_Adapter(datalist4, this);
        }

        // Starts on the all-statuses tab (text1), which matches the tab that sends no status
        // parameter.
        status = -1;
        myrecycle.setAdapter(adapter);
    }

    @Override
    public void initData() {
        // autoRefresh triggers onRefresh, so the first page loads through shuaxin like a manual
        // pull.
        mSwiperefreshlayout.autoRefresh();
    }

    @Override
    public void showError(Throwable e, int code) {
        handleThrowable(e);
        // A failed load-more has already advanced the page, so stepping back lets the next attempt
        // request the same page again; a failed refresh leaves the page alone.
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
    protected void onRightClickListener(View view) {

    }

    @Override
    public void initListener() {

    }

    @Override
    public void lazyLoad() {

    }

    @OnClick({R.id.text1,R.id.text2,R.id.text3})
    public void clickView(View view) {
        // Clicks are ignored whenever RAUtils.isNotLegal() returns true.
        if (RAUtils.isNotLegal()) {
            return;
        }
        // Each tab sets status (text1 to -1, text2 to 1, text3 to 2), highlights itself, greys the
        // other two, and reloads from page 1.
        switch (view.getId()){
            case R.id.text1:
                status=-1;
                text1.setBackgroundResource(R.drawable.bg_round_13_e3c);
                text1.setTextColor(Color.WHITE);
                text2.setBackgroundResource(R.drawable.bg_round_13_f6);
                text2.setTextColor(Color.parseColor("#999999"));
                text3.setBackgroundResource(R.drawable.bg_round_13_f6);
                text3.setTextColor(Color.parseColor("#999999"));
                shuaxin();
                break;
            case R.id.text2:
                status=1;
                text2.setBackgroundResource(R.drawable.bg_round_13_e3c);
                text2.setTextColor(Color.WHITE);
                text1.setBackgroundResource(R.drawable.bg_round_13_f6);
                text1.setTextColor(Color.parseColor("#999999"));
                text3.setBackgroundResource(R.drawable.bg_round_13_f6);
                text3.setTextColor(Color.parseColor("#999999"));
                shuaxin();
                break;
            case R.id.text3:
                status=2;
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
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        // With a total of 23, maxpage is 3, so pages 1 and 2 can advance and page 3 shows the
        // no-more toast instead.
        if (mPageUtils.getCurrentPageForString() < maxpage) {
            mPageUtils.nextPage();
            postData();
        }else{
            ToastUtils.showToast(mContext,"没有更多了");
            mSwiperefreshlayout.finishLoadMoreWithNoMoreData();
        }
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        shuaxin();
    }

    /**
     * Current status filter; postData sends it only when it is positive.
     */
    int status;
    /**
     * Resets to page 1 and empties the list before requesting, so rows from an earlier filter or
     * search never mix with the new results.
     */
    public void shuaxin() {
        mPageUtils.setFirstPage();
        if (type == 1) {
            datalist1.clear();
        } else if (type == 2) {
            datalist2.clear();
        } else if (type == 3) {
            datalist3.clear();
        } else if (type == 4) {
            datalist4.clear();
        }
        // Notifies the adapter at once so the cleared list is drawn while the request is still
        // pending.
        adapter.notifyDataSetChanged();
        postData();
    }

    /**
     * Builds the query from page, size and type, adds status and search only when set, and sends
     * it under the request key for the current type.
     */
    public void postData() {
        Map<String, String> mp = Utils.getmp("page", mPageUtils.getCurrentPageForString() + "",
                "size", pageSize + "",
                "type", type+"");
        // status -1 means no status filter
        if(status>0){
            mp.put("status",status+"");
        }
        if(!TextUtils.isEmpty(search)){
            mp.put("search",search);
        }
        // The last string matches the name of the method here that receives the reply (daRe1 to
        // daRe4), and false is passed to the presenter on every list request.
        if (type == 1) {
            ((myPresenter) mPresenter).urldata(new BaseListBean<yuyue_ggc_Bean>(), "yy_ggc", mp, "daRe1", false);

        } else if (type == 2) {
            ((myPresenter) mPresenter).urldata(new BaseListBean<yuyue_fc_Bean>(), "yy_fc", mp, "daRe2", false);

        } else if (type == 3) {
            ((myPresenter) mPresenter).urldata(new BaseListBean<yuyue_qc_Bean>(), "yy_qc", mp, "daRe3", false);

        } else if (type == 4) {
            ((myPresenter) mPresenter).urldata(new BaseListBean<yuyue_zx_Bean>(), "yy_zx", mp, "daRe4", false);

        }

    }

    /**
     * Public so code outside this class can set a search term; postData adds it only when
     * non-empty, and it takes effect on the next refresh or load-more.
     */
    public String search;

    private List<yuyue_ggc_Bean> datalist1;

    /**
     * Handles a list reply for type 1 by ending both refresh and load-more animations, updating
     * maxpage, appending rows and toggling the empty-state view.
     */
    public void daRe1(BaseListBean<yuyue_ggc_Bean> res) {
        mSwiperefreshlayout.finishLoadMore();
        mSwiperefreshlayout.finishRefresh();
        // Ceiling division: a total of 23 gives 23/10 = 2 plus 1 for the remainder 3, so 3 pages;
        // a total of 20 gives 2, and a total of 0 gives 0.
        maxpage = res.getTotal() / pageSize + (res.getTotal() % pageSize > 0 ? 1 : 0);
        if (res.getData() != null && res.getTotal() > 0) {
            for (yuyue_ggc_Bean bean : res.getData()) {
                // Skips beans already in the list, judged by equals, so overlapping pages do not
                // add duplicate rows.
                if (!datalist1.contains(bean)) {
                    datalist1.add(bean);
                }
            }

        }
        adapter.notifyDataSetChanged();

        // Shows the no-data hint only when nothing is listed at all, so an empty later page keeps
        // the rows already shown.
        if (adapter.getItemCount() == 0) {
            mLoadingLay.showLvNullTips(false, true);
            mLoadingLay.setNullTipsString("无数据");
        } else {
            mLoadingLay.showLvNullTips(false, false);
        }

    }

    /**
     * Called by the adapter with a record id; the accept request, carrying the id and current
     * type, is sent only after the user confirms the dialog, and its reply goes to jdRe.
     */
    @Override
    public void onJiedan(String id) {
        Utils.DiaLog(mContext, "确定要接单？", new dia_log_interface() {
            @Override
            public void onQueding() {
                ((myPresenter) mPresenter).urldata(new String(), "yy_jd", Utils.getmp("id", id, "type", type + ""), "jdRe");
            }
        });
    }

    /**
     * Reloads from page 1 after an accept so the list shows the record's new state; the reply text
     * is not read.
     */
    public void jdRe(String res) {
        shuaxin();
    }

    private List<yuyue_fc_Bean> datalist2;

    /**
     * Same steps as daRe1, applied to the type 2 list.
     */
    public void daRe2(BaseListBean<yuyue_fc_Bean> res) {
        mSwiperefreshlayout.finishLoadMore();
        mSwiperefreshlayout.finishRefresh();
        maxpage = res.getTotal() / pageSize + (res.getTotal() % pageSize > 0 ? 1 : 0);
        if (res.getData() != null && res.getTotal() > 0) {
            for (yuyue_fc_Bean bean : res.getData()) {
                if (!datalist2.contains(bean)) {
                    datalist2.add(bean);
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

    private List<yuyue_qc_Bean> datalist3;

    /**
     * Same steps as daRe1, applied to the type 3 list.
     */
    public void daRe3(BaseListBean<yuyue_qc_Bean> res) {
        mSwiperefreshlayout.finishLoadMore();
        mSwiperefreshlayout.finishRefresh();
        maxpage = res.getTotal() / pageSize + (res.getTotal() % pageSize > 0 ? 1 : 0);
        if (res.getData() != null && res.getTotal() > 0) {
            for (yuyue_qc_Bean bean : res.getData()) {
                if (!datalist3.contains(bean)) {
                    datalist3.add(bean);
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

    private List<yuyue_zx_Bean> datalist4;

    /**
     * Same steps as daRe1, applied to the type 4 list.
     */
    public void daRe4(BaseListBean<yuyue_zx_Bean> res) {
        mSwiperefreshlayout.finishLoadMore();
        mSwiperefreshlayout.finishRefresh();
        maxpage = res.getTotal() / pageSize + (res.getTotal() % pageSize > 0 ? 1 : 0);
        if (res.getData() != null && res.getTotal() > 0) {
            for (yuyue_zx_Bean bean : res.getData()) {
                if (!datalist4.contains(bean)) {
                    datalist4.add(bean);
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

}

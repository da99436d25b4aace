/*
 * Lists the records with status "2" from the "zhuangxiulist" request, with the same paging and
 * refresh flow as zhuangxiu_shangjia, and offers three row actions: delete, edit and relist.
 * Delete and relist each ask for confirmation and then send "shangjiazhuangxiu" with status "3" or
 * "1". Both replies go to sjRe, which reloads the list from its first page. Edit opens the edit
 * screen with no request. datalist, mPageUtils and maxpage are shared by onRefresh, onLoadMore,
 * daRe and showError.
 */
package com.elvora.kemeileshangjia.myFragment;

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
import com.elvora.kemeileshangjia.myActivity.shangpin.xiugai_zhuangxiu_Activity;
import com.elvora.kemeileshangjia.myActivity.shangpin.zhuangxiuxiangqing_Activity;
import com.elvora.kemeileshangjia.myAdapter.zhuangxiu_xianjia_Adapter;
import com.elvora.kemeileshangjia.myBean.BaseListBean;
import com.elvora.kemeileshangjia.myBean.zhuangxiuBean;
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

public class zhuangxiu_xiajia extends BaseFragment implements OnRefreshLoadMoreListener, shangpin_xiajia_interface<zhuangxiuBean> {
    @BindView(R.id.refresh_lay)
    SmartRefreshLayout mSwiperefreshlayout;
    @BindView(R.id.myrecycle)
    RecyclerView myrecycle;
    private List<zhuangxiuBean> datalist;
    private PageUtils mPageUtils = new PageUtils();
    private int pageSize=10;
    /**
     * Set from the reply's total in daRe; it is 1 until the first reply arrives.
     */
    private int maxpage=1;
    @BindView(R.id.no_loading_lay)
    public NormalLvLoadingView mLoadingLay;


    @Override
    protected int getTitleBar() {
        return 0;
    }

    @Override
    protected void onRightClickListener(View view) {

    }

    @Override
    public void initView() {
        // Must exist before the adapter below is built over it.
        datalist = new ArrayList<>();
        mSwiperefreshlayout.setOnRefreshListener(this);
        mSwiperefreshlayout.setOnRefreshLoadMoreListener(this);
        int space = Utils.dp2px(mContext, 10);
        myrecycle.addItemDecoration(new SpaceItemDecoration(space, space));
        myrecycle.setLayoutManager(new LinearLayoutManager(mContext));
        // The adapter is also given this fragment, the shangpin_xiajia_interface implementation
        // whose onDell, onBianji and onShangjia handle the row actions.
        adapter=new zhuangxiu_xianjia_Adapter(datalist,this);
        myrecycle.setAdapter(adapter);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                zhuangxiuBean bean= (zhuangxiuBean) adapter.getItem(position);
                // A row tap opens the detail screen for that record's id.
                zhuangxiuxiangqing_Activity.launch(mContext,bean.getId());
            }
        });
    }
    @Override
    public void onResume() {
        super.onResume();
        // Triggers onRefresh on each resume, so changes made on the edit or detail screens show up
        // on return.
        mSwiperefreshlayout.autoRefresh();
    }

    @Override
    public void showError(Throwable e, int errorCode) {
        handleThrowable(e);
        // Undoes the nextPage of a failed load-more so a retry requests the same page; a refresh
        // is left on the first page.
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
        // Pages advance only below maxpage; a total of 7 gives maxpage 1, so no further page is
        // fetched after the first.
        if (mPageUtils.getCurrentPageForString()<maxpage){
            mPageUtils.nextPage();
            postData();
        }else {
            ToastUtils.showToast(mContext,"没有更多了");
            mSwiperefreshlayout.finishLoadMoreWithNoMoreData();
        }
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        mPageUtils.setFirstPage();

        // Clearing before the request keeps the first page from being appended to stale rows.
        datalist.clear();
        adapter.notifyDataSetChanged();
        postData();
    }

    public void postData(){
        // Same query as the status "1" list, but with status "2"; "daRe" names the handler below
        // for the reply.
        Map<String,String> map= Utils.getmp(
                "page",""+mPageUtils.getCurrentPageForString(),
                "size",""+pageSize,
                "status","2"
        );
        ((myPresenter) mPresenter).urldata(new BaseListBean(),"zhuangxiulist",map,"daRe",false);
    }
    public void daRe(BaseListBean<zhuangxiuBean> ret){
        mSwiperefreshlayout.finishLoadMore();
        mSwiperefreshlayout.finishRefresh();
        // Rounds the page count up: a total of 31 gives 3 + 1 = 4, and a total of 30 gives 3.
        maxpage=ret.getTotal()/pageSize+(ret.getTotal()%pageSize>0?1:0);
        // Nothing is added for a null list or a zero total; rows already in datalist by equals are
        // skipped to avoid duplicates.
        if (ret.getData()!=null&&ret.getTotal()>0){
            for (zhuangxiuBean bean:ret.getData()){
                if (!datalist.contains(bean))
                {
                    datalist.add(bean);
                }
            }
        }
        adapter.notifyDataSetChanged();
        // Shows the "无数据" tip only when the adapter is empty after the update.
        if(adapter.getItemCount()==0){
            mLoadingLay.showLvNullTips(false, true);
            mLoadingLay.setNullTipsString("无数据");
        }else{
            mLoadingLay.showLvNullTips(false,false);
        }
    }
    @Override
    public void initData() {

    }

    @Override
    public void initListener() {

    }

    @Override
    public int getLayoutId() {
        return R.layout.zhuangxiu_xiajia_layout;
    }

    zhuangxiu_xianjia_Adapter adapter;

    @Override
    public void lazyLoad() {

    }

    @Override
    public void onDell(zhuangxiuBean bean) {
        // After confirmation the record is sent with status "3"; the reply is handled by sjRe.
        Utils.DiaLog(mContext, "确定要删除该商品？", new dia_log_interface() {
            @Override
            public void onQueding() {
                ((myPresenter) mPresenter).urldata(new String(),"shangjiazhuangxiu",Utils.getmp("id",bean.getId(),"status","3"),"sjRe");
            }
        });
    }

    @Override
    public void onBianji(zhuangxiuBean bean) {
        // Editing needs no confirmation; the edit screen gets only the record id, and the onResume
        // refresh picks up any changes.
        xiugai_zhuangxiu_Activity.launch(mContext,bean.getId());
    }

    @Override
    public void onShangjia(zhuangxiuBean bean) {
        // After confirmation the record is sent with status "1", the status that
        // zhuangxiu_shangjia lists.
        Utils.DiaLog(mContext, "确定要上架该商品？", new dia_log_interface() {
            @Override
            public void onQueding() {
                ((myPresenter) mPresenter).urldata(new String(),"shangjiazhuangxiu",Utils.getmp("id",bean.getId(),"status","1"),"sjRe");
            }
        });
    }
    public void sjRe(String ret){
        // Shared reply for delete and relist: restarts paging at the first page, reloads the list
        // and shows a toast.
        mPageUtils.setFirstPage();
        datalist.clear();
        adapter.notifyDataSetChanged();
        postData();
        ToastUtils.showToast(mContext,"已提交");
    }
}

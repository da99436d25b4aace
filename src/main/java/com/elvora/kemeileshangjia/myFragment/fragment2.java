/*
 * Shows a paged, pull-to-refresh list of messages with an optional date range, single and bulk
 * delete, and a notification sound toggle. initData starts an auto refresh, and onRefresh resets
 * the page, clears the list and calls postData. The request goes through the presenter, and each
 * call passes a handler name (daRe, ztRe, setRe, dellRe, ydRe) that matches one of the public
 * methods here. daRe works out the page count, appends new items and either shows the empty tip or
 * sends a mark-read request. The sound state is read on each onResume into nowtype, and a tap on
 * top_line flips it.
 */
package com.elvora.kemeileshangjia.myFragment;

import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.blankj.utilcode.util.KeyboardUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.jaeger.library.StatusBarUtil;
import com.galtevia.commonlibrary.utils.DialogUtils;
import com.galtevia.commonlibrary.utils.PageUtils;
import com.galtevia.commonlibrary.utils.SpaceItemDecoration;
import com.galtevia.commonlibrary.view.NormalLvLoadingView;
import com.elvora.kemeileshangjia.R;
import com.elvora.kemeileshangjia.myActivity.MainActivity;
import com.elvora.kemeileshangjia.myActivity.dingdanguanli_Activity;
import com.elvora.kemeileshangjia.myActivity.webviewActivity;
import com.elvora.kemeileshangjia.myAdapter.xiaoxiAdapter;
import com.elvora.kemeileshangjia.myBean.BaseListBean;
import com.elvora.kemeileshangjia.myBean.messageBean;
import com.elvora.kemeileshangjia.myInterface.dia_log_interface;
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
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/*
消息
 */
public class fragment2 extends BaseFragment implements OnRefreshLoadMoreListener {


    /**
     * Loading and empty-state view; daRe switches its empty tip on or off after every list load.
     */
    @BindView(R.id.no_loading_lay)
    public NormalLvLoadingView mLoadingLay;

    @BindView(R.id.refresh_lay)
    SmartRefreshLayout mSwiperefreshlayout;

    @BindView(R.id.myrecycle)
    RecyclerView myrecycle;


    @BindView(R.id.img)
    ImageView img;
    @BindView(R.id.text)
    TextView text;
    @BindView(R.id.line1)
    LinearLayout line1;
    @BindView(R.id.line2)
    LinearLayout line2;
    @BindView(R.id.text1)
    TextView text1;
    @BindView(R.id.text2)
    TextView text2;
    @BindView(R.id.top_line)
    LinearLayout top_line;

    /**
     * Dates as yyyy-MM-dd strings set by the date pickers; postData sends each one only when
     * non-empty, and nothing here clears them once picked.
     */
    String beginTime;
    String endTime;
    /**
     * Last known sound state: 0 means off and any other value means on; ztRe sets it and setRe
     * flips it.
     */
    int nowtype;

    xiaoxiAdapter adapter;

    /**
     * The adapter holds this same list instance, so it is changed in place and followed by
     * notifyDataSetChanged.
     */
    private List<messageBean> datalist;
    private PageUtils mPageUtils = new PageUtils();
    private int pageSize = 10;
    /**
     * Page count from the latest response; onLoadMore fetches another page only while the current
     * page is below it.
     */
    private int maxpage = 1;

    @Override
    protected int getTitleBar() {
        return 0;
    }

    @Override
    protected void onRightClickListener(View v) {

    }

    @Override
    public void initView() {
        StatusBarUtil.setTranslucentForImageView(getActivity(), 0, null);
        datalist = new ArrayList<>();

        mSwiperefreshlayout.setOnRefreshListener(this);
        mSwiperefreshlayout.setOnRefreshLoadMoreListener(this);
        myrecycle.addItemDecoration(new SpaceItemDecoration(10, 10));
        myrecycle.setLayoutManager(new LinearLayoutManager(mContext));
        adapter = new xiaoxiAdapter(datalist);
        myrecycle.setAdapter(adapter);


        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Routes by message type: system and background messages open their URL in a web
                // view, order messages open order management, and any other type does nothing.
                messageBean item = ((messageBean) adapter.getItem(position));
                if ("system_message".equals(item.getMessageType())
                        || "background_message".equals(item.getMessageType())) {
                    if (TextUtils.isEmpty(item.getContentUrl())) {
                        return;
                    }
                    // A URL ending in the text "null" is treated the same as a missing URL.
                    if (item.getContentUrl().endsWith("null")) {
                        return;
                    }
                    webviewActivity.launch(mContext, item.getTitle(), item.getContentUrl());
                } else if ("order_message".equals(item.getMessageType())) {
                    dingdanguanli_Activity.launch(mContext);
                }
            }
        });

        adapter.setOnItemLongClickListener(new BaseQuickAdapter.OnItemLongClickListener() {
            @Override
            public boolean onItemLongClick(BaseQuickAdapter adapter, View view, int position) {
                messageBean bean = (messageBean) adapter.getItem(position);
                // After confirmation, sends a delete for this message's id; dellRe then reloads
                // the list.
                Utils.DiaLog(mContext, "确定删除该消息？", new dia_log_interface() {
                    @Override
                    public void onQueding() {
                        ((myPresenter) mPresenter).urldata(new String(), "xiaoxidell", Utils.getmp("id",bean.getId()), "dellRe");
                    }
                });
                return true;
            }
        });
    }


    @OnClick({R.id.dell,R.id.but1,R.id.top_line,R.id.line1,R.id.line2})
    public void clickView(View view) {
        // The click is dropped when RAUtils.isNotLegal returns true.
        if (RAUtils.isNotLegal())return;
        switch (view.getId()) {
            case R.id.but1:
                // The search button restarts from the first page with whatever dates are set, like
                // onRefresh but without the refresh animation.
                mPageUtils.setFirstPage();
                datalist.clear();
                adapter.notifyDataSetChanged();
                postData();
                break;
            case R.id.top_line:
                // toggle the notification sound setting
                ((myPresenter) mPresenter).urldata(new String(), "xiaoxiset", null, "setRe");
                break;
            case R.id.line1:
                KeyboardUtils.hideSoftInput(activity);
                // Picking a date only stores it and shows it; the list reloads only on the search
                // button or a refresh.
                Utils.StartTimePickerOnDay(mContext,"开始日期", new OnTimeSelectListener() {
                    @Override
                    public void onTimeSelect(Date date, View v) {
                        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");//自定义自己需要的格式
                        beginTime = sdf.format(date);
                        text1.setText(beginTime);
                    }
                });

                break;
            case R.id.line2:
                KeyboardUtils.hideSoftInput(activity);
                Utils.StartTimePickerOnDay(mContext,"结束日期",new OnTimeSelectListener() {
                    @Override
                    public void onTimeSelect(Date date, View v) {
                        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");//自定义自己需要的格式
                        endTime = sdf.format(date);
                        text2.setText(endTime);
                    }
                });
                break;
            case R.id.dell:
                // Clear-all uses the same delete endpoint as a single delete, but with null
                // parameters instead of an id map.
                Utils.DiaLog(mContext, "确定清空消息列表？", new dia_log_interface() {
                    @Override
                    public void onQueding() {
                        ((myPresenter) mPresenter).urldata(new String(), "xiaoxidell", null, "dellRe");
                    }
                });

                break;
            default:
                break;
        }
    }

    public void dellRe(String data) {
        // Reloads from the first page through onRefresh; the cast below requires the host activity
        // to be MainActivity, or it throws ClassCastException.
        mSwiperefreshlayout.autoRefresh();
        ((MainActivity) activity).loadnum();
    }

    @Override
    public void initListener() {

    }

    @Override
    public void initData() {
        mSwiperefreshlayout.autoRefresh();
    }

    @Override
    public void onResume() {
        // Re-reads the sound state each time the fragment resumes, so changes made elsewhere show
        // up here.
        super.onResume();
        ((myPresenter) mPresenter).urldata(new Integer(0), "xiaoxistate", null, "ztRe");
    }

    public void ztRe(Integer data) {
        nowtype = data;
        // Any value other than 0 shows the sound as on.
        if (data == 0) {
            //关闭
            img.setImageResource(R.mipmap.kgg_img);
            text.setText("提示音-关");
        } else {
            //打开
            img.setImageResource(R.mipmap.kgk_img);
            text.setText("提示音-开");
        }
    }

    /**
     * Ignores the response body and flips the local state, which assumes the server toggled it;
     * the next onResume re-syncs it from ztRe.
     */
    public void setRe(String data) {
        if (nowtype == 0) {
            nowtype = 1;
        } else {
            nowtype = 0;
        }
        if (nowtype == 0) {
            //关闭
            img.setImageResource(R.mipmap.kgg_img);
            text.setText("提示音-关");
        } else {
            //打开
            img.setImageResource(R.mipmap.kgk_img);
            text.setText("提示音-开");
        }
    }


    @Override
    public void showError(Throwable throwable, int whitch) {
        handleThrowable(throwable);
        // A failed load-more steps the page back, so the next load-more asks for the same page
        // again; a failed refresh stays on the first page.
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
        // For example, with 25 messages maxpage is 3, so load-more works from pages 1 and 2; on
        // page 3 it shows the no-more-data state.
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
        mPageUtils.setFirstPage();
        datalist.clear();
        adapter.notifyDataSetChanged();
        postData();
    }

    public void postData() {
        // Page and size are sent as strings; the page comes from mPageUtils, which onRefresh,
        // onLoadMore and showError move.
        Map<String, String> map = Utils.getmp(
                "page", "" + mPageUtils.getCurrentPageForString(),
                "size", "" + pageSize);
        if (!TextUtils.isEmpty(beginTime)) {
            map.put("beginTime", beginTime);
        }
        if (!TextUtils.isEmpty(endTime)) {
            map.put("endTime", endTime);
        }
        ((myPresenter) mPresenter).urldata(new BaseListBean<messageBean>(), "xiaoxiList", map, "daRe");
    }

    public void daRe(BaseListBean<messageBean> data) {
        mSwiperefreshlayout.finishLoadMore();
        mSwiperefreshlayout.finishRefresh();
        // Ceiling division: a total of 25 gives 2 + 1 = 3 pages, a total of 20 gives 2, and a
        // total of 0 gives 0.
        maxpage = data.getTotal() / pageSize + (data.getTotal() % pageSize > 0 ? 1 : 0);
        // Nothing is added when the total is 0, even if a data list came back.
        if (data.getData() != null && data.getTotal() > 0) {
            for (messageBean bean : data.getData()) {
                // Skips beans already in the list by messageBean.equals, so an overlapping page
                // does not duplicate items.
                if (!datalist.contains(bean)) {
                    datalist.add(bean);
                }
            }
        }
        adapter.notifyDataSetChanged();

        // Counts what the adapter holds after the merge, so an empty page during load-more keeps
        // the earlier items visible.
        if (adapter.getItemCount() == 0) {
            mLoadingLay.showLvNullTips(false, true);
            mLoadingLay.setNullTipsString("无数据");
        } else {
            mLoadingLay.showLvNullTips(false, false);
            // Sends the mark-read request with an empty ids list after every non-empty load.
            Map<String, Object> map = new HashMap<>();
            map.put("ids", new ArrayList<>());
            ((myPresenter) mPresenter).urldatamap(new String(), "xxyd", map, "ydRe", true);
        }
    }

    public void ydRe(String data) {
        // The mark-read result is only logged; the list is not changed.
        Log.e("测试", "已读");
    }


    @Override
    public int getLayoutId() {
        return R.layout.fragment2_layout;
    }

    @Override
    public void lazyLoad() {

    }

}

/*
 * Searches guanggaocheBean records and lists the matches. initView styles the SearchView, turns
 * each submitted query into a presenter request whose result comes back through daRe, and sets up
 * the RecyclerView with guangaoche_adapter. daRe replaces the rows and toggles the empty-state
 * tips on mLoadingLay. Tapping a row opens guanggaochezhanshiActivity for that bean.
 */
package com.elvora.kemeileshangjia.myActivity;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;
import android.widget.SearchView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.hjq.bar.TitleBar;
import com.galtevia.commonlibrary.utils.DialogUtils;
import com.galtevia.commonlibrary.utils.SpaceItemDecoration;
import com.galtevia.commonlibrary.view.NormalLvLoadingView;
import com.elvora.kemeileshangjia.R;
import com.elvora.kemeileshangjia.myAdapter.guangaoche_adapter;
import com.elvora.kemeileshangjia.myBean.BaseListBean;
import com.elvora.kemeileshangjia.myBean.guanggaocheBean;
import com.elvora.kemeileshangjia.util.ToastUtils;
import com.elvora.kemeileshangjia.util.Utils;

import java.util.Map;

public class guanggaoche_sousuo_Activity extends BaseActivity {
    @BindView(R.id.myrecycle)
    RecyclerView myrecycle;
    @BindView(R.id.titlebar)
    TitleBar titlebar;
    @BindView(R.id.searchinput)
    SearchView searchinput;
    @BindView(R.id.no_loading_lay)
    public NormalLvLoadingView mLoadingLay;

    guangaoche_adapter adapter;

    /**
     * Needs no extras, because the list is loaded only when a query is submitted.
     */
    public static void launch(Context context) {
        Intent intent = new Intent(context, guanggaoche_sousuo_Activity.class);
        context.startActivity(intent);
    }

    @Override
    public int getLayoutId() {
        return R.layout.guanggaoche_sousuo_layout;
    }

    @Override
    protected int getTitleBar() {
        return R.id.titlebar;
    }

    @Override
    public void initView() {
        //获取textview
        int id = searchinput.getContext().getResources().getIdentifier("android:id/search_src_text", null, null);
        // getIdentifier looks up the platform's internal search text view by name; if no such view
        // is found, the null check skips the font change instead of failing.
        TextView tv = searchinput.findViewById(id);
        if (tv != null) {
            //设置字体大小
            tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13);
        }
        //去掉自带的分割线
        int plateId = searchinput.getContext().getResources().getIdentifier("android:id/search_plate", null, null);
        // Clearing the search_plate background removes the line drawn by the default SearchView
        // style; the same null guard applies.
        View plateview = searchinput.findViewById(plateId);//获取对应的视图
        if (plateview != null) {
            plateview.setBackground(null);
        }
        searchinput.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String query) {
                // An empty query only shows a toast, and no request is sent.
                if (TextUtils.isEmpty(query)) {
                    ToastUtils.showToast(guanggaoche_sousuo_Activity.this, "请输入搜索内容");
                    return false;
                }
                // One page of up to 1000 rows is requested, so results are not paged further;
                // "daRe" names the method that receives the parsed BaseListBean.
                Map<String, String> map = Utils.getmp("page", "1", "size", "1000", "search", query);
                mPresenter.urldata(new BaseListBean<guanggaocheBean>(), "guanggaocheList", map, "daRe");
                return false;
            }

            @Override
            public boolean onQueryTextChange(String newText) {
                // Typing alone does nothing; a search runs only on submit.
                return false;
            }
        });
        myrecycle.setLayoutManager(new LinearLayoutManager(this));
        int dp10 = Utils.dp2px(this, 10);
        myrecycle.addItemDecoration(new SpaceItemDecoration(dp10, dp10));

        // Starts empty; rows appear only after daRe supplies data.
        adapter = new guangaoche_adapter(null);
        myrecycle.setAdapter(adapter);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                guanggaocheBean guanggaocheBean = (guanggaocheBean) adapter.getItem(position);
                guanggaochezhanshiActivity.launch(guanggaoche_sousuo_Activity.this, guanggaocheBean);
            }
        });
    }

    @Override
    public void initData() {

    }

    @Override
    public void initListener() {

    }

    @Override
    protected void onRightClickListener(View view) {

    }

    /**
     * Replaces every row with the new result. It shows the null tips with their message when
     * nothing came back, and hides them otherwise.
     */
    public void daRe(BaseListBean<guanggaocheBean> data) {
        adapter.setNewData(data.getData());
        if (adapter.getItemCount() == 0) {
            mLoadingLay.showLvNullTips(false, true);
            mLoadingLay.setNullTipsString("无数据");
        } else {
            mLoadingLay.showLvNullTips(false, false);
        }
    }

    @Override
    public void showError(Throwable e, int code) {
        handleThrowable(e);
    }

    @Override
    protected void retryStart() {

    }

    @Override
    public void showLoading() {
        super.showLoading();
        // The shared dialog is shown in addition to whatever the base class does; dismissLoading
        // hides it the same way.
        DialogUtils.getInstance().showLoading(this);
    }

    @Override
    public void dismissLoading() {
        super.dismissLoading();
        DialogUtils.getInstance().hideLoading();
    }
}

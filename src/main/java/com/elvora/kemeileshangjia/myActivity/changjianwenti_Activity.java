package com.elvora.kemeileshangjia.myActivity;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.hjq.bar.TitleBar;
import com.galtevia.commonlibrary.utils.DialogUtils;
import com.elvora.kemeileshangjia.R;
import com.elvora.kemeileshangjia.myAdapter.changjianwenti_Adapter;
import com.elvora.kemeileshangjia.myBean.wentiBean;

import java.util.ArrayList;

public class changjianwenti_Activity extends BaseActivity {
    @BindView(R.id.titlebar)
    TitleBar titlebar;
    @BindView(R.id.myrecycle1)
    RecyclerView myrecycle1;

    changjianwenti_Adapter adapter;
    public static void launch(Context context) {
        context.startActivity(new Intent(context, changjianwenti_Activity.class));
    }


    @Override
    public int getLayoutId() {
        return R.layout.changjianwenti_layout;
    }

    @Override
    public void initView() {
        titlebar.getTitleView().getPaint().setFakeBoldText(true);



        myrecycle1.setLayoutManager(new LinearLayoutManager(this));
        adapter = new changjianwenti_Adapter(null);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                wentiBean item = (wentiBean) adapter.getItem(position);
                webviewActivity.launch(changjianwenti_Activity.this,item.getTitle(),
                        "https://m.vendor.example/galtevia/rich/text/protocol/2/"+item.getId());
            }
        });
        myrecycle1.setAdapter(adapter);
    }

    @Override
    public void initData() {
        mPresenter.urldata(new ArrayList<wentiBean>(),
                "cjwt",null,"daRe");

    }

    public void daRe(ArrayList<wentiBean> myDate){
        adapter.setNewData(myDate);
    }

    @Override
    public void initListener() {

    }

    @Override
    protected int getTitleBar() {
        return R.id.titlebar;
    }

    @Override
    protected void onRightClickListener(View view) {

    }

    @Override
    protected void retryStart() {

    }

    @Override
    public void showError(Throwable e, int errorType) {
        handleThrowable(e);
        finish();
    }

    @Override
    public void showLoading() {
        super.showLoading();
        DialogUtils.getInstance().showLoading(changjianwenti_Activity.this);
    }

    @Override
    public void dismissLoading() {
        super.dismissLoading();
        DialogUtils.getInstance().hideLoading();
    }
}

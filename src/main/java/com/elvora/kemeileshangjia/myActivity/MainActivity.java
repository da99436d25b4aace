package com.elvora.kemeileshangjia.myActivity;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.FrameLayout;

import androidx.fragment.app.Fragment;

import butterknife.BindView;

import cn.jpush.android.api.JPushInterface;

import com.flyco.tablayout.CommonTabLayout;
import com.flyco.tablayout.listener.CustomTabEntity;
import com.galtevia.commonlibrary.bean.TabEntity;
import com.elvora.kemeileshangjia.R;
import com.elvora.kemeileshangjia.myBean.login_Bean;
import com.elvora.kemeileshangjia.myFragment.fragment1;
import com.elvora.kemeileshangjia.myFragment.fragment2;
import com.elvora.kemeileshangjia.util.cacheUtils;

import java.util.ArrayList;

public class MainActivity extends BaseActivity {

    @BindView(R.id.fl_change)
    FrameLayout mFlChange;
    @BindView(R.id.tab_layout)
    CommonTabLayout mTabLayout;
    @BindView(R.id.view)
    View mView;

    private String[] mTitles = {"店铺中心", "消息"};
    private int[] mIconUnselectIds = {
            R.mipmap.icon_home_unselect,
            R.mipmap.icon_news_unselect};
    private int[] mIconSelectIds = {
            R.mipmap.icon_home_selected,
            R.mipmap.icon_news_selected};
    private ArrayList<CustomTabEntity> mTabEntities = new ArrayList<>();
    private ArrayList<Fragment> mFragments = new ArrayList<>();


    public static void launch(Context context) {
        context.startActivity(new Intent(context, MainActivity.class));

    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_main;
    }

    @Override
    protected int getTitleBar() {
        return 0;
    }

    @Override
    public void initData() {

    }

    @Override
    public void initView() {
        for (int i = 0; i < mTitles.length; i++) {
            mTabEntities.add(new TabEntity(mTitles[i], mIconSelectIds[i], mIconUnselectIds[i]));
        }
        mFragments.add(new fragment1());
        mFragments.add(new fragment2());
        mTabLayout.setTabData(mTabEntities, this, R.id.fl_change, mFragments);


        login_Bean loginUserBean = cacheUtils.getLoginUserBean();
        if(loginUserBean==null){
            finish();
        }else {
            JPushInterface.setAlias(getApplicationContext(),1,loginUserBean.getUserId());
        }



    }

    @Override
    protected void onResume() {
        super.onResume();

        loadnum();

    }

    @Override
    public void initListener() {

    }

    @Override
    protected void onRightClickListener(View view) {

    }

    @Override
    protected void retryStart() {

    }

    @Override
    public void showError(Throwable e, int errorType) {

    }


    public void loadnum(){
        mPresenter.urldata(new Integer(1),
                "xiaoxinum",null,"numRe");
    }

    public void numRe(Integer integer){

        if(integer<=0){
            mTabLayout.hideMsg(1);
        }else {
            mTabLayout.showMsg(1,integer);
        }
    }
}

/*
 * Shows one product and a quantity handed over through launch, computes the line total, and on the
 * button tap sends a request whose reply is delivered to tjRe by name. tjRe then opens the payment
 * screen with the reply and the total computed at display time. The activity closes itself when
 * either extra is missing.
 */
package com.elvora.kemeileshangjia.myActivity;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.hjq.bar.TitleBar;
import com.galtevia.commonlibrary.utils.DialogUtils;
import com.elvora.kemeileshangjia.R;
import com.elvora.kemeileshangjia.myBean.shangpin_xiangqing_bean;
import com.elvora.kemeileshangjia.util.GlideUtils;
import com.elvora.kemeileshangjia.util.RAUtils;
import com.elvora.kemeileshangjia.util.Utils;

public class yinliugoumai_Activity extends BaseActivity {

    /**
     * num, bean and tot are filled in initView; clickView and tjRe rely on them being set.
     */
    int num;
    shangpin_xiangqing_bean bean;
    double tot;

    /**
     * The bean is passed as a Serializable extra, so shangpin_xiangqing_bean must stay
     * serializable.
     */
    public static void launch(Context mContext,shangpin_xiangqing_bean bean,int num){
        Intent intent=new Intent(mContext,yinliugoumai_Activity.class);
        intent.putExtra("bean",bean);
        intent.putExtra("num",num);
        mContext.startActivity(intent);
    }

    @BindView(R.id.titlebar)
    TitleBar titlebar;
    @BindView(R.id.img1)
    ImageView img1;
    @BindView(R.id.but1)
    Button but1;
    @BindView(R.id.text1)
    TextView text1;
    @BindView(R.id.text2)
    TextView text2;
    @BindView(R.id.text3)
    TextView text3;
    @BindView(R.id.text4)
    TextView text4;


    @Override
    public int getLayoutId() {
        return R.layout.yinliugoumai_layout;
    }

    @Override
    protected int getTitleBar() {
        return R.id.titlebar;
    }

    @Override
    public void initData() {

    }

    @Override
    public void initView() {
        titlebar.getTitleView().getPaint().setFakeBoldText(true);
        bean= (shangpin_xiangqing_bean) getIntent().getSerializableExtra("bean");
        // The default of -1 lets a missing "num" extra fail the num<0 check; a passed 0 is
        // accepted.
        num=getIntent().getIntExtra("num",-1);
        if (bean==null){finish();return;}
        if (num<0){finish();return;}
        GlideUtils.loaderRound(bean.getCoverUrl(),img1);
        text1.setText(bean.getProductName());
        text2.setText("￥"+bean.getPrice());
        text3.setText("X"+num);
        // The price string is parsed and multiplied, so "12.5" with num 3 gives tot 37.5; if
        // parsing throws, tot stays 0 and text4 keeps its layout text.
        try {
            tot= Double.parseDouble(bean.getPrice())*num;
            text4.setText(Utils.round(tot));
        }catch (Exception e){}
    }

    @Override
    public void initListener() {

    }

    @OnClick({R.id.but1})
    public void clickView(View view){
        if (RAUtils.isNotLegal())return;
        if (view.getId()==R.id.but1){
            // The product id and the quantity (as a decimal string) are sent under the request key
            // "zhifuyinliu", and "tjRe" names the method that receives the response string.
            mPresenter.urldata(new String(), "zhifuyinliu", Utils.getmp("id", bean.getId(),"num",""+num), "tjRe");
        }
    }

    // invoked by name as the "tjRe" callback of the presenter request
    public void tjRe(String str){
        // tot comes from initView, so it is 0 here when the price could not be parsed.
        zhifu_Activity.launch(this, str, tot,"PayFreeProduct");
    }

    @Override
    protected void retryStart() {

    }

    @Override
    protected void onRightClickListener(View view) {

    }

    @Override
    public void showError(Throwable e, int statusCode) {
        handleThrowable(e);
    }
    @Override
    public void showLoading() {
        super.showLoading();
        DialogUtils.getInstance().showLoading(this);
    }

    @Override
    public void dismissLoading() {
        super.dismissLoading();
        DialogUtils.getInstance().hideLoading();
    }
}

/*
 * Shows one guanggaocheBean passed in the launching Intent and offers two actions on it. launch
 * packs the bean under the key "item". initView reads it back, fills the image and six text views,
 * and finishes the screen if it is absent. clickView, bound to but1 and img1, either hands the
 * same bean to guanggaoche_yuding_Activity.launch or opens a full-screen preview of its cover
 * image through PictureSelector.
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
import com.elvora.kemeileshangjia.R;
import com.elvora.kemeileshangjia.myBean.guanggaocheBean;
import com.elvora.kemeileshangjia.util.GlideEngine;
import com.elvora.kemeileshangjia.util.GlideUtils;
import com.elvora.kemeileshangjia.util.RAUtils;
import com.elvora.kemeileshangjia.util.Utils;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;

import java.util.ArrayList;
import java.util.List;

public class guanggaochezhanshiActivity extends BaseActivity {



    @BindView(R.id.titlebar)
    TitleBar titlebar;
    @BindView(R.id.img1)
    ImageView img1;
    @BindView(R.id.text1)
    TextView text1;
    @BindView(R.id.text2)
    TextView text2;
    @BindView(R.id.text3)
    TextView text3;
    @BindView(R.id.text4)
    TextView text4;
    @BindView(R.id.text5)
    TextView text5;
    @BindView(R.id.text6)
    TextView text6;
    @BindView(R.id.but1)
    Button but1;
    /**
     * Set in initView. clickView uses it without a null check, which relies on initView having
     * finished the screen when the extra was missing.
     */
    guanggaocheBean item;
    @Override
    protected int getTitleBar() {
        return R.id.titlebar;
    }

    @Override
    protected void onRightClickListener(View v) {

    }


    @Override
    protected void retryStart() {

    }

    @Override
    public int getLayoutId() {
        return R.layout.guanggaochezhanshi_layout;
    }

    @Override
    public void initView() {
        // The bean comes back through Java serialization, so it must be Serializable and stored
        // under the same "item" key that launch uses.
        item=(guanggaocheBean) getIntent().getSerializableExtra("item");
        if (item==null){
            finish();
            return;
        }
        // Fake bold draws the title text bolder through the paint without needing a bold typeface.
        titlebar.getTitleView().getPaint().setFakeBoldText(true);
        GlideUtils.loader(item.getCoverUrl(),img1);
        text1.setText(item.getTitle());
        text2.setText(item.getSubtitle());
        // The price goes through Utils.round before the currency sign and the suffix are added
        // around it.
        text3.setText("￥"+Utils.round(item.getPrice())+"/天");
        text4.setText(item.getRanges());
        text5.setText(item.getAvailableTime());
        text6.setText(item.getExplains());

    }

    @Override
    public void initListener() {

    }

    @Override
    public void showError(Throwable e, int errorCode) {

    }

    @Override
    public void initData() {

    }
    @OnClick({R.id.but1
            ,R.id.img1
    })
    public void clickView(View v) {
        // Any click is ignored while RAUtils.isNotLegal() returns true.
        if (RAUtils.isNotLegal()) return;
        switch (v.getId()) {


            case R.id.but1:
                guanggaoche_yuding_Activity.launch(this,item);
                break;
            case R.id.img1:
                // The external preview takes a list of media, so the cover URL is wrapped as the
                // path of a single LocalMedia, and index 0 opens that item.
                List<LocalMedia> mSelect=new ArrayList<>();
                LocalMedia lm=new LocalMedia();
                lm.setPath(item.getCoverUrl());
                mSelect.add(lm);
                PictureSelector.create(this)
                        .themeStyle(R.style.picture_default_style) // xml设置主题
                        .isNotPreviewDownload(true)// 预览图片长按是否可以下载
                        .imageEngine(GlideEngine.createGlideEngine()).openExternalPreview(0,mSelect);
                break;
        }
    }
    /**
     * Pairs with initView: the bean travels as a serializable extra under "item", and the caller's
     * context starts the screen.
     */
    public static void launch(Context context, guanggaocheBean item) {
        Intent intent = new Intent(context, guanggaochezhanshiActivity.class);
        intent.putExtra("item",item);
        context.startActivity(intent);
    }
}

/*
 * Collects a booking for the one guanggaocheBean passed in the Intent and submits it through the
 * presenter. The user sets a quantity (num), a start and end date that give dayNum, a region from
 * CityPickerView, a use-time entry from guanggaoche_usertime_Adapter and three text fields.
 * Picking an end date asks the presenter for a discount percentage, which arrives in zkRe and is
 * stored in zk. initdata then derives the displayed payable and discount amounts from dayNum,
 * price, num and zk, and keeps them as view tags. Submission checks every input, sends those
 * tagged amounts, and tjRe shows a popup whose buttons close the screen.
 */
package com.elvora.kemeileshangjia.myActivity;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.blankj.utilcode.util.KeyboardUtils;
import com.hjq.bar.TitleBar;
import com.galtevia.commonlibrary.utils.DialogUtils;
import com.galtevia.commonlibrary.utils.SpaceItemDecoration;
import com.elvora.kemeileshangjia.R;
import com.elvora.kemeileshangjia.myAdapter.guanggaoche_usertime_Adapter;
import com.elvora.kemeileshangjia.myBean.guanggaocheBean;
import com.elvora.kemeileshangjia.myInterface.tishi_interface;
import com.elvora.kemeileshangjia.util.RAUtils;
import com.elvora.kemeileshangjia.util.ToastUtils;
import com.elvora.kemeileshangjia.util.Utils;
import com.lljjcoder.Interface.OnCityItemClickListener;
import com.lljjcoder.bean.CityBean;
import com.lljjcoder.bean.DistrictBean;
import com.lljjcoder.bean.ProvinceBean;
import com.lljjcoder.citywheel.CityConfig;
import com.lljjcoder.style.citypickerview.CityPickerView;

import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Date;
import java.util.Map;

public class guanggaoche_yuding_Activity extends BaseActivity {
    @BindView(R.id.titlebar)
    TitleBar titlebar;
    @BindView(R.id.text7)
    TextView text7;
    @BindView(R.id.text8)
    TextView text8;
    @BindView(R.id.text9)
    TextView text9;
    @BindView(R.id.text10)
    TextView text10;
    @BindView(R.id.myrecycle)
    RecyclerView myrecycle;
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
    @BindView(R.id.ed1)
    TextView ed1;
    @BindView(R.id.ted1)
    TextView ted1;
    @BindView(R.id.ed2)
    TextView ed2;
    @BindView(R.id.ted2)
    TextView ted2;
    @BindView(R.id.ed3)
    TextView ed3;

    guanggaocheBean item;
    guanggaoche_usertime_Adapter adapter;
    /**
     * Quantity. The minus button keeps it at 1 or more, and the plus button sets no upper limit.
     */
    int num;
    /**
     * Inclusive count of rental days. It is 0 until an end date is accepted, and it is reset to 0
     * when the start date changes.
     */
    int dayNum;
    /**
     * Formats dates as yyyy-MM-dd, both for display and for the startingRentTime and endTime
     * request fields.
     */
    SimpleDateFormat sf = new SimpleDateFormat("yyyy-MM-dd");

    /**
     * initView reads the bean back with getSerializableExtra under the same "item" key and closes
     * the screen if it is missing.
     */
    public static void launch(Context context, guanggaocheBean item) {
        Intent intent = new Intent(context, guanggaoche_yuding_Activity.class);
        intent.putExtra("item", item);
        context.startActivity(intent);
    }

    @Override
    public int getLayoutId() {
        return R.layout.guanggaoche_yuyue_layout;
    }

    @Override
    protected int getTitleBar() {
        return R.id.titlebar;
    }

    @OnClick({R.id.text4, R.id.text6, R.id.text1, R.id.text2, R.id.but1, R.id.text3})
    public void clickView(View v) {
        // When RAUtils.isNotLegal() returns true, the click is dropped.
        if (RAUtils.isNotLegal()) return;
        switch (v.getId()) {
            case R.id.text4:
                // Each quantity change reprices with the current dayNum and zk. For example,
                // pressing minus at 1 goes to 0, is clamped back to 1, and is shown as 1.
                num--;
                if (num < 1) num = 1;
                text5.setText(num + "");
                initdata();
                break;
            case R.id.text6:
                num++;
                text5.setText(num + "");
                initdata();
                break;
            case R.id.text1:
                Utils.StartDatePicker(this, "起租时间", new OnTimeSelectListener() {
                    @Override
                    public void onTimeSelect(Date date, View v) {
                        // A new start date makes the old end date invalid, so endTime, its text
                        // and dayNum are cleared. initdata then shows 0 days, and the amounts come
                        // from v = 0 until a new end date is picked.
                        startingRentTime = date;
                        text1.setText(sf.format(date));
                        endTime = null;
                        text2.setText("");
                        dayNum = 0;
                        initdata();
                    }
                });
                break;
            case R.id.text2:
                // The end picker needs a start date to compare against and to count days from.
                if (startingRentTime == null) {
                    ToastUtils.showToast(this, "请先选择起租日期");
                    return;
                }
                Utils.StartDatePicker(this, "结束时间", new OnTimeSelectListener() {
                    @Override
                    public void onTimeSelect(Date date, View v) {
                        if (date.getTime() < startingRentTime.getTime()) {
                            ToastUtils.showToast(guanggaoche_yuding_Activity.this, "结束日期不能小于起租日期");
                            return;
                        }
                        // Counts days inclusively. An end two days after the start differs by
                        // 172,800,000 ms, which divides to 2, and plus 1 gives 3; the same day
                        // gives 1. Integer division drops any partial day.
                        int dayNum = (int) ((date.getTime() - startingRentTime.getTime()) / (24 * 60 * 60 * 1000)) + 1;
                        guanggaoche_yuding_Activity.this.dayNum = dayNum;
                        if (dayNum <= 0) {
                            ToastUtils.showToast(guanggaoche_yuding_Activity.this, "结束日期不能小于起租日期");
                            return;
                        }
                        text2.setText(sf.format(date));
                        endTime = date;

                        // Requests the discount for this day count. The end text changes now, but
                        // the days and amounts refresh only when zkRe runs, because this callback
                        // does not call initdata.
                        mPresenter.urldata(new Double(0.0), "ggczk", Utils.getmp("dayNum", dayNum + ""), "zkRe");
                    }
                });
                break;
            case R.id.text3: {//地址
                try {
                    // Hides the keyboard before the wheel opens. Any exception from showing the
                    // picker is swallowed, so the tap then does nothing.
                    KeyboardUtils.hideSoftInput(guanggaoche_yuding_Activity.this);
                    mPicker.showCityPicker();
                } catch (Exception e) {
                }
                break;
            }
            case R.id.but1:
                // Checks run in this fixed order and stop at the first failure with its own toast.
                // adapter stays null when the item has no use-time list, and that case blocks
                // submission here.
                if (adapter == null || TextUtils.isEmpty(adapter.getUseData())) {
                    ToastUtils.showToast(this, "请选择使用时间");
                    return;
                }

                if (TextUtils.isEmpty(province)) {
                    ToastUtils.showToast(this, "请选择使用地区");
                    return;
                }

                if (TextUtils.isEmpty(ed1.getText())) {
                    ToastUtils.showToast(this, "请填写详细地址");
                    return;
                }
                if (TextUtils.isEmpty(ed2.getText())) {
                    ToastUtils.showToast(this, "请填写预订需求");
                    return;
                }
                if (TextUtils.isEmpty(ed3.getText())) {
                    ToastUtils.showToast(this, "请填写联系方式");
                    return;
                }


                if (startingRentTime == null) {
                    ToastUtils.showToast(this, "请选择起租日期");
                    return;
                }

                if (endTime == null) {
                    ToastUtils.showToast(this, "请选择结束日期");
                    return;
                }

                // The amounts are read from the tags that initdata set on text9 and text10, so
                // they match what is displayed. Both dates go through sf, and sourceType is always
                // "2".
                Map<String, String> map = Utils.getmp(
                        "advertisingCarId", item.getId(),
                        "useData", adapter.getUseData(),

                        "province", province,
                        "city", city,
                        "area", area,

                        "address", ed1.getText().toString(),
                        "demand", ed2.getText().toString(),
                        "num", num + "",
                        "mobile", ed3.getText().toString(),


                        "totalPrice", text9.getTag().toString(),
                        "couponPrice", text10.getTag().toString(),
                        "startingRentTime", sf.format(startingRentTime),
                        "endTime", sf.format(endTime),
                        "dayNum", dayNum + "",
                        "sourceType", "2"
                );
                // The reply is delivered to tjRe.
                mPresenter.urldata(new String(), "guanggaocheyuyue", map, "tjRe");

                break;
        }
    }

    @Override
    public void initView() {
        // Without an item nothing can be priced or submitted, so the screen closes at once.
        item = (guanggaocheBean) getIntent().getSerializableExtra("item");
        if (item == null) {
            finish();
            return;
        }
        num = 1;
        dayNum = 0;
        titlebar.getTitleView().getPaint().setFakeBoldText(true);
        text7.setText("￥" + item.getPrice() + "/天");

        // First pricing pass, with dayNum 0, so v is 0. This also sets the text9 and text10 tags
        // before any submission can read them.
        initdata();


        mPicker = new CityPickerView();
        // Three-level wheel with province, city and district.
        cityConfig = new CityConfig.Builder().setCityWheelType(CityConfig.WheelType.PRO_CITY_DIS).build();
        cityConfig.setTitle("选择地区");
        cityConfig.setConfirmTextColorStr("#B91397");
        cityConfig.setShowGAT(true);
        mPicker.setConfig(cityConfig);
        mPicker.setOnCityItemClickListener(new OnCityItemClickListener() {
            @Override
            public void onSelected(ProvinceBean province, CityBean city, DistrictBean district) {
                // The names are kept separately for the request fields and shown joined in text3;
                // the submit check tests only that province is set.
                guanggaoche_yuding_Activity.this.province = province.getName();
                guanggaoche_yuding_Activity.this.city = city.getName();
                guanggaoche_yuding_Activity.this.area = district.getName();
                text3.setText(province.getName() + city.getName() + district.getName());
            }

            @Override
            public void onCancel() {

            }
        });
        // Prepared here so a later text3 click can open it.
        mPicker.init(this);
        myrecycle.setLayoutManager(new GridLayoutManager(this, 5));
        int dp5 = Utils.dp2px(this, 5);
        myrecycle.addItemDecoration(new SpaceItemDecoration(dp5, dp5));

        if (!TextUtils.isEmpty(item.getUseData())) {
            // useData is a comma-separated list, with one cell per entry in a 5-column grid.
            adapter = new guanggaoche_usertime_Adapter(Arrays.asList(item.getUseData().split(",")));
            myrecycle.setAdapter(adapter);
        }

        ed1.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Live character count for the detail address, shown against 100; ed2 below does
                // the same for its field.
                ted1.setText(s.length() + "/100");
            }
        });

        ed2.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                ted2.setText(s.length() + "/100");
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

    String province;
    String city;
    String area;
    Date startingRentTime;
    Date endTime;
    Dialog dialog;
    CityPickerView mPicker;
    CityConfig cityConfig;

    /**
     * Runs when a booking submission succeeds; its String argument is not read. Both popup buttons
     * finish the activity, and the popup is kept in dialog so onDestroy can dismiss it.
     */
    public void tjRe(String tjRe) {
        dialog = Utils.showTishiPop(this, dialog, "您的预约已提交，我们将线下与您取得联系!您可以在个人中心-我的预约中查看订单状态。", new tishi_interface() {
            @Override
            public void onQueding() {
                finish();
            }

            @Override
            public void onGuanbi() {
                finish();
            }
        });
    }

    /**
     * Discount percentage from zkRe, where 100 means paying full price. It stays 0 until the first
     * reply, which makes the payable amount 0 and the whole price the discount.
     */
    double zk;

    public void zkRe(Double zk) {
        // A negative reply is treated as 100, meaning no discount.
        if (zk < 0) {
            this.zk = 100;
        } else {
            this.zk = zk;
        }
        initdata();
    }

    /**
     * Payable is v*zk/100 and the discount is v*(100-zk)/100, where v = dayNum*price*num. For
     * example, 3 days at 50 for 2 units gives v = 300, and zk 80 gives 240 payable and 60
     * discount. Each rounded value is also stored as its view's tag for submission.
     */
    private void initdata() {
        text8.setText(dayNum + "天");

        double v = dayNum * item.getPrice() * num;
        text9.setText("￥" + Utils.round((v) * zk / 100));
        text9.setTag(Utils.round((v) * zk / 100));
        text10.setText("￥" + Utils.round((v) * (100 - zk) / 100));
        text10.setTag(Utils.round((v) * (100 - zk) / 100));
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
        DialogUtils.getInstance().showLoading(this);
    }

    @Override
    public void dismissLoading() {
        super.dismissLoading();
        DialogUtils.getInstance().hideLoading();
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Dismisses the result popup if it is still showing, so it is not left attached to a
        // destroyed window.
        if (dialog != null) {
            if (dialog.isShowing()) dialog.dismiss();
        }
    }
}

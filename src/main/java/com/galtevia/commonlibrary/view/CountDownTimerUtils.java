/*
 * Runs a 60-second countdown in one-second steps on a TextView. Each tick disables the view and
 * shows the seconds left. onFinish, or a manual call to setFinish, restores the label,
 * clickability and enabled state, then notifies the optional listener.
 */
package com.galtevia.commonlibrary.view;

import android.os.CountDownTimer;
import android.widget.TextView;

import com.galtevia.commonlibrary.R;

/**
 * 描述：类似获取短信验证码的点击后60s内不再处理其它点击事件
 */

public class CountDownTimerUtils extends CountDownTimer {
    //用来显示倒计时的textview
    private TextView mTextView;
    /**
     * May stay null; both finish paths check for null before calling it.
     */
    private OnTimeFinishListener onTimeFinishListener;
    public void setOnTimeFinishListener(OnTimeFinishListener onTimeFinishListener){
        this.onTimeFinishListener  = onTimeFinishListener;
    }

    /**
     * @param textview           用来显示时间
     */
    public CountDownTimerUtils(TextView textview) {
        //millisInFuture    //总时间
        //countDownInterval //计时的时间间隔
        super(60000, 1000);
        // The view must be non-null, since every tick and finish path uses it without a check.
        this.mTextView = textview;
    }

    @Override
    public void onTick(long millisUntilFinished) {
        mTextView.setClickable(false);//设置不能点击
        mTextView.setEnabled(false);
        // Integer division truncates, so 59000 ms shows "59S重新发送" and 58999 ms shows "58S重新发送".
        mTextView.setText(millisUntilFinished / 1000 + "S重新发送");//设置倒计时时间
        mTextView.setBackgroundResource(R.drawable.bg_round_16_f6);
    }

    @Override
    public void onFinish() {
        mTextView.setText("获取验证码");
        mTextView.setClickable(true);//重新获得点击
        mTextView.setEnabled(true);
        mTextView.setBackgroundResource(R.drawable.bg_round_16_f6);
        if(onTimeFinishListener!=null){
            onTimeFinishListener.onTimeFinish();
        }
    }

    /**
     * 手动结束
     */
    public void setFinish() {
        mTextView.setText("获取验证码");
        mTextView.setClickable(true);//重新获得点击
        mTextView.setEnabled(true);
        mTextView.setBackgroundResource(R.drawable.bg_round_16_f6);
        if(onTimeFinishListener!=null){
            onTimeFinishListener.onTimeFinish();
        }
    }

    public interface OnTimeFinishListener{
        void onTimeFinish();
    }
}

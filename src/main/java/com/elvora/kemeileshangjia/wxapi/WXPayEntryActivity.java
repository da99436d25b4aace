/*
 * Receives the WeChat payment result that the SDK delivers to this activity, shows it on screen
 * and broadcasts it. initView registers the SDK and hands the launching intent to handleIntent,
 * and onNewIntent does the same for each later intent, so onResp runs for every delivered result.
 * onResp turns the response into a success/cancel pair, and updateDisplay posts that pair as a
 * respdo event on the default EventBus before setting the title, icon and text. A cancel keeps the
 * screen open until the submit button closes it, while success and failure finish the activity at
 * once.
 */
package com.elvora.kemeileshangjia.wxapi;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.hjq.bar.TitleBar;
import com.elvora.kemeileshangjia.R;
import com.elvora.kemeileshangjia.myActivity.BaseActivity;
import com.elvora.kemeileshangjia.util.RAUtils;
import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import org.greenrobot.eventbus.EventBus;

public class WXPayEntryActivity extends BaseActivity implements IWXAPIEventHandler {

	@BindView(R.id.titlebar)
	TitleBar titlebar;
	@BindView(R.id.act_pay_result_iv)
	public ImageView mResultIv;
	@BindView(R.id.act_pay_result_tv)
	public TextView mResultTv;


	private IWXAPI api;


	@Override
	public void initView() {
		// The same app id string goes to createWXAPI and registerApp; onNewIntent also uses the
		// api assigned here, so initView must have run first.
		api = WXAPIFactory.createWXAPI(this, "YOUR_WX_APP_ID");
		api.registerApp("YOUR_WX_APP_ID");
		api.handleIntent(getIntent(), this);
	}

	@Override
	public void initData() {

	}

	@Override
	public void initListener() {

	}

	@Override
	protected void onNewIntent(Intent intent) {
		super.onNewIntent(intent);
		// setIntent keeps getIntent pointing at the newest result intent instead of the one that
		// first launched the activity.
		setIntent(intent);
		api.handleIntent(intent, this);
	}

	@OnClick({R.id.act_pay_result_submit_tv})
	public void onViewClick(View v) {
		// Clicks are ignored whenever RAUtils.isNotLegal() reports true.
		if (RAUtils.isNotLegal()) {
			return;
		}
		switch (v.getId()) {
			case R.id.act_pay_result_submit_tv:
				finish();
				break;
		}
	}

	private void updateDisplay(boolean success, boolean cancel) {
		// The event is posted before any view change, so subscribers get the result on every path,
		// including the cancel path that leaves this screen open.
		EventBus.getDefault().post(new respdo(success, cancel));
		if (cancel) {
			titlebar.setTitle("支付取消");
			mResultIv.setImageDrawable(getResources().getDrawable(R.mipmap.ic_submit_fail));
			mResultTv.setText("支付取消");
		} else {
			titlebar.setTitle(success ? "成功" : "失败");
			mResultIv.setImageDrawable(getResources().getDrawable(success ? R.mipmap.ic_submit_success : R.mipmap.ic_submit_fail));
			mResultTv.setText(success ? "支付成功" : "支付失败");
			finish();
		}
	}

	@Override
	public void onReq(BaseReq baseReq) {

	}

	/**
	 * Only a pay-type response with errCode 0 counts as success, and errCode -2 counts as a
	 * cancel; any other code, a non-pay type or a null response counts as a failure.
	 */
	@Override
	public void onResp(BaseResp resp) {
		if (resp != null) {
			if (resp.getType() == ConstantsAPI.COMMAND_PAY_BY_WX) {
				int code = resp.errCode;
				if (resp.errCode == 0) {
					updateDisplay(true, false);
				} else {
					if (-2 == code) {
						updateDisplay(false, true);
					} else {
						updateDisplay(false, false);
					}
				}
			} else {
				updateDisplay(false, false);
			}
		} else {
			updateDisplay(false, false);
		}
	}

	@Override
	public int getLayoutId() {
		return R.layout.activity_pay_result;
	}

	@Override
	protected int getTitleBar() {
		return R.id.titlebar;
	}

	@Override
	protected void onRightClickListener(View v) {

	}

	@Override
	public void showError(Throwable e, int method) {

	}

	@Override
	protected void retryStart() {

	}


	/**
	 * EventBus payload: (true, false) means paid, (false, true) cancelled and (false, false)
	 * failed.
	 */
	public static class respdo {


		/**
		 * 支付结果
		 */

		boolean success;

		public boolean isSuccess() {
			return success;
		}

		public void setSuccess(boolean success) {
			this.success = success;
		}

		public boolean isCancel() {
			return cancel;
		}

		public void setCancel(boolean cancel) {
			this.cancel = cancel;
		}

		boolean cancel;

		public respdo(boolean success, boolean cancel) {
			this.success = success;
			this.cancel = cancel;
		}
	}
}

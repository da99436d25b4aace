/*
 * Fills each coupon row with labelled text from a youhuiquanBean: name, validity in days, issued
 * count, claim deadline, the spend-and-save rule and issue date.
 */
package com.elvora.kemeileshangjia.myAdapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.elvora.kemeileshangjia.R;
import com.elvora.kemeileshangjia.myBean.youhuiquanBean;

import java.util.List;

public class youhuiquanAdapter extends BaseQuickAdapter<youhuiquanBean, BaseViewHolder> {

    public youhuiquanAdapter(List<youhuiquanBean> data) {
        super(R.layout.item_youhuiquan_layout, data);
    }

    @Override
    protected void convert(BaseViewHolder holder, youhuiquanBean item) {
        holder.setText(R.id.tvMoney, item.getCouponName());
        holder.setText(R.id.tvDay, "优惠券有效期：" + item.getTerm() + "天");
        holder.setText(R.id.tvNum, "发放数量：" + item.getNum() + "个");
        holder.setText(R.id.tvDeadline, "领取截止时间：" + item.getClosingDate());
        // The rule is built from full and reduce, e.g. 100 and 20 give "满100减20元".
        holder.setText(R.id.tvStatus, "满" + item.getFull() + "减" + item.getReduce() + "元");
        holder.setText(R.id.tvIssueDate, "发放日期：" + item.getIssueDate());
    }
}

/*
 * Binds message beans into a list. Title and creation time go in as plain text, and the first part
 * of the content is rendered as HTML. The row container's background is picked from the message
 * type.
 */
package com.elvora.kemeileshangjia.myAdapter;

import android.text.Html;
import android.widget.LinearLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.elvora.kemeileshangjia.R;
import com.elvora.kemeileshangjia.myBean.messageBean;

import java.util.List;

public class xiaoxiAdapter extends BaseQuickAdapter<messageBean, BaseViewHolder> {
    public xiaoxiAdapter(List<messageBean> data) {
        super(R.layout.item_xiaoxi_layout, data);
    }

    @Override
    protected void convert(BaseViewHolder holder, messageBean item) {
        LinearLayout line = holder.getView(R.id.line1);
        holder.setText(R.id.text1, item.getTitle());
        holder.setText(R.id.text2, item.getCreateTime());
        // "|" is regex alternation, so it is escaped to split on a literal bar. Only the first
        // piece is shown: "<b>Hi</b>|42" shows a bold "Hi", and content with no bar is shown
        // whole.
        String[] ss = item.getContent().split("\\|");
        holder.setText(R.id.text3, Html.fromHtml(ss[0]));
        /**
         * 背景：background_message
         * 赠送：sen_message
         * 代金券：cash_coupon_message
         * 免费试用：free_product_message
         * 关注：gzMessage
         * 订单：order_message
         * 其他：system_message
         */
        switch (item.getMessageType()) {
            // Some types share a drawable: background_message, system_message and any unknown type
            // use one, and sen_message and gzMessage share another.
            case "background_message":
                line.setBackgroundResource(R.drawable.bg_round_20_f8c);
                break;
            case "sen_message":
                line.setBackgroundResource(R.drawable.bg_round_20_e3c);
                break;
            case "cash_coupon_message":
                line.setBackgroundResource(R.drawable.bg_round_20_8ec);
                break;
            case "free_product_message":
                line.setBackgroundResource(R.drawable.bg_round_20_40d);
                break;
            case "gzMessage":
                line.setBackgroundResource(R.drawable.bg_round_20_e3c);
                break;
            case "order_message":
                line.setBackgroundResource(R.drawable.bg_round_20_ed5);
                break;
            case "system_message":
                line.setBackgroundResource(R.drawable.bg_round_20_f8c);
                break;
            // Unlisted types still get a background, so a recycled row never keeps the colour of
            // the message it showed before.
            default:
                line.setBackgroundResource(R.drawable.bg_round_20_f8c);
                break;
        }
    }
}

/*
 * Lists price options as chips, with at most one highlighted. A click stores the bean in select
 * and passes it to the listener, then redraws every row so the old choice loses its highlight.
 */
package com.elvora.kemeileshangjia.myAdapter;

import android.graphics.Color;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.elvora.kemeileshangjia.R;
import com.elvora.kemeileshangjia.myBean.xiaoxijiageBean;
import com.elvora.kemeileshangjia.myInterface.xiaoxituiguang_select_interface;

import java.util.List;

public class xiaoxituiguang_adapter extends BaseQuickAdapter<xiaoxijiageBean, BaseViewHolder> {

    xiaoxituiguang_select_interface mlistener;
    /**
     * Holds the chosen bean. It is compared by reference, so an equal but different object, such
     * as one from reloaded data, is not highlighted.
     */
    xiaoxijiageBean select;

    public xiaoxituiguang_adapter(List<xiaoxijiageBean> data, xiaoxituiguang_select_interface mlistener) {
        super(R.layout.item_xiaoxituiguang_layout, data);
        this.mlistener = mlistener;
    }

    @Override
    protected void convert(BaseViewHolder holder, xiaoxijiageBean item) {
        TextView text = holder.getView(R.id.text1);
        text.setText(item.getNum());
        if (select!=null&&select == item) {
            text.setTextColor(Color.WHITE);
            text.setBackgroundResource(R.drawable.bg_round_5_b91);
        } else {
            text.setTextColor(Color.parseColor("#999999"));
            text.setBackgroundResource(R.drawable.bg_round_5_e7_kuang);
        }
        // The handler is set again on each bind so it captures the item now in this row.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                select = item;
                mlistener.onselect(item);
                // A full refresh is needed because the row that was highlighted may be anywhere in
                // the list and must be rebound.
                notifyDataSetChanged();
            }
        });
    }
}

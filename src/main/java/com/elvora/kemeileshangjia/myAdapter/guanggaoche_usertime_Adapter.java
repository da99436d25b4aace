/*
 * Shows a list of strings as selectable chips, with the value held in useData highlighted. A tap
 * stores the tapped string and calls notifyDataSetChanged, so convert runs again for every row and
 * repaints each one as selected or not. If the list holds the selected string more than once,
 * every copy is highlighted. getUseData lets the caller read the choice and gives "" before any
 * tap.
 */
package com.elvora.kemeileshangjia.myAdapter;

import android.graphics.Color;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.elvora.kemeileshangjia.R;

import java.util.List;

public class guanggaoche_usertime_Adapter extends BaseQuickAdapter<String, BaseViewHolder> {

    public guanggaoche_usertime_Adapter(List<String> data) {
        super(R.layout.item_guanggaoche_use_time_layout, data);
    }

    String useData;

    public String getUseData() {
        return useData ==null ? "" : useData;
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        TextView text1 = helper.getView(R.id.text1);
        text1.setText(item);
        if (item.equals(useData)) {
            text1.setBackgroundResource(R.drawable.bg_round_5_b91);
            text1.setTextColor(Color.WHITE);
        } else {
            text1.setBackgroundResource(R.drawable.bg_round_5_e7_kuang);
            text1.setTextColor(Color.parseColor("#999999"));
        }
        text1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                useData = item;
                notifyDataSetChanged();
            }
        });
    }
}

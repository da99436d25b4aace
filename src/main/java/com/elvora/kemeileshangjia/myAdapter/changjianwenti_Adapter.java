/*
 * Fills each row of the item_changjianwenti_layout list with the title of one wentiBean, shown in
 * the text1 view.
 */
package com.elvora.kemeileshangjia.myAdapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.elvora.kemeileshangjia.R;
import com.elvora.kemeileshangjia.myBean.wentiBean;

import java.util.List;

public class changjianwenti_Adapter extends BaseQuickAdapter<wentiBean,BaseViewHolder> {
    public changjianwenti_Adapter(List<wentiBean> data) {
        super(R.layout.item_changjianwenti_layout, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, wentiBean item) {
        // A null title leaves the text empty.
        helper.setText(R.id.text1,item.getTitle());

    }
}

/*
 * Groups the state one image grid needs: a key, its RecyclerView and GridImageAdapter, the chosen
 * LocalMedia list, a string list and the two ints max and req. Both list getters create an empty
 * list on first access and store it, so callers can add to it without a null check. getKey
 * likewise returns an empty string instead of null.
 */
package com.elvora.kemeileshangjia.myBean;

import androidx.recyclerview.widget.RecyclerView;

import com.elvora.kemeileshangjia.myAdapter.GridImageAdapter;
import com.luck.picture.lib.entity.LocalMedia;

import java.util.ArrayList;
import java.util.List;

public class GridImageAdapterBean {
    String key;
    RecyclerView recycle;
    GridImageAdapter adapter;
    List<LocalMedia> selectList;
    List<String> upImgList;
    /**
     * Both ints default to 0 until their setters are called.
     */
    int max;
    int req;

    public String getKey() {
        return key == null ? "" : key;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public RecyclerView getRecycle() {
        return recycle;
    }

    public void setRecycle(RecyclerView recycle) {
        this.recycle = recycle;
    }

    public GridImageAdapter getAdapter() {
        return adapter;
    }

    public void setAdapter(GridImageAdapter adapter) {
        this.adapter = adapter;
    }

    public List<LocalMedia> getSelectList() {
        // The created list is kept in the field, so items a caller adds to the returned list stay
        // in this bean.
        if (selectList == null) {
            selectList = new ArrayList<LocalMedia>();
        }
        return selectList;
    }

    /**
     * Null may be passed; the next getSelectList call then starts a fresh empty list.
     */
    public void setSelectList(List<LocalMedia> selectList) {
        this.selectList = selectList;
    }

    public List<String> getUpImgList() {
        if (upImgList == null) {
            upImgList = new ArrayList<String>();
        }
        return upImgList;
    }

    public void setUpImgList(List<String> upImgList) {
        this.upImgList = upImgList;
    }

    public int getMax() {
        return max;
    }

    public void setMax(int max) {
        this.max = max;
    }

    public int getReq() {
        return req;
    }

    public void setReq(int req) {
        this.req = req;
    }
}

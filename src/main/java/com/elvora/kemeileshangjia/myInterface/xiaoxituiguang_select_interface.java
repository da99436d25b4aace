/*
 * Callback that delivers one chosen xiaoxijiageBean instance to the implementing listener.
 */
package com.elvora.kemeileshangjia.myInterface;

import com.elvora.kemeileshangjia.myBean.xiaoxijiageBean;

public interface xiaoxituiguang_select_interface {
    //选择常用
    void onselect(xiaoxijiageBean xiaoxijiage);
}

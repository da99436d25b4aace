/*
 * Holds the values of resultStatus and result copied from a raw result map. A key missing from the
 * map leaves its field null, and the getters return the fields unchanged.
 */
package com.elvora.kemeileshangjia.myBean;

import java.util.Map;

// 支付宝 PayTask.payV2 的返回结果
public class PayResult {
    String resultStatus;
    String result;

    public PayResult(Map<String, String> rawResult) {
        resultStatus = rawResult.get("resultStatus");
        result = rawResult.get("result");
    }

    public String getResultStatus() {
        return resultStatus;
    }

    public String getResult() {
        return result;
    }
}

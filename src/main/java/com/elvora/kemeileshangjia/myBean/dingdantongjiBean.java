/*
 * Three order counts (pending payment, to be consumed, to be evaluated) kept as strings; each
 * getter returns an empty string for null.
 */
package com.elvora.kemeileshangjia.myBean;

public class dingdantongjiBean {
    String pendingPayment;
    String toConsumed;
    String toBeEvaluated;

    public String getPendingPayment() {
        return pendingPayment == null ? "" : pendingPayment;
    }

    public String getToConsumed() {
        return toConsumed == null ? "" : toConsumed;
    }

    public String getToBeEvaluated() {
        return toBeEvaluated == null ? "" : toBeEvaluated;
    }
}

package com.elvora.kemeileshangjia.stubapi;

import static com.elvora.kemeileshangjia.stubapi.StubServer.str;

import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicLong;

/**
 * Backend stand-in endpoints: coupons and cash vouchers.
 * A store's coupons ("coupons": id, storeId, couponName, full, reduce, num, term, issueDate, closingDate) and cash
 * vouchers ("cashCoupons": id, storeId, cashName, price, denomination, num, limitNum, issueDate, closingDate, useTime,
 * useWeek, consumptionDescription, status 1 on sale / 0 deleted). The lists page the merchant's own records, newest
 * first; save adds one with the keys as sent, edit replaces them, both refuse a missing key (the app's own words)
 * and a closing date before the issue date (a coupon also a reduction not below its threshold). A deleted coupon is
 * removed; a deleted voucher only leaves sale (status 0), so the copies customers bought stay listed and redeemable.
 */
class Coupons {

    /** The keys of a coupon, each with its refusal when missing. */
    static final String[][] COUPON = {
            {"couponName", "请输入优惠券名称"}, {"full", "请输入满减金额"}, {"reduce", "请输入满减金额"},
            {"num", "请输入发放数量"}, {"term", "请输入有效期天数"}, {"issueDate", "请选择发放时间"},
            {"closingDate", "请选择截止时间"}};
    /** The keys of a cash voucher, each with its refusal when missing. */
    static final String[][] VOUCHER = {
            {"cashName", "请输入代金券名称"}, {"price", "请输入售价"}, {"denomination", "请输入代金券面额"},
            {"num", "请输入发放个数"}, {"limitNum", "请输入限购数量"}, {"consumptionDescription", "请输入消费说明"},
            {"useTime", "请输入每天可使用的时间"}, {"useWeek", "请选择可使用日期"}, {"issueDate", "请选择开始日期"},
            {"closingDate", "请选择结束日期"}};
    static final AtomicLong SEQ = new AtomicLong(System.currentTimeMillis());

    static void register(StubServer s) {
        String p = "authc/business/api/store/";
        s.on(p + "select_store_coupon", q -> Store.page(q, mine(s, q, "coupons")));
        s.on(p + "save_coupon", q -> save(s, q, "coupons", "y", COUPON));
        s.on(p + "edit_coupon", q -> edit(q, one(s, q, "coupons", "优惠券不存在"), COUPON));
        s.on(p + "del_coupon", q -> {
            s.list("coupons").remove(one(s, q, "coupons", "优惠券不存在"));
            return "删除成功";
        });
        s.on(p + "select_store_cash_coupon", q -> Store.page(q, mine(s, q, "cashCoupons")));
        s.on(p + "save_cash_coupon", q -> save(s, q, "cashCoupons", "k", VOUCHER));
        s.on(p + "edit_cash_coupon", q -> edit(q, one(s, q, "cashCoupons", "代金券不存在"), VOUCHER));
        s.on(p + "del_cash_coupon", q -> {
            one(s, q, "cashCoupons", "代金券不存在").addProperty("status", 0);
            return "删除成功";
        });
    }

    /** The merchant's records of list that are not deleted, newest first. */
    static List<JsonObject> mine(StubServer s, StubServer.Req q, String list) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject o : s.where(list, "storeId", str(q.store, "id")))
            if (!"0".equals(str(o, "status"))) out.add(0, o);
        return out;
    }

    /** The record `id` of list if it is the merchant's and not deleted, else refused with msg. */
    static JsonObject one(StubServer s, StubServer.Req q, String list, String msg) {
        String id = q.need("id", msg);
        for (JsonObject o : mine(s, q, list))
            if (id.equals(str(o, "id"))) return o;
        throw new StubServer.Fail(msg);
    }

    static String save(StubServer s, StubServer.Req q, String list, String idPrefix, String[][] keys) {
        JsonObject o = new JsonObject();
        o.addProperty("id", idPrefix + SEQ.incrementAndGet());
        o.addProperty("storeId", str(q.store, "id"));
        if (list.equals("cashCoupons")) o.addProperty("status", 1);
        edit(q, o, keys);
        s.list(list).add(o);
        return "添加成功";
    }

    /** Checks the keys sent and stores them in o. */
    static String edit(StubServer.Req q, JsonObject o, String[][] keys) {
        for (String[] k : keys) q.need(k[0], k[1]);
        if (q.p("closingDate").compareTo(q.p("issueDate")) < 0) throw new StubServer.Fail("截止日期不能早于发放日期");
        if (keys == COUPON) {
            try {
                if (Double.parseDouble(q.p("reduce")) >= Double.parseDouble(q.p("full")))
                    throw new StubServer.Fail("减免金额须小于满额");
            } catch (NumberFormatException e) {
                throw new StubServer.Fail("请输入正确的满减金额");
            }
        }
        for (String[] k : keys) o.addProperty(k[0], q.p(k[0]));
        return "修改成功";
    }
}

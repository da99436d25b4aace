package com.elvora.kemeileshangjia.stubapi;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Predicate;

import static com.elvora.kemeileshangjia.stubapi.StubServer.str;

/**
 * Backend stand-in endpoints: orders, users' vouchers, write-off records.
 * Order status: 1 pending payment, 2 to consume, 3 to review, 4 completed. A user's voucher: 2 to redeem, 3 used,
 * 4 expired (a status-2 voucher whose coupon's closingDate has passed counts as 4). Write-off records ("writeOffs":
 * storeId, type 1 order / 2 voucher / 3 platform product / 4 store product, volumeCode, productName, coverUrl, price,
 * originalPrice, createTime "yyyy-MM-dd HH:mm:ss") are listed by type; a write-off appends one.
 */
class Orders {

    static void register(StubServer s) {
        s.on("authc/business/api/order/statistics_order", q -> {
            int[] n = new int[5];
            for (JsonObject o : s.where("orders", "storeId", str(q.store, "id"))) {
                int st = o.get("status").getAsInt();
                if (st >= 1 && st <= 3) n[st]++;
            }
            Map<String, String> m = new HashMap<>();
            m.put("pendingPayment", "" + n[1]);
            m.put("toConsumed", "" + n[2]);
            m.put("toBeEvaluated", "" + n[3]);
            return m;
        });
        s.on("authc/business/api/order/get_order_list", q -> {
            String status = q.p("status"), search = q.p("search");
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject o : dated(s.where("orders", "storeId", str(q.store, "id")), q)) {
                if (status != null && !statusMatches(s, o, Integer.parseInt(status))) continue;
                if (search != null && !shown(o).contains(search)) continue;
                out.add(orderBean(s, o, q.store));
            }
            return page(out, q);
        });
        s.on("authc/business/api/order/select_order_evaluate", q -> {
            JsonObject o = s.find("orders", "id", q.need("orderId", "订单不存在"));
            if (o == null || !str(o, "storeId").equals(str(q.store, "id"))) throw new StubServer.Fail("订单不存在");
            JsonObject r = s.find("reviews", "orderId", str(o, "id"));
            if (r == null) throw new StubServer.Fail("该订单暂无评价");
            JsonObject c = s.find("customers", "id", str(r, "customerId"));
            JsonObject b = r.deepCopy();
            b.addProperty("nickName", str(c, "nickName"));
            b.addProperty("headImage", str(c, "headImage"));
            return b;
        });
        s.on("authc/api/personal/select_store_case_coupon", q -> {
            String storeId = q.p("storeId") != null ? q.p("storeId") : str(q.store, "id"), status = q.p("status");
            JsonObject store = s.find("stores", "id", storeId);
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject k : s.where("cashCoupons", "storeId", storeId)) {
                for (JsonObject uk : s.where("customerCashCoupons", "cashCouponId", str(k, "id"))) {
                    int st = uk.get("status").getAsInt();
                    if (st == 2 && str(k, "closingDate").compareTo(LocalDate.now().toString()) < 0) st = 4;
                    if (status != null && st != Integer.parseInt(status)) continue;
                    JsonObject b = k.deepCopy();
                    b.addProperty("id", str(uk, "id"));
                    b.addProperty("status", st);
                    b.addProperty("storeName", str(store, "storeName"));
                    b.addProperty("createTime", str(uk, "createTime"));
                    out.add(b);
                }
            }
            out.sort(Comparator.comparing((JsonObject b) -> str(b, "createTime")).reversed());
            return page(out, q);
        });
        s.on("authc/business/api/store/select_write_off_record", q -> {
            String type = q.p("type");
            List<JsonObject> out = dated(s.where("writeOffs", "storeId", str(q.store, "id")), q);
            if (type != null) out.removeIf(w -> !type.equals(str(w, "type")));
            return page(out, q);
        });
    }

    /**
     * Whether an order belongs in the list asked for by the `status` parameter: the order's own status. Other list
     * codes that callers send (e.g. one meaning "written off") get their rule here: 11 (the account's "written off"
     * orders) = those with an order write-off record.
     */
    static boolean statusMatches(StubServer s, JsonObject order, int status) {
        if (status == 11)
            return s.where("writeOffs", "sourceId", str(order, "id")).stream().anyMatch(w -> "1".equals(str(w, "type")));
        return order.get("status").getAsInt() == status;
    }

    /** What the order list shows of an order, for the text search: its number and its products' names. */
    static String shown(JsonObject o) {
        StringBuilder t = new StringBuilder(str(o, "orderNum"));
        for (JsonElement p : o.getAsJsonArray("products")) t.append('\n').append(str(p.getAsJsonObject(), "productName"));
        return t.toString();
    }

    /** An order as dingdanBean: its store's name, its customer's phone, its products as orderPageProductResponses. */
    static JsonObject orderBean(StubServer s, JsonObject o, JsonObject store) {
        JsonObject b = o.deepCopy();
        b.remove("products");
        b.remove("volumeCode");
        b.addProperty("storeName", str(store, "storeName"));
        b.addProperty("phone", str(s.find("customers", "id", str(o, "customerId")), "phone"));
        b.add("orderPageProductResponses", o.get("products"));
        return b;
    }

    /** The records whose createTime falls within beginTime..endTime (yyyy-MM-dd, both inclusive), newest first. */
    static List<JsonObject> dated(List<JsonObject> l, StubServer.Req q) {
        String begin = q.p("beginTime"), end = q.p("endTime");
        Predicate<JsonObject> out = o -> begin != null && str(o, "createTime").substring(0, 10).compareTo(begin) < 0
                || end != null && str(o, "createTime").substring(0, 10).compareTo(end) > 0;
        l.removeIf(out);
        l.sort(Comparator.comparing((JsonObject o) -> str(o, "createTime")).reversed());
        return l;
    }

    /** One page (page from 1, size) as BaseListBean {"total","data"}. */
    static Map<String, Object> page(List<JsonObject> l, StubServer.Req q) {
        int page = Integer.parseInt(q.need("page", "页码不能为空")), size = Integer.parseInt(q.need("size", "每页条数不能为空"));
        JsonArray data = new JsonArray();
        for (JsonElement e : l.subList(Math.min(l.size(), (page - 1) * size), Math.min(l.size(), page * size)))
            data.add(e);
        Map<String, Object> m = new HashMap<>();
        m.put("total", l.size());
        m.put("data", data);
        return m;
    }
}

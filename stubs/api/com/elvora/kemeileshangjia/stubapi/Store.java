package com.elvora.kemeileshangjia.stubapi;

import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/** Backend stand-in endpoints: store certification info, profile, followers, reviews. */
class Store {

    /** The profile fields a merchant may edit, in the order the app checks them, each with its refusal. */
    static final String[][] PROFILE_FIELDS = {
            {"imageUrl", "请上传店铺图片"}, {"storeName", "请输入店铺名称"}, {"province", "请选择地址"},
            {"city", "请选择地址"}, {"area", "请选择地址"}, {"longitude", "请选择地址"}, {"latitude", "请选择地址"},
            {"address", "请输入详细地址"}, {"beginTime", "请选择营业开始时间"}, {"endTime", "请选择营业结束时间"}};

    static void register(StubServer s) {
        // the certification data the merchant submitted, with the names of its industry and hotel star
        s.on("authc/business/api/store/select_store", q -> {
            JsonObject r = q.store.deepCopy();
            JsonObject industry = s.find("industries", "id", StubServer.str(r, "industryId"));
            JsonObject star = s.find("hotelStars", "id", StubServer.str(r, "starId"));
            r.addProperty("industryName", industry == null ? null : StubServer.str(industry, "industryName"));
            r.addProperty("starName", star == null ? null : StubServer.str(star, "name"));
            return r;
        });
        s.on("authc/business/api/store/update_store", q -> {
            for (String[] f : PROFILE_FIELDS) q.need(f[0], f[1]);
            for (String[] f : PROFILE_FIELDS) q.store.addProperty(f[0], q.p(f[0]).trim());
            return "修改成功";
        });
        // the customers who follow the store, newest first
        s.on("authc/business/api/promotion/select_follow_list", q -> {
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject f : s.where("follows", "storeId", StubServer.str(q.store, "id")))
                out.add(0, withCustomer(s, f));
            return page(q, out);
        });
        // reviews of a store (storeId) or of one of its products (productId), newest first
        s.on("authc/api/customer/home/select_product_evaluate", q -> {
            String key = q.p("productId") != null ? "productId" : "storeId";
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject r : s.where("reviews", key, q.need(key, key.equals("productId") ? "请选择商品" : "请选择店铺")))
                out.add(0, withCustomer(s, r));
            return page(q, out);
        });
    }

    /** The record with its customer's nickName and headImage. */
    static JsonObject withCustomer(StubServer s, JsonObject rec) {
        JsonObject r = rec.deepCopy(), c = s.find("customers", "id", StubServer.str(rec, "customerId"));
        r.addProperty("nickName", c == null ? null : StubServer.str(c, "nickName"));
        r.addProperty("headImage", c == null ? null : StubServer.str(c, "headImage"));
        return r;
    }

    /** One page ({@code page} from 1, {@code size}) of all, as BaseListBean {total, data}. */
    static Map<String, Object> page(StubServer.Req q, List<JsonObject> all) {
        int size = Integer.parseInt(q.need("size", "size不能为空")), from = (Integer.parseInt(q.need("page", "page不能为空")) - 1) * size;
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("total", all.size());
        m.put("data", all.subList(Math.min(Math.max(from, 0), all.size()), Math.min(Math.max(from, 0) + size, all.size())));
        return m;
    }
}

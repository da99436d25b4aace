package com.elvora.kemeileshangjia.stubapi;

import static com.elvora.kemeileshangjia.stubapi.StubServer.str;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.nio.charset.StandardCharsets;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Backend stand-in endpoints: main screen: dashboard, write-off, messages, settings.
 * A write-off marks the code's record used (order status 2 -> 3 to review; user's voucher / drainage claim
 * "customerDrainages" status 2 -> 3 used) and appends to "writeOffs" {id, storeId, type 1 order / 2 voucher / 3
 * platform / 4 store drainage product, sourceId, customerId, volumeCode, productName, coverUrl, price (what the
 * customer paid, "0.00"), originalPrice, createTime}; the dashboard's revenue sums the store's writeOffs prices.
 */
class Home {

    static final DateTimeFormatter TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");

    static void register(StubServer s) {
        s.on("authc/business/api/store/get_details", q -> {
            JsonObject st = q.store;
            double total = 0, month = 0, today = 0;
            String now = LocalDateTime.now().format(TIME);
            for (JsonObject w : s.where("writeOffs", "storeId", str(st, "id"))) {
                double a = Double.parseDouble(str(w, "price"));
                total += a;
                if (str(w, "createTime").startsWith(now.substring(0, 7))) month += a;
                if (str(w, "createTime").startsWith(now.substring(0, 10))) today += a;
            }
            Map<String, Object> b = new LinkedHashMap<>();
            for (String k : new String[]{"imageUrl", "storeName", "phone", "province", "city", "area", "longitude",
                    "latitude", "address", "beginTime", "endTime", "customerMobile"})
                b.put(k, str(st, k));
            b.put("storeId", str(st, "id"));
            b.put("followNum", String.valueOf(s.where("follows", "storeId", str(st, "id")).size()));
            b.put("totalAmount", String.format("%.2f", total));
            b.put("monthAmount", String.format("%.2f", month));
            b.put("todayAmount", String.format("%.2f", today));
            return b;
        });
        s.on("authc/business/api/store/write_off", q -> writeOff(s, q.store, q.need("volumeCode", "请输入核销码").trim()));
        s.on("authc/api/message/select_message_list", q -> {
            String begin = q.p("beginTime"), end = q.p("endTime");
            List<JsonObject> l = new ArrayList<>();
            for (JsonObject m : s.where("messages", "userId", str(q.user, "id"))) {
                String day = str(m, "createTime").substring(0, 10);
                if ((begin == null || day.compareTo(begin) >= 0) && (end == null || day.compareTo(end) <= 0)) l.add(m);
            }
            l.sort((a, b) -> str(b, "createTime").compareTo(str(a, "createTime")));
            return page(l, q);
        });
        s.on("authc/api/message/clear_or_del", q -> {
            String id = q.p("id");
            List<JsonObject> mine = s.where("messages", "userId", str(q.user, "id"));
            if (id != null && mine.stream().noneMatch(m -> id.equals(str(m, "id")))) throw new StubServer.Fail("消息不存在");
            for (JsonObject m : mine)
                if (id == null || id.equals(str(m, "id"))) s.list("messages").remove(m);
            return id == null ? "已清空" : "已删除";
        });
        s.on("authc/api/message/set_as_read", q -> {
            JsonArray ids = q.body.has("ids") ? q.body.getAsJsonArray("ids") : new JsonArray();
            for (JsonObject m : s.where("messages", "userId", str(q.user, "id")))
                if (ids.size() == 0 || ids.contains(m.get("id"))) m.addProperty("read", true);
            return "已读";
        });
        s.on("authc/business/api/store/message_status", q -> q.store.get("messageOn").getAsInt());
        s.on("authc/business/api/store/setting_message", q -> {
            q.store.addProperty("messageOn", q.store.get("messageOn").getAsInt() == 0 ? 1 : 0);
            return "设置成功";
        });
        s.on("authc/business/api/store/change_phone", q -> {
            String phone = q.need("newPhone", "请输入手机号").trim();
            s.checkSms(phone, "sms:user:checkPhone", q.need("smsCode", "请输入验证码"));
            if (s.find("users", "phone", phone) != null) throw new StubServer.Fail("该手机号已被注册");
            q.user.addProperty("phone", phone);
            return "修改成功";
        });
        s.on("authc/business/api/store/feeback", q -> {
            JsonObject f = new JsonObject();
            f.addProperty("userId", str(q.user, "id"));
            f.addProperty("storeId", str(q.store, "id"));
            f.addProperty("content", q.need("content", "请输入反馈内容"));
            f.addProperty("createTime", LocalDateTime.now().format(TIME));
            s.list("feedbacks").add(f);
            return "提交成功";
        });
        s.on("pub/api/industry/select_problem", q -> s.list("problems"));
        StubServer.Part apk = new StubServer.Part();
        apk.bytes = "stand-in apk".getBytes(StandardCharsets.UTF_8);
        s.files.put("kemeileshangjia.apk", apk);
        s.on("pub/api/file/select_new_version", q -> {
            JsonObject v = s.data.getAsJsonObject("appVersion").deepCopy();
            v.addProperty("versionUrl", q.baseUrl + "pub/files/kemeileshangjia.apk");
            return v;
        });
        s.on("logout", q -> {
            s.tokens.remove(String.valueOf(q.token));
            return "已退出";
        });
    }

    /** Finds the code among the store's orders, users' vouchers and drainage claims; uses it once. */
    static Map<String, Object> writeOff(StubServer s, JsonObject store, String code) {
        String storeId = str(store, "id");
        JsonObject rec = null, product = null;
        int type = 0;
        for (JsonObject o : s.where("orders", "volumeCode", code))
            if (storeId.equals(str(o, "storeId"))) {
                rec = o;
                type = 1;
            }
        for (JsonObject c : s.where("customerCashCoupons", "volumeCode", code)) {
            JsonObject k = s.find("cashCoupons", "id", str(c, "cashCouponId"));
            if (k != null && storeId.equals(str(k, "storeId"))) {
                rec = c;
                product = k;
                type = 2;
            }
        }
        for (JsonObject d : s.where("customerDrainages", "volumeCode", code))
            if (storeId.equals(str(d, "storeId"))) {
                rec = d;
                product = s.find("drainageProducts", "id", str(d, "drainageProductId"));
                type = product.get("type").getAsInt() == 1 ? 3 : 4;
            }
        if (rec == null) throw new StubServer.Fail("核销码不存在");
        int status = rec.get("status").getAsInt();
        if (type == 1 && status == 1) throw new StubServer.Fail("订单未支付");
        if (type == 2 && (status == 4 || str(product, "closingDate").compareTo(LocalDateTime.now().format(TIME)) < 0))
            throw new StubServer.Fail("核销码已过期");
        if (status != 2) throw new StubServer.Fail("核销码已使用");
        rec.addProperty("status", 3);

        JsonObject w = new JsonObject(), item = type == 1 ? rec.getAsJsonArray("products").get(0).getAsJsonObject() : product;
        w.addProperty("id", "w" + (s.list("writeOffs").size() + 1) + "-" + code);
        w.addProperty("storeId", storeId);
        w.addProperty("type", type);
        w.addProperty("sourceId", str(rec, "id"));
        w.addProperty("customerId", str(rec, "customerId"));
        w.addProperty("volumeCode", code);
        w.addProperty("productName", str(item, type == 2 ? "cashName" : "productName"));
        w.addProperty("coverUrl", type == 2 ? "" : str(item, "coverUrl"));
        double original = 0;
        if (type == 1)
            for (JsonElement p : rec.getAsJsonArray("products"))
                original += Double.parseDouble(str(p.getAsJsonObject(), "price")) * Double.parseDouble(str(p.getAsJsonObject(), "num"));
        else
            original = Double.parseDouble(str(product, type == 2 ? "denomination" : "price"));
        w.addProperty("price", String.format("%.2f", Double.parseDouble(str(type == 1 ? rec : product, "price"))));
        w.addProperty("originalPrice", String.format("%.2f", original));
        w.addProperty("createTime", LocalDateTime.now().format(TIME));
        s.list("writeOffs").add(w);
        Map<String, Object> b = new LinkedHashMap<>();
        b.put("sourceType", type);
        return b;
    }

    /** One page of l by the request's page/size: {"total":N,"data":[...]}. */
    static Map<String, Object> page(List<JsonObject> l, StubServer.Req q) {
        int size = Integer.parseInt(q.need("size", "size不能为空")), page = Integer.parseInt(q.need("page", "page不能为空"));
        Map<String, Object> b = new LinkedHashMap<>();
        b.put("total", l.size());
        b.put("data", l.subList(Math.min(l.size(), (page - 1) * size), Math.min(l.size(), page * size)));
        return b;
    }
}

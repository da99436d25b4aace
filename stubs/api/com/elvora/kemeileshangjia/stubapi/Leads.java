package com.elvora.kemeileshangjia.stubapi;

import com.google.gson.JsonObject;

import java.math.BigDecimal;
import java.math.BigInteger;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.time.LocalDateTime;
import java.time.LocalTime;
import java.time.format.DateTimeFormatter;
import java.time.format.DateTimeParseException;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;
import java.util.concurrent.atomic.AtomicLong;

import static com.elvora.kemeileshangjia.stubapi.StubServer.str;

/**
 * Backend stand-in endpoints: lead products, appointments, message promotion, payment.
 * Lead ("drainage") products: type 1 the platform's, type 2 a store's own (storeId); a merchant sees the platform's
 * and its own store's. Buying a quantity adds a subscription ("drainageSubscriptions") unpaid (status 1; a free one
 * goes to review at once); paid ones
 * are 2 under review, 3 approved, 4 rejected (msg the reason), and only those are listed. A message promotion
 * ("messagePromotions") is saved unpaid (status 1) for one of the merchant's on-shelf products. Each keeps the
 * "payAmount" it costs. field_pay checks the object and its amount and adds a payment ("payments") with status 1
 * unpaid, answering the wallet's parameters; nothing here ever marks a payment paid (no wallet reaches it).
 * Appointments ("appointments"): customers' reservations of a store's listings, type 1 advertising truck,
 * 2 house, 3 car, 4 decoration case, with status 1 new / 2 accepted; the listing's fields as reserved.
 */
class Leads {

    static final AtomicLong SEQ = new AtomicLong(System.currentTimeMillis());
    static final String WX_APP_ID = "wx5d1c0a7e3f9b2468", WX_PARTNER = "1610000013", ALI_APP_ID = "2021000100001313";

    static void register(StubServer s) {
        String d = "authc/business/api/drainage/";
        s.on(d + "select_product", q -> {
            String type = q.need("type", "类型不能为空"), search = q.p("search");
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject p : s.where("drainageProducts", "type", type))
                if (visible(q, p) && (search == null || str(p, "productName").contains(search.trim()))) out.add(p);
            return Store.page(q, out);
        });
        // a lead product's detail: the screen asks the product detail with the lead product's productId
        String detail = "authc/business/api/product/select_product_detail";
        StubServer.Handler product = s.routes.get(detail);
        s.on(detail, q -> {
            JsonObject p = lead(s, q, q.p("id"));
            return p != null ? detail(s, p) : product.handle(q);
        });
        s.on(d + "pay_drainage", q -> {
            JsonObject p = lead(s, q, q.need("id", "商品不存在"));
            if (p == null) throw new StubServer.Fail("商品不存在");
            int num = Trucks.whole(q.need("num", "请输入参与数量"), "参与数量不能小于1");
            JsonObject o = unpaid(q, "ds");
            o.addProperty("drainageProductId", str(p, "id"));
            o.addProperty("num", String.valueOf(num));
            o.addProperty("price", str(p, "price"));
            o.addProperty("payAmount", new BigDecimal(str(p, "price")).multiply(BigDecimal.valueOf(num)).setScale(2).toPlainString());
            if (new BigDecimal(str(o, "payAmount")).signum() == 0) o.addProperty("status", 2); // nothing to pay: to review
            s.list("drainageSubscriptions").add(o);
            return str(o, "id");
        });
        s.on(d + "select_subscription", q -> {
            String status = q.p("status");
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject o : s.where("drainageSubscriptions", "storeId", str(q.store, "id"))) {
                if (status == null ? o.get("status").getAsInt() < 2 : !status.equals(str(o, "status"))) continue;
                JsonObject r = o.deepCopy(), p = s.find("drainageProducts", "id", str(o, "drainageProductId"));
                r.add("coverUrl", p.get("coverUrl"));
                r.add("productName", p.get("productName"));
                out.add(0, r);
            }
            return Store.page(q, out);
        });
        s.on(d + "select_appointment", q -> {
            String type = q.need("type", "类型不能为空"), status = q.p("status"), search = q.p("search");
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject a : s.where("appointments", "storeId", str(q.store, "id"))) {
                if (!type.equals(str(a, "type")) || status != null && !status.equals(str(a, "status"))) continue;
                JsonObject r = a.deepCopy(), c = s.find("customers", "id", str(a, "customerId"));
                r.add("nickName", c.get("nickName"));
                r.add("userPhone", c.get("phone"));
                r.add("businessPhone", q.store.get("phone"));
                JsonObject ind = s.find("industries", "id", str(a, "industryId")), ht = s.find("houseTypes", "id", str(a, "houseTypeId"));
                if (ind != null) r.add("industryName", ind.get("industryName"));
                if (ht != null) r.add("houseTypeName", ht.get("name"));
                if (search != null && !Trucks.text(r, "title", "carName", "caseTitle", "houseName", "nickName", "userPhone").contains(search.trim()))
                    continue;
                out.add(0, r);
            }
            return Store.page(q, out);
        });
        s.on(d + "order_receiving", q -> {
            JsonObject a = s.find("appointments", "id", q.need("id", "预约不存在"));
            if (a == null || !str(q.store, "id").equals(str(a, "storeId")) || !str(a, "type").equals(q.p("type")))
                throw new StubServer.Fail("预约不存在");
            if (a.get("status").getAsInt() != 1) throw new StubServer.Fail("该预约已接单");
            a.addProperty("status", 2);
            return "接单成功";
        });

        String m = "authc/business/api/promotion/";
        s.on(m + "select_message_count_price", q -> s.list("messagePrices"));
        s.on(m + "save_message", q -> {
            String content = q.need("content", "请输入内容");
            JsonObject price = s.find("messagePrices", "id", q.need("messageAccountId", "请选择推送人数"));
            if (price == null) throw new StubServer.Fail("请选择推送人数");
            JsonObject p = s.find("products", "id", q.need("productId", "请选择商品"));
            if (p == null || !str(q.store, "id").equals(str(p, "storeId")) || p.get("status").getAsInt() != 1)
                throw new StubServer.Fail("商品不存在");
            String time = q.need("time", "请选择推送时间");
            try {
                LocalTime.parse(time);
            } catch (DateTimeParseException e) {
                throw new StubServer.Fail("请选择推送时间");
            }
            JsonObject o = unpaid(q, "mp");
            o.addProperty("productId", str(p, "id"));
            o.addProperty("content", content);
            o.addProperty("messageAccountId", str(price, "id"));
            o.addProperty("num", str(price, "num"));
            o.addProperty("time", time);
            o.addProperty("payAmount", String.format("%.2f", price.get("price").getAsDouble()));
            s.list("messagePromotions").add(o);
            return str(o, "id");
        });

        s.on("authc/api/recharge/field_pay", q -> {
            String type = q.need("paymentType", "支付类型不能为空"), method = q.need("payMethod", "请选择支付方式");
            String list = type.equals("SendMessage") ? "messagePromotions" : type.equals("PayFreeProduct") ? "drainageSubscriptions" : null;
            if (list == null) throw new StubServer.Fail("支付类型不正确");
            if (!method.equals("wechat") && !method.equals("alipay")) throw new StubServer.Fail("支付方式不正确");
            JsonObject o = s.find(list, "id", q.need("payObjId", "订单不存在"));
            if (o == null || !str(q.store, "id").equals(str(o, "storeId"))) throw new StubServer.Fail("订单不存在");
            if (o.get("status").getAsInt() != 1) throw new StubServer.Fail("订单已支付");
            try {
                if (new BigDecimal(q.need("payAmount", "支付金额不正确")).compareTo(new BigDecimal(str(o, "payAmount"))) != 0)
                    throw new StubServer.Fail("支付金额不正确");
            } catch (NumberFormatException e) {
                throw new StubServer.Fail("支付金额不正确");
            }
            JsonObject pay = unpaid(q, "pay");
            pay.addProperty("paymentType", type);
            pay.addProperty("payObjId", str(o, "id"));
            pay.addProperty("payMethod", method);
            pay.addProperty("payAmount", str(o, "payAmount"));
            s.list("payments").add(pay);
            Map<String, String> a = new TreeMap<>();
            if (method.equals("wechat")) {
                a.put("appid", WX_APP_ID);
                a.put("partnerid", WX_PARTNER);
                a.put("prepayid", "wx" + str(pay, "id"));
                a.put("package", "Sign=WXPay");
                a.put("noncestr", Long.toHexString(StubServer.RND.nextLong()));
                a.put("timestamp", String.valueOf(System.currentTimeMillis() / 1000));
                // WeChat Pay signs these keys as the upper-case MD5 of the sorted pairs followed
                // by "&key=" and the merchant's API key. sign() in this stub adds no key and
                // leaves a trailing "&", so the result differs from a real WeChat signature.
                a.put("sign", sign(a));
                return a;
            }
            a.put("app_id", ALI_APP_ID);
            a.put("method", "alipay.trade.app.pay");
            a.put("biz_content", "{\"out_trade_no\":\"" + str(pay, "id") + "\",\"total_amount\":\"" + str(pay, "payAmount") + "\"}");
            // Alipay's app order string also carries charset, sign_type, timestamp and version,
            // URL-encodes its values, and is signed with RSA2 rather than MD5. This form in the
            // stub has none of these.
            a.put("sign", sign(a));
            StringBuilder form = new StringBuilder();
            for (Map.Entry<String, String> e : a.entrySet())
                form.append(form.length() > 0 ? "&" : "").append(e.getKey()).append('=').append(e.getValue());
            Map<String, String> r = new LinkedHashMap<>();
            r.put("form", form.toString());
            return r;
        });
    }

    /** A lead product the merchant may see: the platform's, or its own store's. */
    static boolean visible(StubServer.Req q, JsonObject p) {
        return "1".equals(str(p, "type")) || str(q.store, "id").equals(str(p, "storeId"));
    }

    /** The lead product of productId that the merchant may see, or null. */
    static JsonObject lead(StubServer s, StubServer.Req q, String productId) {
        for (JsonObject p : s.where("drainageProducts", "productId", productId))
            if (visible(q, p)) return p;
        return null;
    }

    /** The lead product as a product detail: its product's fields (if the product is a record here) and store's,
     *  under the lead product's productId, name, cover and price. */
    static JsonObject detail(StubServer s, JsonObject p) {
        JsonObject prod = s.find("products", "id", str(p, "productId")), st = s.find("stores", "id", str(p, "storeId"));
        JsonObject o = prod == null ? new JsonObject() : prod.deepCopy();
        if (st != null)
            for (String k : new String[]{"storeName", "province", "city", "area", "address", "beginTime", "endTime", "phone"})
                o.add(k, st.get(k));
        o.addProperty("id", str(p, "productId"));
        for (String k : new String[]{"coverUrl", "productName", "price"}) o.add(k, p.get(k));
        return o;
    }

    /** A new record of the merchant's store, unpaid. */
    static JsonObject unpaid(StubServer.Req q, String idPrefix) {
        JsonObject o = new JsonObject();
        o.addProperty("id", idPrefix + SEQ.incrementAndGet());
        o.addProperty("storeId", str(q.store, "id"));
        o.addProperty("status", 1);
        o.addProperty("createTime", LocalDateTime.now().format(DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss")));
        return o;
    }

    /** The stand-in's signature of the pay parameters: MD5 of "k=v&..." in key order, upper-case hex. */
    static String sign(Map<String, String> params) throws Exception {
        StringBuilder sb = new StringBuilder();
        for (Map.Entry<String, String> e : params.entrySet()) sb.append(e.getKey()).append('=').append(e.getValue()).append('&');
        byte[] md5 = MessageDigest.getInstance("MD5").digest(sb.toString().getBytes(StandardCharsets.UTF_8));
        return String.format("%032X", new BigInteger(1, md5));
    }
}

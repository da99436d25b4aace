package com.elvora.kemeileshangjia.stubapi;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.LocalDateTime;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import static com.elvora.kemeileshangjia.stubapi.StubServer.str;

/**
 * Backend stand-in endpoints: account, income, withdrawals. The revenue is the store's write-off records
 * ("writeOffs", see Orders/Home); "withdrawals" (storeId, price, account, userName, payMethod, remark, status 1 under
 * review / 2 paid out, createTime) take from it. Withdrawable = written off - withdrawn; frozen = under review;
 * total = withdrawable + frozen + paid orders not yet written off.
 */
class Account {

    static void register(StubServer s) {
        s.on("authc/business/api/account/select_account", q -> {
            double writeOff = sum(s, "writeOffs", q.store), notWriteOff = 0, frozen = 0;
            for (JsonObject o : s.where("orders", "storeId", str(q.store, "id")))
                if (o.get("status").getAsInt() == 2) notWriteOff += amount(o);
            for (JsonObject t : s.where("withdrawals", "storeId", str(q.store, "id")))
                if (t.get("status").getAsInt() == 1) frozen += amount(t);
            double canRemind = writeOff - sum(s, "withdrawals", q.store);
            Map<String, String> b = new LinkedHashMap<>();
            b.put("totalAmount", money(canRemind + frozen + notWriteOff));
            b.put("writeOff", money(writeOff));
            b.put("notWriteOff", money(notWriteOff));
            b.put("canRemind", money(canRemind));
            b.put("frozenAmount", money(frozen));
            return b;
        });
        s.on("authc/business/api/account/select_revenue_record", q -> {
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject w : Orders.dated(s.where("writeOffs", "storeId", str(q.store, "id")), q)) {
                int n = 1;
                JsonObject o = "1".equals(str(w, "type")) ? s.find("orders", "id", str(w, "sourceId")) : null;
                if (o != null) {
                    n = 0;
                    for (JsonElement p : o.getAsJsonArray("products")) n += p.getAsJsonObject().get("num").getAsInt();
                }
                JsonObject b = new JsonObject();
                for (String k : new String[]{"id", "createTime", "productName", "price"}) b.addProperty(k, str(w, k));
                b.addProperty("salesVolume", "" + n);
                out.add(b);
            }
            return Orders.page(out, q);
        });
        s.on("authc/business/api/account/income", q -> {
            String now = LocalDateTime.now().format(Home.TIME);
            Map<String, JsonObject> byProduct = new LinkedHashMap<>();
            for (JsonObject w : Orders.dated(s.where("writeOffs", "storeId", str(q.store, "id")), q)) {
                JsonObject b = byProduct.computeIfAbsent(str(w, "productName"), name -> {
                    JsonObject n = new JsonObject();
                    n.addProperty("id", name);
                    n.addProperty("productName", name);
                    n.addProperty("yearPrice", 0.0);
                    n.addProperty("mouthPrice", 0.0);
                    n.addProperty("dayPrice", 0.0);
                    return n;
                });
                String[][] periods = {{"yearPrice", now.substring(0, 4)}, {"mouthPrice", now.substring(0, 7)}, {"dayPrice", now.substring(0, 10)}};
                for (String[] p : periods)
                    if (str(w, "createTime").startsWith(p[1])) b.addProperty(p[0], b.get(p[0]).getAsDouble() + amount(w));
            }
            return Orders.page(new ArrayList<>(byProduct.values()), q);
        });
        s.on("authc/business/api/account/withdrawal", q -> {
            String price = q.need("price", "请输入金额"), userName = q.need("userName", "请输入真实姓名"),
                    account = q.need("account", "请输入支付宝账号");
            double p;
            try {
                p = Double.parseDouble(price);
            } catch (NumberFormatException e) {
                p = 0;
            }
            if (p <= 0) throw new StubServer.Fail("请输入正确的金额");
            if (p > sum(s, "writeOffs", q.store) - sum(s, "withdrawals", q.store) + 1e-9) throw new StubServer.Fail("可提现金额不足");
            JsonObject t = new JsonObject();
            t.addProperty("id", "t" + (s.list("withdrawals").size() + 1) + "-" + str(q.store, "id"));
            t.addProperty("storeId", str(q.store, "id"));
            t.addProperty("price", money(p));
            t.addProperty("account", account);
            t.addProperty("userName", userName);
            t.addProperty("payMethod", "alipay".equals(q.p("payMethod")) ? "支付宝" : q.p("payMethod"));
            t.addProperty("remark", q.p("remark"));
            t.addProperty("status", 1);
            t.addProperty("createTime", LocalDateTime.now().format(Home.TIME));
            s.list("withdrawals").add(t);
            return "提交成功";
        });
        s.on("authc/business/api/account/select_withdrawal_record", q -> {
            String search = q.p("search");
            List<JsonObject> out = Orders.dated(s.where("withdrawals", "storeId", str(q.store, "id")), q);
            if (search != null)
                out.removeIf(t -> !(str(t, "userName") + "\n" + str(t, "account")).contains(search));
            return Orders.page(out, q);
        });
    }

    /** The prices of the store's records in list. */
    static double sum(StubServer s, String list, JsonObject store) {
        double d = 0;
        for (JsonObject o : s.where(list, "storeId", str(store, "id"))) d += amount(o);
        return d;
    }

    static double amount(JsonObject o) {
        return Double.parseDouble(str(o, "price"));
    }

    static String money(double d) {
        return String.format("%.2f", d);
    }
}

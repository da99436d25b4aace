package com.elvora.kemeileshangjia.stubapi;

import com.google.gson.JsonObject;

import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.time.format.DateTimeParseException;
import java.time.temporal.ChronoUnit;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import static com.elvora.kemeileshangjia.stubapi.StubServer.str;

/**
 * Backend stand-in endpoints: advertising trucks: browse, search, book, my bookings.
 * The trucks ("advertisingCars") are the platform's. A day count's discount ("dayDiscounts": dayNum, discount %) is
 * the one of the largest dayNum not above it, else -1 (none). A booking ("truckBookings") is kept for the user who
 * made it, with status 1 new (待接单) / 2 accepted (已接单); its dayNum and prices are computed here from its dates,
 * the truck's day price, the count and the discount.
 */
class Trucks {

    static void register(StubServer s) {
        s.on("authc/api/personal/select_advertising_car", q -> {
            String search = q.p("search");
            List<JsonObject> out = new ArrayList<>();
            for (int i = 0; i < s.list("advertisingCars").size(); i++) {
                JsonObject c = s.list("advertisingCars").get(i).getAsJsonObject();
                if (search == null || text(c, "title", "subtitle", "ranges", "explains").contains(search.trim())) out.add(c);
            }
            return page(q, out);
        });
        s.on("authc/api/personal/select_dayNum_discount", q -> discount(s, whole(q.need("dayNum", "请选择租用天数"), "天数不正确")));
        s.on("authc/api/personal/reservation_advertising_car", q -> {
            JsonObject car = s.find("advertisingCars", "id", q.need("advertisingCarId", "请选择广告车"));
            if (car == null) throw new StubServer.Fail("广告车不存在");
            if (!Arrays.asList(str(car, "useData").split(",")).contains(q.need("useData", "请选择使用时间")))
                throw new StubServer.Fail("请选择使用时间");
            String[][] fields = {{"province", "请选择使用地区"}, {"city", "请选择使用地区"}, {"area", "请选择使用地区"},
                    {"address", "请填写详细地址"}, {"demand", "请填写预订需求"}, {"mobile", "请填写联系方式"},
                    {"startingRentTime", "请选择起租日期"}, {"endTime", "请选择结束日期"}};
            JsonObject b = new JsonObject();
            for (String[] f : fields) b.addProperty(f[0], q.need(f[0], f[1]).trim());
            int dayNum, num = whole(q.need("num", "请选择使用数量"), "数量不正确");
            try {
                dayNum = (int) ChronoUnit.DAYS.between(LocalDate.parse(str(b, "startingRentTime")), LocalDate.parse(str(b, "endTime"))) + 1;
            } catch (DateTimeParseException e) {
                throw new StubServer.Fail("日期格式错误");
            }
            if (dayNum <= 0) throw new StubServer.Fail("结束日期不能小于起租日期");
            // Suppose dayNum is 10, the day price is 50 and num is 2, so v is 1000. A 90 discount
            // gives totalPrice 900.00 and couponPrice 100.00. With no tier at or below dayNum, zk
            // is -1, becomes 100, and the full 1000.00 is charged.
            double zk = discount(s, dayNum), v = dayNum * car.get("price").getAsDouble() * num;
            if (zk < 0) zk = 100;
            // The id is the list size plus one, counting every user's bookings.
            b.addProperty("id", "tb" + (s.list("truckBookings").size() + 1));
            b.addProperty("userId", str(q.user, "id"));
            b.addProperty("advertisingCarId", str(car, "id"));
            b.addProperty("useData", q.p("useData"));
            b.addProperty("num", num);
            b.addProperty("dayNum", dayNum);
            b.addProperty("totalPrice", String.format("%.2f", v * zk / 100));
            b.addProperty("couponPrice", String.format("%.2f", v * (100 - zk) / 100));
            b.addProperty("sourceType", q.p("sourceType"));
            b.addProperty("status", 1);
            b.addProperty("createTime", LocalDateTime.now().format(DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss")));
            s.list("truckBookings").add(b);
            return "预约成功";
        });
        // the user's own bookings (type 1 = advertising trucks, the only kind kept here), newest first
        s.on("authc/api/personal/select_appointment", q -> {
            String status = q.p("status"), search = q.p("search");
            List<JsonObject> out = new ArrayList<>();
            if ("1".equals(q.need("type", "请选择预约类型")))
                for (JsonObject b : s.where("truckBookings", "userId", str(q.user, "id"))) {
                    JsonObject r = b.deepCopy(), car = s.find("advertisingCars", "id", str(b, "advertisingCarId"));
                    for (String k : new String[]{"title", "subtitle", "ranges", "coverUrl"}) r.add(k, car.get(k));
                    if (status != null && !status.equals(str(r, "status"))) continue;
                    if (search != null && !text(r, "title", "subtitle", "province", "city", "area", "address", "demand", "mobile").contains(search.trim()))
                        continue;
                    out.add(0, r);
                }
            return page(q, out);
        });
    }

    static String text(JsonObject o, String... keys) {
        StringBuilder sb = new StringBuilder();
        for (String k : keys) sb.append(str(o, k)).append('\n');
        return sb.toString();
    }

    /** A positive whole number, else fails with msg. */
    static int whole(String n, String msg) {
        try {
            int d = Integer.parseInt(n.trim());
            if (d > 0) return d;
        } catch (NumberFormatException e) {
        }
        throw new StubServer.Fail(msg);
    }

    static double discount(StubServer s, int dayNum) {
        int best = 0;
        double zk = -1;
        for (int i = 0; i < s.list("dayDiscounts").size(); i++) {
            JsonObject d = s.list("dayDiscounts").get(i).getAsJsonObject();
            int from = d.get("dayNum").getAsInt();
            if (from <= dayNum && from > best) {
                best = from;
                zk = d.get("discount").getAsDouble();
            }
        }
        return zk;
    }

    /** One page ({@code page} from 1, {@code size}) of all, as BaseListBean {total, data}. */
    static Map<String, Object> page(StubServer.Req q, List<JsonObject> all) {
        int size = whole(q.need("size", "size不能为空"), "size不正确"), from = (whole(q.need("page", "page不能为空"), "page不正确") - 1) * size;
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("total", all.size());
        m.put("data", all.subList(Math.min(from, all.size()), Math.min(from + size, all.size())));
        return m;
    }
}

package com.elvora.kemeileshangjia.stubapi;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicLong;

/**
 * Backend stand-in endpoints: products: goods and hotel rooms.
 * The pattern of every kind of product (goods, hotel rooms; cars, decoration cases, houses alike): records of one
 * data.json array, each owned by the store ("storeId") of the merchant who saved it, with "status" 1 on shelf or
 * 2 off shelf; the list pages (Store.page) the merchant's own records of one status, newest first; the toggle sets the status
 * or (3) removes the record; save adds one on shelf with the keys as sent; update replaces the edited keys; the
 * detail is the record as saved plus its store's fields.
 */
class Goods {

    /** The keys saved by addsp / addjdfj, each with its refusal when missing. */
    static final String[][] FIELDS = {
            {"industryId", "请选择商品分类"}, {"coverUrl", "请上传封面图"}, {"videoUrl", "请上传商品视频"},
            {"imageUrl", "请上传商品轮播图"}, {"productName", "请输入商品标题"}, {"originalPrice", "请输入商品原价"},
            {"price", "请输入商品售价"}, {"detailImage", "请上传商品介绍图"}, {"detailMsg", "请输入商品详细介绍"},
            {"termOfValidityBegin", "请选择商品有效期开始时间"}, {"termOfValidityEnd", "请选择商品有效期结束时间"},
            {"consumptionMethod", "请输入消费方式"}, {"storeService", "请输入商家服务"}, {"refundService", "请输入退款服务"}};
    /** The keys an edit (xgsp / xgjd) sends. */
    static final String[][] EDITED = {
            {"coverUrl", "请上传封面图"}, {"videoUrl", "请上传商品视频"}, {"imageUrl", "请上传商品轮播图"},
            {"productName", "请输入商品标题"}, {"originalPrice", "请输入商品原价"}, {"price", "请输入商品售价"}};
    static final AtomicLong SEQ = new AtomicLong(System.currentTimeMillis());

    static void register(StubServer s) {
        String p = "authc/business/api/product/";
        // goods (ordinary merchants); `search` is sent by the message-promotion product picker
        s.on(p + "list", q -> Store.page(q, shelf(s, q, "products")));
        s.on(p + "select_product_detail", q -> detail(s, q, "products"));
        s.on(p + "off_or_on_product", q -> onOff(s, q, "products"));
        s.on(p + "save", q -> save(s, q, "products", "p", FIELDS));
        s.on(p + "update_product", q -> update(s, q, "products", EDITED));
        // hotel rooms (hotel merchants)
        s.on(p + "select_hotel", q -> Store.page(q, shelf(s, q, "hotelRooms")));
        s.on(p + "select_hotel_detail", q -> detail(s, q, "hotelRooms"));
        s.on(p + "off_or_on_hotel", q -> onOff(s, q, "hotelRooms"));
        s.on(p + "save_hotel", q -> save(s, q, "hotelRooms", "h", FIELDS));
        s.on(p + "update_hotel", q -> update(s, q, "hotelRooms", EDITED));
    }

    /** The merchant's records of list with the asked `status`, newest first, filtered by `search` in the name. */
    static List<JsonObject> shelf(StubServer s, StubServer.Req q, String list) {
        String status = q.need("status", "状态不能为空"), search = q.p("search");
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject o : s.where(list, "storeId", StubServer.str(q.store, "id")))
            if (status.equals(StubServer.str(o, "status")) && (search == null || StubServer.str(o, "productName").contains(search)))
                out.add(0, o);
        return out;
    }

    /** The record `id` of list if the merchant's store owns it, else refused. */
    static JsonObject mine(StubServer s, StubServer.Req q, String list) {
        JsonObject o = s.find(list, "id", q.need("id", "商品不存在"));
        if (o == null || !StubServer.str(q.store, "id").equals(StubServer.str(o, "storeId")))
            throw new StubServer.Fail("商品不存在");
        return o;
    }

    /** `status` 1 puts the record on shelf, 2 takes it off, 3 deletes it. */
    static String onOff(StubServer s, StubServer.Req q, String list) {
        JsonObject o = mine(s, q, list);
        String status = q.need("status", "状态不能为空");
        if (status.equals("3")) {
            s.list(list).remove(o);
        } else if (status.equals("1") || status.equals("2")) {
            o.addProperty("status", Integer.parseInt(status));
        } else {
            throw new StubServer.Fail("状态错误");
        }
        return "操作成功";
    }

    /** A new record of the merchant's store, on shelf, with the keys as sent; its category (fields[0]) is the
     *  store's own industry or one of its sub-categories, else refused with that field's message. */
    static String save(StubServer s, StubServer.Req q, String list, String idPrefix, String[][] fields) {
        for (String[] f : fields) q.need(f[0], f[1]);
        JsonObject c = s.find("industries", "id", q.p("industryId")), st = q.store;
        if (c == null || !StubServer.str(st, "industryId").equals(q.p("industryId"))
                && !StubServer.str(st, "industryId").equals(StubServer.str(c, "parentId")))
            throw new StubServer.Fail(fields[0][1]);
        JsonObject o = new JsonObject();
        o.addProperty("id", idPrefix + SEQ.incrementAndGet());
        o.addProperty("storeId", StubServer.str(st, "id"));
        o.addProperty("status", 1);
        o.addProperty("salesVolume", "0");
        for (String[] f : fields) o.addProperty(f[0], q.p(f[0]));
        s.list(list).add(o);
        return "发布成功";
    }

    /** The edited keys replace those saved. */
    static String update(StubServer s, StubServer.Req q, String list, String[][] fields) {
        JsonObject o = mine(s, q, list);
        for (String[] f : fields) o.addProperty(f[0], q.need(f[0], f[1]));
        return "修改成功";
    }

    /** The record as saved, with its store's name, address, hours, image and phone (where the record has none of its
     *  own, as a car's or a house's address), its followers, the store's
     *  rating (storeScopeNum) and the record's own (scopeNum) from the reviews. */
    static JsonObject detail(StubServer s, StubServer.Req q, String list) {
        JsonObject o = mine(s, q, list).deepCopy(), st = q.store;
        for (String k : new String[]{"storeName", "province", "city", "area", "address", "beginTime", "endTime", "phone"})
            if (!o.has(k)) o.add(k, st.get(k));
        o.add("storeImageUrl", st.get("imageUrl"));
        o.addProperty("followNum", String.valueOf(s.where("follows", "storeId", StubServer.str(st, "id")).size()));
        o.addProperty("storeScopeNum", average(s.where("reviews", "storeId", StubServer.str(st, "id")), "storeServiceScope"));
        o.addProperty("scopeNum", average(s.where("reviews", "productId", StubServer.str(o, "id")), "productScope"));
        return o;
    }

    static float average(List<JsonObject> reviews, String key) {
        float sum = 0;
        for (JsonObject r : reviews) {
            JsonElement e = r.get(key);
            sum += e == null || e.isJsonNull() ? 0 : e.getAsFloat();
        }
        return reviews.isEmpty() ? 0 : sum / reviews.size();
    }
}

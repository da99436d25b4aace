package com.elvora.kemeileshangjia.stubapi;

import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.stream.Stream;

/**
 * Backend stand-in endpoints: products: cars, decoration cases, real estate, on the goods pattern (see Goods): records
 * of "cars", "decorations" and "houses" owned by the merchant's store, status 1 on / 2 off shelf, the toggle's 3
 * deletes; save checks the form's fields with the app's messages, edit replaces the sent ones. Lists and details also
 * carry the names of the record's category (industryName) and house type (houseTypeName), and a second-hand home's
 * layout (huXing, "3室2厅").
 */
class Listings {

    /** The keys saved by addqc / xgqc, in the form's order; a car's category is a sub-category of the car industry. */
    static final String[][] CAR = {
            {"industryId", "请选择车型"}, {"coverUrl", "请上传封面图"}, {"videoUrl", "请上传汽车视频"},
            {"imageUrl", "请上传汽车轮播图"}, {"carName", "请输入车辆名称"}, {"beginGuidancePrice", "请输入指导价"},
            {"endGuidancePrice", "请输入指导价"}, {"storePrice", "请输入店内价"}, {"province", "请选择地址"},
            {"city", "请选择地址"}, {"area", "请选择地址"}, {"address", "请输入详细地址"},
            {"introduceImage", "请上传店家介绍图"}, {"introduce", "请输入车辆介绍"}, {"archives", "请输入车辆档案"},
            {"describes", "请输入车辆描述"}};
    /** addzx / xgzx: the decoration industry is sent as the category. */
    static final String[][] CASE = {
            {"industryId", "请选择行业"}, {"coverUrl", "请上传封面图"}, {"videoUrl", "请上传案例视频"},
            {"imageUrl", "请上传案例轮播图"}, {"caseTitle", "请输入案例标题"}, {"price", "请输入案例价格"},
            {"caseText", "请输入案例详细介绍"}, {"caseImage", "请上传案例介绍图"}};
    /** addfc / xgfc: the category is the sub-type (新房 …345, 二手房 …346, 看房团 …347); each of the latter two
     *  adds its own keys. */
    static final String[][] HOUSE = {
            {"industryId", "请选择房产类型"}, {"houseTypeId", "请选择房产分类"}, {"coverUrl", "请上传封面图"},
            {"videoUrl", "请上传房产视频"}, {"imageUrl", "请上传轮播图"}, {"houseName", "请输入小区名称"},
            {"price", "请输入房产价格"}},
            SECOND_HAND = {{"room", "请输入户型"}, {"office", "请输入户型"}, {"measure", "请输入房产面积"}, {"totalPrice", "请输入房产总价"}},
            TOUR = {{"instructionsGroup", "请输入汇合指引"}, {"itineraryIntroduction", "请输入行程介绍"}},
            HOUSE_END = {{"province", "请选择地址"}, {"city", "请选择地址"}, {"area", "请选择地址"},
            {"address", "请输入详细地址"}, {"introduceImage", "请上传房产介绍图"}, {"introduce", "请输入房产介绍"}};

    static void register(StubServer s) {
        String p = "authc/business/api/product/";
        s.on(p + "select_car", q -> list(s, q, "cars"));
        s.on(p + "select_car_detail", q -> named(s, Goods.detail(s, q, "cars")));
        s.on(p + "off_on_del_status", q -> Goods.onOff(s, q, "cars"));
        s.on(p + "save_car", q -> Goods.save(s, q, "cars", "qc", CAR));
        s.on(p + "update_car", q -> Goods.update(s, q, "cars", CAR));
        s.on(p + "select_decoration", q -> list(s, q, "decorations"));
        s.on(p + "select_decoration_detail", q -> named(s, Goods.detail(s, q, "decorations")));
        s.on(p + "off_on_del_decoration", q -> Goods.onOff(s, q, "decorations"));
        s.on(p + "save_decoration", q -> Goods.save(s, q, "decorations", "zx", CASE));
        s.on(p + "update_decoration", q -> Goods.update(s, q, "decorations", CASE));
        s.on(p + "select_house", q -> list(s, q, "houses"));
        s.on(p + "select_house_detail", q -> named(s, Goods.detail(s, q, "houses")));
        s.on(p + "off_on_del_house", q -> Goods.onOff(s, q, "houses"));
        s.on(p + "save_house", q -> Goods.save(s, q, "houses", "fc", house(q)));
        s.on(p + "update_house", q -> Goods.update(s, q, "houses", house(q)));
    }

    /** The house keys for the sent sub-type. */
    static String[][] house(StubServer.Req q) {
        String t = q.p("industryId");
        return Stream.of(HOUSE, "6831054314346254346".equals(t) ? SECOND_HAND : "6831054314346254347".equals(t) ? TOUR
                : new String[0][], HOUSE_END).flatMap(Arrays::stream).toArray(String[][]::new);
    }

    /** A page of the merchant's records of the asked status, newest first, with their names. */
    static Map<String, Object> list(StubServer s, StubServer.Req q, String list) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject o : Goods.shelf(s, q, list)) out.add(named(s, o));
        return Store.page(q, out);
    }

    /** A copy of the record with its category's and house type's names and a second-hand home's layout. */
    static JsonObject named(StubServer s, JsonObject record) {
        JsonObject o = record.deepCopy(), c = s.find("industries", "id", StubServer.str(o, "industryId")),
                t = s.find("houseTypes", "id", StubServer.str(o, "houseTypeId"));
        if (c != null) o.add("industryName", c.get("industryName"));
        if (t != null) o.add("houseTypeName", t.get("name"));
        if (o.has("room")) o.addProperty("huXing", StubServer.str(o, "room") + "室" + StubServer.str(o, "office") + "厅");
        return o;
    }
}

package com.elvora.kemeileshangjia.stubapi;

import com.google.gson.JsonObject;

/** Backend stand-in endpoints: log in, register a store, reset the password. */
class Registration {

    /** The fields of a registration, in the order the app checks them, each with its refusal. */
    static final String[][] STORE_FIELDS = {
            {"imageUrl", "请上传店铺图片"}, {"storeName", "请输入店铺名称"}, {"userName", "请输入法人姓名"},
            {"industryId", "请选择行业类型"}, {"province", "请选择地址"}, {"city", "请选择地址"}, {"area", "请选择地址"},
            {"longitude", "请选择地址"}, {"latitude", "请选择地址"}, {"address", "请输入详细地址"},
            {"phone", "请输入联系电话"}, {"smsCode", "请输入验证码"}, {"passWord", "请设置密码"},
            {"frandCard", "请上传身份证正面照"}, {"reversCard", "请上传身份证背面照"}, {"holdCard", "请上传手持身份证照"},
            {"businessLicense", "请上传营业执照"}, {"beginTime", "请选择营业开始时间"}, {"endTime", "请选择营业结束时间"}};
    static final String HOTEL = "6831054314346254339";

    static void register(StubServer s) {
        // a new merchant (or one whose review was rejected) submits its store: it is then under review (1)
        s.on("pub/api/user/submit_store_message", q -> {
            for (String[] f : STORE_FIELDS) q.need(f[0], f[1]);
            String phone = q.p("phone").trim();
            if (s.find("industries", "id", q.p("industryId")) == null) throw new StubServer.Fail("请选择行业类型");
            if (HOTEL.equals(q.p("industryId")) && s.find("hotelStars", "id", q.need("starId", "请选择酒店星级")) == null)
                throw new StubServer.Fail("请选择酒店星级");
            JsonObject u = s.find("users", "phone", phone);
            JsonObject old = u == null ? null : s.find("stores", "id", StubServer.str(u, "storeId"));
            if (old != null && old.get("auditStatus").getAsInt() != 3) throw new StubServer.Fail("该手机号已入驻");
            s.checkSms(phone, "sms:store:submit", q.p("smsCode").trim());
            if (u == null) {
                u = new JsonObject();
                u.addProperty("id", "u" + Long.toHexString(StubServer.RND.nextLong() & Long.MAX_VALUE));
                u.addProperty("phone", phone);
                s.list("users").add(u);
            }
            JsonObject st = old != null ? old : new JsonObject();
            if (old == null) {
                st.addProperty("id", "s" + StubServer.str(u, "id").substring(1));
                st.addProperty("userId", StubServer.str(u, "id"));
                st.addProperty("customerMobile", "");
                st.addProperty("balance", 0.0);
                st.addProperty("messageOn", 1);
                s.list("stores").add(st);
            }
            for (String[] f : STORE_FIELDS)
                if (!f[0].equals("smsCode") && !f[0].equals("passWord")) st.addProperty(f[0], q.p(f[0]));
            for (String k : new String[]{"starId", "videoUrl", "licence"}) st.addProperty(k, q.p(k));
            st.addProperty("auditStatus", 1);
            st.remove("auditMsg");
            u.addProperty("passWord", q.p("passWord").trim());
            u.addProperty("storeId", StubServer.str(st, "id"));
            return "提交成功，请等待审核";
        });
        // find / change the password with an SMS code (key sms:user:resetPwd)
        s.on("pub/api/user/reset_password", q -> {
            String phone = q.need("phone", "请输入手机号").trim();
            String code = q.need("smsCode", "请输入验证码").trim(), pwd = q.need("newPassWord", "请输入密码").trim();
            JsonObject u = s.find("users", "phone", phone);
            if (u == null) throw new StubServer.Fail("该手机号未注册");
            s.checkSms(phone, "sms:user:resetPwd", code);
            u.addProperty("passWord", pwd);
            return "密码修改成功";
        });
    }
}

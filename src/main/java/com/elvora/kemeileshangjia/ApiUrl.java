/*
 * Declares the app's backend HTTP calls as a Retrofit service interface, whose implementation
 * Retrofit generates at runtime, resolving each relative path against the configured base URL.
 * Every method returns a Flowable of BaseResponse, whose type argument is the shape the payload is
 * parsed into. That return type needs an RxJava 2 call adapter, and the request is only sent once
 * a caller subscribes. GET calls take a QueryMap, most POST calls take a Body map serialized by
 * the configured converter, and the two uploads send multipart PartMaps. The methods share no
 * state and need no call order among themselves.
 */
package com.elvora.kemeileshangjia;

import com.galtevia.commonlibrary.base.BaseResponse;
import com.elvora.kemeileshangjia.myBean.BaseListBean;
import com.elvora.kemeileshangjia.myBean.StoreBean;
import com.elvora.kemeileshangjia.myBean.banbengengxinBean;
import com.elvora.kemeileshangjia.myBean.daijinquanBean;
import com.elvora.kemeileshangjia.myBean.dingdanBean;
import com.elvora.kemeileshangjia.myBean.dingdantongjiBean;
import com.elvora.kemeileshangjia.myBean.fangchanBean;
import com.elvora.kemeileshangjia.myBean.guanggaocheBean;
import com.elvora.kemeileshangjia.myBean.guanzhuBean;
import com.elvora.kemeileshangjia.myBean.hangye_type_Bean;
import com.elvora.kemeileshangjia.myBean.hexiaoBean;
import com.elvora.kemeileshangjia.myBean.hexiaojiluBean;
import com.elvora.kemeileshangjia.myBean.login_Bean;
import com.elvora.kemeileshangjia.myBean.messageBean;
import com.elvora.kemeileshangjia.myBean.pingjiaBean;
import com.elvora.kemeileshangjia.myBean.qicheBean;
import com.elvora.kemeileshangjia.myBean.renzhengBean;
import com.elvora.kemeileshangjia.myBean.shangpin_bean;
import com.elvora.kemeileshangjia.myBean.shangpin_xiangqing_bean;
import com.elvora.kemeileshangjia.myBean.shourutongjiBean;
import com.elvora.kemeileshangjia.myBean.tixianjiluBean;
import com.elvora.kemeileshangjia.myBean.typeBean;
import com.elvora.kemeileshangjia.myBean.wentiBean;
import com.elvora.kemeileshangjia.myBean.wodeyuyueBean_ggc;
import com.elvora.kemeileshangjia.myBean.wodezhanghuBean;
import com.elvora.kemeileshangjia.myBean.xiaoxijiageBean;
import com.elvora.kemeileshangjia.myBean.yingshoujiluBean;
import com.elvora.kemeileshangjia.myBean.yinliuGoodsBean;
import com.elvora.kemeileshangjia.myBean.yinliucanyuBean;
import com.elvora.kemeileshangjia.myBean.youhuiquanBean;
import com.elvora.kemeileshangjia.myBean.yuyue_fc_Bean;
import com.elvora.kemeileshangjia.myBean.yuyue_ggc_Bean;
import com.elvora.kemeileshangjia.myBean.yuyue_qc_Bean;
import com.elvora.kemeileshangjia.myBean.yuyue_zx_Bean;
import com.elvora.kemeileshangjia.myBean.zhuangxiuBean;

import io.reactivex.Flowable;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.PartMap;
import retrofit2.http.QueryMap;

public interface ApiUrl
{
    /**
     * Object values in the body map, unlike the String-only maps elsewhere, let numbers, lists or
     * nested maps be serialized as their own types. The reply comes back as an untyped HashMap
     * that the caller must read by key.
     */
    @POST("authc/api/recharge/field_pay")
    Flowable<BaseResponse<HashMap<String, Object>>> zhifu(@Body Map<String, Object> map);

    /**
     * Each QueryMap entry becomes one query parameter. Retrofit throws IllegalArgumentException
     * when building the request if a key or value is null, so callers must leave optional fields
     * out rather than put null.
     */
    @GET("pub/api/user/sms_code")
    Flowable<BaseResponse<String>> hqyzm(@QueryMap Map<String, String> map);

    /**
     * Every body field here is a String, so numeric inputs must be turned into text before the
     * call. Retrofit also throws IllegalArgumentException if the Body map itself is null.
     */
    @POST("pub/api/user/login")
    Flowable<BaseResponse<login_Bean>> login(@Body Map<String, String> map);

    /**
     * This path has no prefix, unlike every other one, so it resolves directly under the base URL.
     * It takes no arguments, so anything that identifies the session has to come from the HTTP
     * client's own configuration.
     */
    @GET("logout")
    Flowable<BaseResponse<String>> logout();

    /**
     * Like the other parameterless GETs, this sends nothing that names a store, so the server must
     * decide the subject from client-level data such as headers or cookies.
     */
    @GET("authc/business/api/store/select_store")
    Flowable<BaseResponse<renzhengBean>> renzhengxiangqing();

    @GET("authc/business/api/order/statistics_order")
    Flowable<BaseResponse<dingdantongjiBean>> dingdantongji();

    /**
     * With Multipart, each PartMap entry is sent as a separate form part named by its key, and its
     * RequestBody supplies both the content and the media type. The server answers with a single
     * string.
     */
    @Multipart
    @POST("pub/api/file/upload")
    Flowable<BaseResponse<String>> uploadImg(@PartMap Map<String, RequestBody> map);

    /**
     * Uses the same part-map mechanism as uploadImg, but the result is a list of strings, so
     * callers handle several returned values instead of one.
     */
    @Multipart
    @POST("pub/api/file/upload_mary_file")
    Flowable<BaseResponse<ArrayList<String>>> uploadfiles(@PartMap Map<String, RequestBody> map);

    @GET("pub/api/industry/select_industry")
    Flowable<BaseResponse<ArrayList<hangye_type_Bean>>> hangyefenlei(@QueryMap Map<String,String> map);

    @GET("pub/api/industry/select_house_type")
    Flowable<BaseResponse<ArrayList<typeBean>>> zhuzhaitype();

    @POST("pub/api/user/submit_store_message")
    Flowable<BaseResponse<String>> shangjiaruzhu(@Body Map<String, String> map);

    /**
     * yy_qc, yy_zx, yy_fc and yy_ggc call the same path and differ only in the declared bean. The
     * converter parses the identical response into whichever type the chosen method names, so the
     * caller must pick the method that matches the query it sends. Otherwise the fields will not
     * line up with the bean.
     */
    @GET("authc/business/api/drainage/select_appointment")
    Flowable<BaseResponse<BaseListBean<yuyue_qc_Bean>>> yy_qc(@QueryMap Map<String,String> map);

    @GET("authc/business/api/drainage/select_appointment")
    Flowable<BaseResponse<BaseListBean<yuyue_zx_Bean>>> yy_zx(@QueryMap Map<String,String> map);

    @GET("authc/business/api/drainage/select_appointment")
    Flowable<BaseResponse<BaseListBean<yuyue_fc_Bean>>> yy_fc(@QueryMap Map<String,String> map);

    @GET("authc/business/api/drainage/select_appointment")
    Flowable<BaseResponse<BaseListBean<yuyue_ggc_Bean>>> yy_ggc(@QueryMap Map<String,String> map);

    /**
     * Shares shangpin_bean with fangjianlist even though the endpoints differ, so code that
     * renders one list's items also fits the other's.
     */
    @GET("authc/business/api/product/list")
    Flowable<BaseResponse<BaseListBean<shangpin_bean>>> shangpinlist(@QueryMap Map<String,String> map);

    @GET("authc/business/api/product/select_hotel")
    Flowable<BaseResponse<BaseListBean<shangpin_bean>>> fangjianlist(@QueryMap Map<String,String> map);

    /**
     * Several item beans, such as qicheBean, zhuangxiuBean and fangchanBean, are used both for
     * list items and for the matching detail call. A field added to one of them therefore affects
     * both responses.
     */
    @GET("authc/business/api/product/select_car")
    Flowable<BaseResponse<BaseListBean<qicheBean>>> qichelist(@QueryMap Map<String,String> map);

    @GET("authc/business/api/product/select_decoration")
    Flowable<BaseResponse<BaseListBean<zhuangxiuBean>>> zhuangxiulist(@QueryMap Map<String,String> map);

    @GET("authc/business/api/product/select_house")
    Flowable<BaseResponse<BaseListBean<fangchanBean>>> fangchanlist(@QueryMap Map<String,String> map);

    @GET("authc/business/api/drainage/select_subscription")
    Flowable<BaseResponse<BaseListBean<yinliucanyuBean>>> woderengou(@QueryMap Map<String,String> map);

    @GET("authc/business/api/drainage/select_product")
    Flowable<BaseResponse<BaseListBean<yinliuGoodsBean>>> yinliushangpin(@QueryMap Map<String,String> map);

    /**
     * pingjiaBean is also the result of dingdanpingjia, which returns one entry rather than a
     * paged list.
     */
    @GET("authc/api/customer/home/select_product_evaluate")
    Flowable<BaseResponse<BaseListBean<pingjiaBean>>> pingjialist(@QueryMap Map<String,String> map);

    @GET("authc/business/api/product/select_product_detail")
    Flowable<BaseResponse<shangpin_xiangqing_bean>> shangpinxiangqing(@QueryMap Map<String,String> map);

    /**
     * Returns the same detail type as shangpinxiangqing, so both detail screens can share parsing
     * code.
     */
    @GET("authc/business/api/product/select_hotel_detail")
    Flowable<BaseResponse<shangpin_xiangqing_bean>> jiudianxiangqing(@QueryMap Map<String,String> map);

    @GET("authc/business/api/product/select_car_detail")
    Flowable<BaseResponse<qicheBean>> qichexiangqing(@QueryMap Map<String,String> map);

    @GET("authc/business/api/product/select_decoration_detail")
    Flowable<BaseResponse<zhuangxiuBean>> zhuangxiuxiangqing(@QueryMap Map<String,String> map);

    @GET("authc/business/api/product/select_house_detail")
    Flowable<BaseResponse<fangchanBean>> fangchanxiangqing(@QueryMap Map<String,String> map);

    @GET("authc/business/api/order/get_order_list")
    Flowable<BaseResponse<BaseListBean<dingdanBean>>> dingdanlist(@QueryMap Map<String,String> map);

    @GET("authc/business/api/store/select_write_off_record")
    Flowable<BaseResponse<BaseListBean<hexiaojiluBean>>> hexiaojilu(@QueryMap Map<String,String> map);

    @GET("authc/business/api/store/get_details")
    Flowable<BaseResponse<StoreBean>> dianpuxinxi();

    @GET("authc/business/api/store/setting_message")
    Flowable<BaseResponse<String>> xiaoxiset();

    /**
     * The result is boxed Integer, so an absent value can arrive as null, and unboxing it straight
     * into an int would throw NullPointerException.
     */
    @GET("authc/business/api/store/message_status")
    Flowable<BaseResponse<Integer>> xiaoxistate();

    /**
     * Takes an Object-valued body so that non-text fields keep their types when serialized.
     */
    @POST("authc/business/api/store/update_store")
    Flowable<BaseResponse<String>> xiugaidianpu(@Body Map<String, Object> map);

    @GET("authc/business/api/account/income")
    Flowable<BaseResponse<BaseListBean<shourutongjiBean>>> shourutongji(@QueryMap Map<String,String> map);

    @GET("authc/business/api/promotion/select_follow_list")
    Flowable<BaseResponse<BaseListBean<guanzhuBean>>> guanzhulist(@QueryMap Map<String,String> map);

    @GET("authc/business/api/store/select_store_cash_coupon")
    Flowable<BaseResponse<BaseListBean<daijinquanBean>>> daijinquanlist(@QueryMap Map<String,String> map);

    @GET("authc/business/api/account/select_withdrawal_record")
    Flowable<BaseResponse<BaseListBean<tixianjiluBean>>> tixianjilu(@QueryMap Map<String,String> map);

    @GET("authc/business/api/account/select_account")
    Flowable<BaseResponse<wodezhanghuBean>> wodezhanghu();

    @POST("authc/business/api/account/withdrawal")
    Flowable<BaseResponse<String>> tixian(@Body Map<String, Object> map);

    @GET("authc/api/message/select_message_list")
    Flowable<BaseResponse<BaseListBean<messageBean>>> xiaoxiList(@QueryMap Map<String, String> map);

    /**
     * Overloaded with the method below on the same path. Retrofit builds each method separately,
     * so this one sends no query parameters while the other forwards its map.
     */
    @GET("authc/api/message/clear_or_del")
    Flowable<BaseResponse<String>> xiaoxidell();

    @GET("authc/api/message/clear_or_del")
    Flowable<BaseResponse<String>> xiaoxidell(@QueryMap Map<String, String> map);

    /**
     * Uses an Object-valued body, so values such as id collections can be sent without flattening
     * them to strings.
     */
    @POST("authc/api/message/set_as_read")
    Flowable<BaseResponse<String>> xxyd(@Body Map<String, Object> map);

    @GET("authc/api/personal/select_store_case_coupon")
    Flowable<BaseResponse<BaseListBean<daijinquanBean>>> wddaijinquan(@QueryMap Map<String, String> map);

    @GET("authc/api/personal/select_appointment")
    Flowable<BaseResponse<BaseListBean<wodeyuyueBean_ggc>>> wdyy_ggc(@QueryMap Map<String, String> map);

    @GET("authc/api/personal/select_advertising_car")
    Flowable<BaseResponse<BaseListBean<guanggaocheBean>>> guanggaocheList(@QueryMap Map<String, String> map);

    /**
     * A boxed Double result carries the same null-unboxing risk as the Integer results in this
     * interface.
     */
    @GET("authc/api/personal/select_dayNum_discount")
    Flowable<BaseResponse<Double>> ggczk(@QueryMap Map<String, String> map);

    /**
     * Returns a boxed Integer count with no parameters, so the server alone decides whose messages
     * are counted.
     */
    @GET("authc/api/message/select_unread_size")
    Flowable<BaseResponse<Integer>> xiaoxinum();

    @POST("authc/api/personal/reservation_advertising_car")
    Flowable<BaseResponse<String>> guanggaocheyuyue(@Body Map<String, String> map);

    /**
     * Although this sits under the same prefix as login and the SMS request, it still takes a
     * query map, so the subject has to be named in the parameters.
     */
    @GET("pub/api/user/select_user_authen")
    Flowable<BaseResponse<Integer>> getzhuangtai(@QueryMap Map<String, String> map);

    @GET("authc/business/api/order/select_order_evaluate")
    Flowable<BaseResponse<pingjiaBean>> dingdanpingjia(@QueryMap Map<String, String> map);

    @GET("pub/api/file/select_new_version")
    Flowable<BaseResponse<banbengengxinBean>> banbengengxin();
    
    /**
     * Returns hexiaoBean data for the values passed in the query map. As with every GET here,
     * these values are encoded into the URL, not the body.
     */
    @GET("authc/business/api/store/write_off")
    Flowable<BaseResponse<hexiaoBean>> hexiao(@QueryMap Map<String,String> map);

    @GET("authc/business/api/drainage/pay_drainage")
    Flowable<BaseResponse<String>> zhifuyinliu(@QueryMap Map<String,String> map);

    @GET("authc/business/api/drainage/order_receiving")
    Flowable<BaseResponse<String>> yy_jd(@QueryMap Map<String,String> map);

    /**
     * The result is a plain ArrayList rather than a BaseListBean, so there are no paging fields to
     * read.
     */
    @GET("authc/business/api/promotion/select_message_count_price")
    Flowable<BaseResponse<ArrayList<xiaoxijiageBean>>> xiaoxijg();

    @POST("authc/business/api/promotion/save_message")
    Flowable<BaseResponse<String>> xiaoxifabu(@Body Map<String, String> map);

    /**
     * The five shangjia methods each call a different path for a different kind of item, and all
     * return a String. The caller must choose the method by the item's kind, because no single
     * call covers them all.
     */
    @GET("authc/business/api/product/off_or_on_product")
    Flowable<BaseResponse<String>> shangjiashangpin(@QueryMap Map<String,String> map);

    @GET("authc/business/api/product/off_on_del_decoration")
    Flowable<BaseResponse<String>> shangjiazhuangxiu(@QueryMap Map<String,String> map);

    @GET("authc/business/api/product/off_on_del_status")
    Flowable<BaseResponse<String>> shangjiaqiche(@QueryMap Map<String,String> map);

    @GET("authc/business/api/product/off_or_on_hotel")
    Flowable<BaseResponse<String>> shangjiajiudian(@QueryMap Map<String,String> map);

    @GET("authc/business/api/product/off_on_del_house")
    Flowable<BaseResponse<String>> shangjiafangchan(@QueryMap Map<String,String> map);

    /**
     * Like every POST here, a null Body map makes Retrofit throw before any request is made.
     */
    @POST("authc/business/api/store/feeback") //意见反馈；
    Flowable<BaseResponse<String>> yjfk(@Body Map<String, Object> map);

    @GET("authc/business/api/store/select_store_coupon")//商家优惠券列表；
    Flowable<BaseResponse<BaseListBean<youhuiquanBean>>> youhuiquanlist(@QueryMap Map<String,String> map);

    /**
     * The save and edit calls for both coupon kinds take Object-valued maps so that amounts and
     * limits can keep numeric types. The delete calls take String-only maps.
     */
    @POST("authc/business/api/store/save_coupon") //商家优惠券添加
    Flowable<BaseResponse<String>> addyhq(@Body Map<String, Object> map);

    @POST("authc/business/api/store/save_cash_coupon") //商家代金卷添加
    Flowable<BaseResponse<String>> adddjq(@Body Map<String, Object> map);

    /**
     * Only String values are accepted here, so any numeric id must be converted to text by the
     * caller.
     */
    @POST("authc/business/api/store/del_cash_coupon")
    Flowable<BaseResponse<String>> scdjq(@Body Map<String, String> map);

    @POST("authc/business/api/store/edit_cash_coupon")//编辑代金卷
    Flowable<BaseResponse<String>> xgdjq(@Body Map<String, Object> map);

    @POST("authc/business/api/store/del_coupon")//删除优惠券
    Flowable<BaseResponse<String>> scyhq(@Body Map<String, String> map);

    @POST("authc/business/api/store/edit_coupon")//编辑优惠券
    Flowable<BaseResponse<String>> xgyhq(@Body Map<String, Object> map);

    /**
     * Each item kind has its own add and edit pair on separate paths, and all take Object-valued
     * bodies. A new kind would need its own pair declared here.
     */
    @POST("authc/business/api/product/save")  //业务员发布商品；
    Flowable<BaseResponse<String>> addsp(@Body Map<String, Object> map);

    @POST("authc/business/api/product/update_product")  //业务员编辑商品；
    Flowable<BaseResponse<String>> xgsp(@Body Map<String, Object> map);
    /**
     * Add and edit for this kind are separate calls, so the caller has to choose between them,
     * presumably by whether the item already exists.
     */
    @POST("authc/business/api/product/save_decoration") //商家添加装修；
    Flowable<BaseResponse<String>> addzx(@Body Map<String, Object> map);

    @POST("authc/business/api/product/update_decoration") //商家编辑装修
    Flowable<BaseResponse<String>> xgzx(@Body Map<String, Object> map);

    @POST("authc/business/api/product/save_car") //商家添加汽车
    Flowable<BaseResponse<String>> addqc(@Body Map<String, Object> map);

    @POST("authc/business/api/product/update_car") //商家编辑汽车
    Flowable<BaseResponse<String>> xgqc(@Body Map<String, Object> map);

    @POST("authc/business/api/product/save_house") //商家添加房产
    Flowable<BaseResponse<String>> addfc(@Body Map<String, Object> map);

    @POST("authc/business/api/product/update_house") //商家编辑房产
    Flowable<BaseResponse<String>> xgfc(@Body Map<String, Object> map);
    /**
     * Pairs with xgjd, just as the add methods above pair with their xg counterparts.
     */
    @POST("authc/business/api/product/save_hotel") //商家添加房间
    Flowable<BaseResponse<String>> addjdfj(@Body Map<String, Object> map);

    @POST("authc/business/api/product/update_hotel") //商家编辑房间
    Flowable<BaseResponse<String>> xgjd(@Body Map<String, Object> map);

    /**
     * Takes Object values, unlike the String-only login and reset maps, even though it likewise
     * deals with phone data.
     */
    @POST("authc/business/api/store/change_phone")//修改手机号
    Flowable<BaseResponse<String>> huanbangshoujihao(@Body Map<String, Object> map);

    /**
     * This lookup reuses typeBean from zhuzhaitype, so one adapter for that type can serve both
     * lists.
     */
    @GET("pub/api/industry/select_hotel_start")//酒店星级信息；
    Flowable<BaseResponse<ArrayList<typeBean>>> jdxj();

    /**
     * The result is wrapped in BaseListBean like the other record lists, so the caller pages it
     * through the query map.
     */
    @GET("authc/business/api/account/select_revenue_record")//账户明细
    Flowable<BaseResponse<BaseListBean<yingshoujiluBean>>> yingshoujilu(@QueryMap Map<String,String> map);

    /**
     * Takes no parameters, and the whole list arrives in one response rather than in pages.
     */
    @GET("pub/api/industry/select_problem")
    Flowable<BaseResponse<ArrayList<wentiBean>>> cjwt();

    /**
     * Uses a String-only body like login. A null map or null body causes an exception on the
     * calling side before any request is sent.
     */
    @POST("pub/api/user/reset_password")//重置密码
    Flowable<BaseResponse<String>> zhaohuimima(@Body Map<String,String> map);
}

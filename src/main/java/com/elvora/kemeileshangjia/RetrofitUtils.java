/*
 * Builds one Retrofit ApiUrl service and caches it, building it again only when the resolved base
 * URL changes. Every request goes through an OkHttp interceptor that copies the cached login token
 * into a "token" header.
 */
package com.elvora.kemeileshangjia;

import android.text.TextUtils;

import com.elvora.kemeileshangjia.myBean.login_Bean;
import com.elvora.kemeileshangjia.util.cacheUtils;

import okhttp3.OkHttpClient;
import okhttp3.Request;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

public class RetrofitUtils {

    /**
     * The cached service and the base URL it was built with are always replaced together, so a
     * later call can tell when the URL has changed.
     */
    private static ApiUrl apiUrl;
    private static String apiBaseUrl;

    /**
     * 接口地址：系统属性 api.url（测试时指向本机的后端替身），否则为 R.string.api_url
     */
    public static ApiUrl getApiUrl() {
        // A non-empty api.url system property wins over the resource, so changing the property
        // between calls causes a new client on the next call.
        String baseUrl = System.getProperty("api.url");
        if (TextUtils.isEmpty(baseUrl)) {
            baseUrl = App.getInstance().getString(R.string.api_url);
        }
        if (apiUrl == null || !baseUrl.equals(apiBaseUrl)) {
            OkHttpClient client = new OkHttpClient.Builder()
                    .addInterceptor(chain -> {
                        Request.Builder builder = chain.request().newBuilder();
                        // Read on every request, not when the client is built, so the header
                        // follows what the cache holds at call time; a null user or an empty token
                        // sends no header.
                        login_Bean user = cacheUtils.getLoginUserBean();
                        if (user != null && !TextUtils.isEmpty(user.getToken())) {
                            builder.header("token", user.getToken());
                        }
                        return chain.proceed(builder.build());
                    })
                    .build();
            apiUrl = new Retrofit.Builder()
                    .baseUrl(baseUrl)
                    .client(client)
                    .addConverterFactory(GsonConverterFactory.create())
                    .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                    .build()
                    .create(ApiUrl.class);
            apiBaseUrl = baseUrl;
        }
        return apiUrl;
    }
}

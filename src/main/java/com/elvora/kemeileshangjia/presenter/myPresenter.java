/*
 * Runs network calls for a BaseView by naming them as strings. The urldata and urldatamap
 * overloads find a service method by name through reflection and pass it the parameter map if
 * there is one. They send the result to a view method that is also found by name. Each
 * subscription goes through addSubscribe, and when isloading is true the view's loading indicator
 * is shown after subscribing and dismissed on success or failure. The upload methods check the
 * files on disk, wrap them as multipart image bodies and hand the returned server path or paths
 * back the same way.
 */
package com.elvora.kemeileshangjia.presenter;

import com.galtevia.commonlibrary.base.BasePresenter;
import com.galtevia.commonlibrary.base.BaseView;
import com.galtevia.commonlibrary.base.RxPresenter;
import com.galtevia.commonlibrary.http.ApiException;
import com.galtevia.commonlibrary.http.RxHelper;
import com.elvora.kemeileshangjia.ApiUrl;
import com.elvora.kemeileshangjia.RetrofitUtils;

import io.reactivex.Flowable;
import io.reactivex.functions.Consumer;

import java.io.File;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

public class myPresenter extends RxPresenter<BaseView> implements BasePresenter<BaseView> {

    /**
     * 自定义线程请求
     * @param da 数据类型
     * @param url 接口方法名
     * @param map 请求参数
     * @param hdname 接口回调
     * @param <T> 数据类型
     */
    public <T> void urldata(final T da, String url, final Map<String, String> map, final String hdname){
        // Defaults to showing and dismissing the loading indicator; errors reach showError with
        // code 0.
        urldata(da, url, map, hdname, true);
    }

    /**
     * url must name a method declared on the service object's runtime class, taking no arguments
     * when map is null and one Map otherwise; its result is cast to Flowable<T> without a check.
     */
    public <T> void urldata(final T da, String url, final Map<String, String> map, final String hdname, final boolean isloading){
        ApiUrl apiService = RetrofitUtils.getApiUrl();
        Flowable<T> flowable = null;
        try {
            if (map == null)
                flowable = (Flowable<T>) apiService.getClass().getDeclaredMethod(url).invoke(apiService);
            else
                flowable = (Flowable<T>) apiService.getClass().getDeclaredMethod(url, Map.class).invoke(apiService, map);
            addSubscribe(flowable
                    .compose(RxHelper.<T>handleMyResult())
                    .compose(RxHelper.<T>rxSchedulerHelper())
                    .subscribe(new Consumer<T>() {
                        @Override
                        public void accept(T t) throws Exception {
                            // getDeclaredMethod finds only methods declared on the view's own
                            // class, not inherited ones, and the parameter type must equal da's
                            // runtime class exactly: passing new ArrayList<>() as da needs a
                            // handler declared with an ArrayList parameter, not List.
                            Method med = mView.getClass().getDeclaredMethod(hdname, da.getClass());
                            // An empty string where a list was expected becomes a fresh empty
                            // list: with da = new ArrayList<>() and t = "", hdname is invoked with
                            // an empty ArrayList, not the string.
                            if ("".equals(t) && da.getClass() == ArrayList.class) {
                                med.invoke(mView, new ArrayList<>());
                            }else {
                                med.invoke(mView, t);
                            }

                            // RxJava routes an exception thrown in this consumer, such as a
                            // missing handler, to the error consumer below, so the indicator is
                            // still dismissed there.
                            if (isloading)
                                mView.dismissLoading();
                        }
                    }, new Consumer<Throwable>() {
                        @Override
                        public void accept(Throwable throwable) throws Exception {
                            mView.showError(throwable, 0);
                            if (isloading)
                                mView.dismissLoading();
                        }
                    }));
            // The indicator is shown only after the subscription is set up.
            if (isloading)
                mView.showLoading();
        } catch (NoSuchMethodException | InvocationTargetException | IllegalAccessException e) {
            e.printStackTrace();
            throw new RuntimeException();
        }
    }

    /**
     * Same flow as the five-argument version, except failures reach showError with the caller's
     * errorcode instead of 0.
     */
    public <T> void urldata(final T da, String url, final Map<String, String> map, final String hdname, final boolean isloading,final int errorcode){
        ApiUrl apiService = RetrofitUtils.getApiUrl();
        Flowable<T> flowable = null;
        try {
            if (map == null)
                flowable = (Flowable<T>) apiService.getClass().getDeclaredMethod(url).invoke(apiService);
            else
                flowable = (Flowable<T>) apiService.getClass().getDeclaredMethod(url, Map.class).invoke(apiService, map);
            addSubscribe(flowable
                    .compose(RxHelper.<T>handleMyResult())
                    .compose(RxHelper.<T>rxSchedulerHelper())
                    .subscribe(new Consumer<T>() {
                        @Override
                        public void accept(T t) throws Exception {
                            Method med = mView.getClass().getDeclaredMethod(hdname, da.getClass());
                            if ("".equals(t) && da.getClass() == ArrayList.class) {
                                med.invoke(mView, new ArrayList<>());
                            }else {
                                med.invoke(mView, t);
                            }
                            if (isloading)
                                mView.dismissLoading();
                        }
                    }, new Consumer<Throwable>() {
                        @Override
                        public void accept(Throwable throwable) throws Exception {
                            mView.showError(throwable, errorcode);
                            if (isloading)
                                mView.dismissLoading();
                        }
                    }));
            if (isloading)
                mView.showLoading();
        } catch (NoSuchMethodException | InvocationTargetException | IllegalAccessException e) {
            e.printStackTrace();
            throw new RuntimeException();
        }
    }

    /**
     * 多加一个参数，方便回调和业务区分
     */
    public <T, K>void urldata(final T da, String url, final Map<String, String> map, final String hdname, final K tag, final boolean isloading){
        // Same flow as urldata, but tag is handed back to the handler as a second argument so one
        // handler can tell calls apart.
        ApiUrl apiService = RetrofitUtils.getApiUrl();
        Flowable<T> flowable = null;
        try {
            if (map == null)
                flowable = (Flowable<T>) apiService.getClass().getDeclaredMethod(url).invoke(apiService);
            else
                flowable = (Flowable<T>) apiService.getClass().getDeclaredMethod(url, Map.class).invoke(apiService, map);
            addSubscribe(flowable
                    .compose(RxHelper.<T>handleMyResult())
                    .compose(RxHelper.<T>rxSchedulerHelper())
                    .subscribe(new Consumer<T>() {
                        @Override
                        public void accept(T t) throws Exception {
                            // The handler is looked up with tag's runtime class, so an int tag
                            // such as 3 arrives boxed and the handler must declare Integer, not
                            // int, as its second parameter.
                            Method med = mView.getClass().getDeclaredMethod(hdname, da.getClass(), tag.getClass());
                            if ("".equals(t) && da.getClass() == ArrayList.class) {
                                // The empty-string case still passes tag along with the empty
                                // list.
                                med.invoke(mView, new ArrayList<>(), tag);
                            }else {
                                med.invoke(mView, t, tag);
                            }
                            if (isloading)
                                mView.dismissLoading();
                        }
                    }, new Consumer<Throwable>() {
                        @Override
                        public void accept(Throwable throwable) throws Exception {
                            mView.showError(throwable, 0);
                            if (isloading)
                                mView.dismissLoading();
                        }
                    }));
            if (isloading)
                mView.showLoading();
        } catch (NoSuchMethodException | InvocationTargetException | IllegalAccessException e) {
            e.printStackTrace();
            throw new RuntimeException();
        }
    }

    /**
     * Like urldata with isloading, but the map values are Objects; the service method is still
     * looked up with a single Map parameter, which erasure makes the same type.
     */
    public <T> void urldatamap(final T da, String url, final Map<String, Object> map, final String hdname, final boolean isloading){
        ApiUrl apiService = RetrofitUtils.getApiUrl();
        Flowable<T> flowable = null;
        try {
            if (map == null)
                flowable = (Flowable<T>) apiService.getClass().getDeclaredMethod(url).invoke(apiService);
            else
                flowable = (Flowable<T>) apiService.getClass().getDeclaredMethod(url, Map.class).invoke(apiService, map);
            addSubscribe(flowable
                    .compose(RxHelper.<T>handleMyResult())
                    .compose(RxHelper.<T>rxSchedulerHelper())
                    .subscribe(new Consumer<T>() {
                        @Override
                        public void accept(T t) throws Exception {
                            Method med = mView.getClass().getDeclaredMethod(hdname, da.getClass());
                            if ("".equals(t) && da.getClass() == ArrayList.class) {
                                med.invoke(mView, new ArrayList<>());
                            }else {
                                med.invoke(mView, t);
                            }

                            if (isloading)
                                mView.dismissLoading();
                        }
                    }, new Consumer<Throwable>() {
                        @Override
                        public void accept(Throwable throwable) throws Exception {
                            mView.showError(throwable, 0);
                            if (isloading)
                                mView.dismissLoading();
                        }
                    }));
            if (isloading)
                mView.showLoading();
        } catch (NoSuchMethodException | InvocationTargetException | IllegalAccessException e) {
            e.printStackTrace();
            throw new RuntimeException();
        }
    }

    /**
     * 上传多张照片
     * @param filesPath 文件地址集合
     */
    public <K>void uploadfiles(List<String> filesPath, final String hdname, final boolean isloading, final int tag, final K obj){
        // A null or empty list is reported through showError with tag and nothing is sent.
        if (filesPath == null || filesPath.size() == 0) {
            mView.showError(new ApiException(-1, "文件路径不能为空"), tag);
            return;
        }

        List<File> files = new ArrayList<>();
        for (String path : filesPath) {
            File file = new File(path);
            // One missing file stops the whole batch before any request is made, reported with
            // tag.
            if (!file.exists()) {
                mView.showError(new ApiException(-1, "文件不存在"), tag);
                return;
            }
            files.add(file);
        }

        Map<String, RequestBody> requestBodyMap = new HashMap<>();
        // Files sharing a name share a key, so a later one replaces an earlier one in the map.
        for (File file : files) {
            RequestBody requestBody = RequestBody.create(MediaType.parse("image/*"), file);
            // The key closes the quoted part name and adds a filename attribute: for a.jpg, a
            // multipart header written as name="<key>" becomes name="files"; filename="a.jpg".
            requestBodyMap.put("files\"; filename=\"" + file.getName(), requestBody);
        }

        addSubscribe(
                RetrofitUtils.getApiUrl()
                        .uploadfiles(requestBodyMap)
                        .compose(RxHelper.<ArrayList<String>>handleMyResult())
                        .compose(RxHelper.<ArrayList<String>>rxSchedulerHelper())
                        .subscribe(new Consumer<ArrayList<String>>() {
                            @Override
                            public void accept(ArrayList<String> serverpaths) throws Exception {
                                // The handler must be declared on the view class as
                                // hdname(ArrayList, obj's runtime class); it receives the server
                                // paths together with obj.
                                mView.getClass().getDeclaredMethod(hdname, ArrayList.class, obj.getClass())
                                        .invoke(mView, serverpaths, obj);
                                if (isloading)
                                    mView.dismissLoading();
                            }
                        }, new Consumer<Throwable>() {
                            @Override
                            public void accept(Throwable e) throws Exception {
                                // Upload failures use tag as the error code, the same as the file
                                // checks above.
                                mView.showError(e, tag);
                                if (isloading)
                                    mView.dismissLoading();
                            }
                        })
        );
        if (isloading)
            mView.showLoading();
    }


    /**
     * 上传一张照片，多了一个tag参数，方便ui做其他事前情
     * @param filePath 文件地址
     * @param hdname 接口回调函数名称
     * @param isloading 时候刷新load
     * @param tag 错误回调标识
     */
    public void uploadfile(String filePath, final String hdname, final boolean isloading, final int tag){

        File file = new File(filePath);

        // A missing file is reported through showError with tag and no request is sent.
        if (!file.exists()) {
            mView.showError(new ApiException(-1, "文件不存在"), tag);
            return;
        }

        RequestBody requestBody = RequestBody.create(MediaType.parse("image/*"), file);
        Map<String, RequestBody> requestBodyMap = new HashMap<>();
        // Same key form as in uploadfiles, with the part name file.
        requestBodyMap.put("file\"; filename=\"" + file.getName(), requestBody);
        addSubscribe(
                RetrofitUtils.getApiUrl()
                        .uploadImg(requestBodyMap)
                        .compose(RxHelper.<String>handleMyResult())
                        .compose(RxHelper.<String>rxSchedulerHelper())
                        .subscribe(new Consumer<String>() {
                            @Override
                            public void accept(String serverpath) throws Exception {
                                // The handler must take one String, the path the server returned.
                                mView.getClass().getDeclaredMethod(hdname, String.class).invoke(mView, serverpath);
                                if (isloading)
                                    mView.dismissLoading();
                            }
                        }, new Consumer<Throwable>() {
                            @Override
                            public void accept(Throwable e) throws Exception {
                                mView.showError(e, tag);
                                if (isloading)
                                    mView.dismissLoading();
                            }
                        })
        );
        // As in the other methods, the indicator is shown after subscribing.
        if (isloading)
            mView.showLoading();
    }
}

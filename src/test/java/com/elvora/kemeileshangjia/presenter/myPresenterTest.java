package com.elvora.kemeileshangjia.presenter;

import static com.elvora.kemeileshangjia.TestApi.api;
import static com.elvora.kemeileshangjia.TestApi.idleUntil;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import com.elvora.kemeileshangjia.myBean.login_Bean;
import com.elvora.kemeileshangjia.util.Utils;
import com.elvora.kemeileshangjia.util.cacheUtils;
import com.galtevia.commonlibrary.base.BaseView;
import com.galtevia.commonlibrary.http.ApiException;

import java.io.File;
import java.io.InputStream;
import java.net.URL;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class myPresenterTest {

    /** A view as the screens are: the presenter reflects on its callbacks by name. */
    public static class View implements BaseView {
        Object got;
        Throwable err;

        public void ztRe(Integer i) { got = i; }
        public void codeRe(String s) { got = s; }
        public void loginRe(login_Bean b) { got = b; }
        public void numRe(Integer i) { got = i; }
        public void imgsRe(ArrayList<String> urls, Integer req) { got = urls; }
        public void imgRe(String url) { got = url; }

        @Override public void showError(Throwable e, int code) { err = e; }
        @Override public void showLoading() { }
        @Override public void dismissLoading() { }
    }

    View view;
    myPresenter presenter;

    @Before
    public void setUp() {
        api();
        cacheUtils.loginOut();
        view = new View();
        presenter = new myPresenter();
        presenter.attachView(view);
    }

    <T> Object call(T da, String method, String callback, String... kv) {
        view.got = null;
        view.err = null;
        presenter.urldata(da, method, kv.length == 0 ? null : Utils.getmp(kv), callback);
        idleUntil(() -> view.got != null || view.err != null);
        return view.got;
    }

    String errorMessage() {
        assertTrue("expected an ApiException, got " + view.err, view.err instanceof ApiException);
        return ((ApiException) view.err).getDisplayMessage();
    }

    @Test
    public void loginByPasswordOrSmsCodeAndAuthcNeedsTheToken() {
        assertEquals(2, call(0, "getzhuangtai", "ztRe", "phone", "13800000006"));
        assertEquals(1, call(0, "getzhuangtai", "ztRe", "phone", "13800000007"));
        assertEquals(-1, call(0, "getzhuangtai", "ztRe", "phone", "13700000000"));

        call(new login_Bean(), "login", "loginRe", "loginType", "1", "sourceType", "1", "phone", "13800000006", "passWord", "654321");
        assertEquals("账号或密码错误", errorMessage());
        call(0, "xiaoxinum", "numRe");
        assertEquals(401, ((ApiException) view.err).getCode());
        assertEquals("请先登录", errorMessage());

        login_Bean byPassword = (login_Bean) call(new login_Bean(), "login", "loginRe",
                "loginType", "1", "sourceType", "1", "phone", "13800000006", "passWord", "123456");
        assertEquals("s6", byPassword.getStoreId());
        assertEquals("6831054314346254341", byPassword.getIndustryId());

        call("", "hqyzm", "codeRe", "mobile", "13800000004", "key", "sms:user:login");
        String code = api().lastSmsCode("13800000004", "sms:user:login");
        call(new login_Bean(), "login", "loginRe", "loginType", "2", "sourceType", "1", "phone", "13800000004", "smsCode", code.equals("000000") ? "111111" : "000000");
        assertEquals("验证码错误", errorMessage());
        login_Bean bySms = (login_Bean) call(new login_Bean(), "login", "loginRe",
                "loginType", "2", "sourceType", "1", "phone", "13800000004", "smsCode", code);
        assertEquals("6831054314346254339", bySms.getIndustryId());
        assertNotEquals(byPassword.getToken(), bySms.getToken());

        cacheUtils.saveLoginUserBean(bySms);
        assertEquals(1, call(0, "xiaoxinum", "numRe"));
        cacheUtils.saveLoginUserBean(byPassword);
        assertEquals(2, call(0, "xiaoxinum", "numRe"));
    }

    @Test
    public void uploadsAreServedBackAtTheReturnedUrls() throws Exception {
        byte[] a = {(byte) 0x89, 'P', 'N', 'G', 0, '\r', '\n', '-', '-'}, b = "second file".getBytes("UTF-8");
        File fa = File.createTempFile("upa", ".png"), fb = File.createTempFile("upb", ".jpg");
        Files.write(fa.toPath(), a);
        Files.write(fb.toPath(), b);

        view.got = null;
        presenter.uploadfiles(Arrays.asList(fa.getPath(), fb.getPath()), "imgsRe", true, 0, 100);
        idleUntil(() -> view.got != null || view.err != null);
        List<?> urls = (List<?>) view.got;   // the presenter sends the parts from a HashMap: any order
        assertEquals(2, urls.size());
        String first = new String(read((String) urls.get(0)), "ISO-8859-1"), second = new String(read((String) urls.get(1)), "ISO-8859-1");
        assertEquals(new HashSet<>(Arrays.asList(new String(a, "ISO-8859-1"), new String(b, "ISO-8859-1"))),
                new HashSet<>(Arrays.asList(first, second)));

        view.got = null;
        presenter.uploadfile(fb.getPath(), "imgRe", true, 21);
        idleUntil(() -> view.got != null || view.err != null);
        assertArrayEquals(b, read((String) view.got));
    }

    static byte[] read(String url) throws Exception {
        try (InputStream in = new URL(url).openStream()) {
            return in.readAllBytes();
        }
    }
}

package com.elvora.kemeileshangjia;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.widget.TextView;
import android.widget.Toast;

import com.elvora.kemeileshangjia.myBean.login_Bean;
import com.elvora.kemeileshangjia.stubapi.StubServer;
import com.elvora.kemeileshangjia.util.cacheUtils;
import com.google.gson.Gson;
import com.google.gson.JsonObject;

import io.reactivex.Scheduler;
import io.reactivex.disposables.Disposable;
import io.reactivex.plugins.RxJavaPlugins;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

/** The backend stand-in, started once on a free port, and the app pointed at it (before RetrofitUtils is used). */
public class TestApi {
    private static StubServer server;
    /** The io workers of the app's calls that have not yet run to their end (nor been disposed). */
    private static final Set<Scheduler.Worker> calls = ConcurrentHashMap.newKeySet();

    /**
     * Every screen helper calls this first, so api.url is set before the app builds its client.
     * The click guards are released on each call, not only the first.
     */
    public static synchronized StubServer api() {
        // a test's first click is not a double click of the previous test's last one (the guards are static)
        releaseClickGuards();
        if (server == null) {
            try {
                // Port 0 lets the system pick a free port, so no fixed port can already be taken.
                server = new StubServer().start(0);
            } catch (IOException e) {
                throw new IllegalStateException(e);
            }
            System.setProperty("api.url", server.url());
            // Wraps each io worker so that idleUntil can tell whether a background call is still
            // running.
            RxJavaPlugins.setIoSchedulerHandler(io -> new Scheduler() {
                @Override
                public Worker createWorker() {
                    Worker w = io.createWorker();
                    return new Worker() {
                        @Override
                        public Disposable schedule(Runnable run, long delay, TimeUnit unit) {
                            // Added before the task is handed over, so there is no moment when a
                            // started call is untracked.
                            calls.add(w);
                            return w.schedule(() -> {
                                try {
                                    run.run();
                                } finally {
                                    // In finally, so a call that throws still leaves the set.
                                    // Otherwise idleUntil would wait out its whole deadline.
                                    calls.remove(w);
                                }
                            }, delay, unit);
                        }

                        @Override
                        public void dispose() {
                            // A disposed task may never run its finally. idleUntil sweeps such
                            // workers out by isDisposed instead.
                            w.dispose();
                        }

                        @Override
                        public boolean isDisposed() {
                            return w.isDisposed();
                        }
                    };
                }
            });
        }
        return server;
    }

    /** Lets the next click through RAUtils', PictureSelector's and ButterKnife's double-click guards. */
    public static void releaseClickGuards() {
        // A last-click time of 0 makes any gap count as long enough. ButterKnife's guard is a flag
        // instead, so it is turned back on.
        ReflectionHelpers.setStaticField(com.elvora.kemeileshangjia.util.RAUtils.class, "lastClickTime", 0L);
        ReflectionHelpers.setStaticField(com.luck.picture.lib.tools.DoubleUtils.class, "lastClickTime", 0L);
        ReflectionHelpers.setStaticField(butterknife.internal.DebouncingOnClickListener.class, "enabled", true);
    }

    /** Runs the main looper until done (the stand-in's answer has been handled), at most 10 s; then until the answers
     *  still on their way have been handled too, so that none reaches the main looper after the test. */
    public static void idleUntil(BooleanSupplier done) {
        // One deadline covers both phases. The drain after done gets only what the first wait left
        // of the 10 s.
        long deadline = System.currentTimeMillis() + 10_000;
        idleWhile(() -> !done.getAsBoolean(), deadline);
        // Checked again because the loop may have ended on the deadline rather than on done.
        assertTrue("timed out waiting for the stand-in's answer", done.getAsBoolean());
        idleWhile(() -> {
            // A disposed worker's task may never run, so it would otherwise stay in the set
            // forever.
            calls.removeIf(Scheduler.Worker::isDisposed);
            return !calls.isEmpty();
        }, deadline);
        // One more pass for what the last task posted to the main thread after the set was seen
        // empty.
        shadowOf(getMainLooper()).idle();
    }

    private static void idleWhile(BooleanSupplier waiting, long deadline) {
        while (waiting.getAsBoolean() && System.currentTimeMillis() < deadline) {
            shadowOf(getMainLooper()).idle();
            try {
                // The short sleep lets io threads progress between idles. The deadline is only
                // checked between passes.
                Thread.sleep(5);
            } catch (InterruptedException e) {
                throw new IllegalStateException(e);
            }
        }
    }

    /** Adds n copies of the record of to the stand-in's list name, with the ids id-0, id-1...: for the caller to change
     *  as it needs, and to remove after. */
    public static List<JsonObject> copies(String name, JsonObject of, int n) {
        List<JsonObject> out = new ArrayList<>();
        for (int i = 0; i < n; i++) {
            JsonObject o = of.deepCopy();
            // The id comes from of, not from the previous copy. For example, of with id o113 and n
            // = 3 gives o113-0, o113-1, o113-2.
            o.addProperty("id", StubServer.str(of, "id") + "-" + i);
            // These go into the live shared list, so the caller must remove them in a finally, or
            // later tests see them.
            api().list(name).add(o);
            out.add(o);
        }
        return out;
    }

    /** Logs in as the demo merchant with this phone (password 123456) and keeps the login as login_activity does. */
    public static login_Bean login(String phone) {
        // The phone is put into the JSON as is, so it must not contain a quote.
        String body = "{\"loginType\":\"1\",\"sourceType\":\"1\",\"phone\":\"" + phone + "\",\"passWord\":\"123456\"}";
        Request req = new Request.Builder().url(api().url() + "pub/api/user/login")
                .post(RequestBody.create(MediaType.parse("application/json"), body)).build();
        // A plain synchronous OkHttp call outside RxJava, so it is not tracked in calls and needs
        // no idling.
        try (Response res = new OkHttpClient().newCall(req).execute()) {
            // The answer is an envelope, and only its data member maps to login_Bean.
            JsonObject env = new Gson().fromJson(res.body().string(), JsonObject.class);
            login_Bean bean = new Gson().fromJson(env.get("data"), login_Bean.class);
            cacheUtils.saveLoginUserBean(bean);
            return bean;
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    /** The text of the latest toast, the app's own or utilcode's (whose text sits in a custom view). */
    public static String lastToast() {
        Toast t = ShadowToast.getLatestToast();
        if (t == null) return null;
        String text = ShadowToast.getTextOfLatestToast();
        // A plain Toast's text is known to the shadow. utilcode's text sits only in the custom
        // view's message TextView.
        if (text != null) return text;
        TextView tv = t.getView() == null ? null : t.getView().findViewById(android.R.id.message);
        return tv == null ? null : tv.getText().toString();
    }
}

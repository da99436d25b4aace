package com.elvora.kemeileshangjia;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import com.elvora.kemeileshangjia.stubapi.StubServer;

import java.io.IOException;
import java.util.function.BooleanSupplier;

/** The backend stand-in, started once on a free port, and the app pointed at it (before RetrofitUtils is used). */
public class TestApi {
    private static StubServer server;

    public static synchronized StubServer api() {
        if (server == null) {
            try {
                server = new StubServer().start(0);
            } catch (IOException e) {
                throw new IllegalStateException(e);
            }
            System.setProperty("api.url", server.url());
        }
        return server;
    }

    /** Runs the main looper until done (the stand-in's answer has been handled), at most 10 s. */
    public static void idleUntil(BooleanSupplier done) {
        long deadline = System.currentTimeMillis() + 10_000;
        while (!done.getAsBoolean() && System.currentTimeMillis() < deadline) {
            shadowOf(getMainLooper()).idle();
            try {
                Thread.sleep(5);
            } catch (InterruptedException e) {
                throw new IllegalStateException(e);
            }
        }
        assertTrue("timed out waiting for the stand-in's answer", done.getAsBoolean());
    }
}

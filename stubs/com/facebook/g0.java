// Stand-in for the ad-measurement SDK's entry point (an ad service, not rebuilt): the background
// executor, and the application context and app id that the host gives it.
package com.facebook;

import android.content.Context;

import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

public final class g0 {
    private static final Executor executor = Executors.newSingleThreadExecutor(runnable -> {
        Thread thread = new Thread(runnable, "ad-sdk");
        thread.setDaemon(true);
        return thread;
    });
    private static volatile Context context;
    private static volatile String appId;

    private g0() {
    }

    /** Given by the host when it starts the SDK. */
    public static void setUp(Context applicationContext, String applicationId) {
        context = applicationContext;
        appId = applicationId;
    }

    /** Runs one task at a time, in the order given. */
    public static Executor k() {
        return executor;
    }

    public static Context c() {
        return context;
    }

    public static String d() {
        return appId;
    }
}

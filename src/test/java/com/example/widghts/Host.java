package com.example.widghts;

import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.appwidget.AppWidgetManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RemoteViews;
import android.widget.RemoteViewsService;
import android.widget.TextView;

import com.example.widghts.notifi.NotificationUiService;
import com.facebook.appevents.k0.c;
import com.facebook.g0;
import com.facebook.internal.c0;
import com.facebook.internal.d0;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

import io.flutter.plugin.common.BinaryMessenger;
import io.flutter.plugin.common.MethodCall;
import io.flutter.plugin.common.MethodChannel;
import okhttp3.OkHttpClient;
import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;
import org.robolectric.Robolectric;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowAppWidgetManager;
import org.robolectric.shadows.ShadowPackageManager;
import org.robolectric.util.ReflectionHelpers;

/** The hosts' part, shared by the tests and HostExample: launcher, preferences, server, widgets. */
public final class Host {
    public static final File INPUT = new File(System.getProperty("input", "src/test/resources/sample"));

    /**
     * Android's part that Robolectric's shadow leaves out: an update by provider reaches each of
     * that provider's widgets, on the host's main thread.
     */
    @Implements(AppWidgetManager.class)
    public static class WidgetManager extends ShadowAppWidgetManager {
        public static final List<String> updated = new CopyOnWriteArrayList<>();

        @Implementation
        protected void updateAppWidget(ComponentName provider, RemoteViews views) {
            new Handler(Looper.getMainLooper()).post(() -> {
                updateAppWidget(getAppWidgetIds(provider), views);
                updated.add(provider.getClassName());
            });
        }
    }

    private Host() {
    }

    public static String read(String name) throws IOException {
        return Files.readString(new File(INPUT, name).toPath());
    }

    /** Installs the app that the widgets open, with its launcher activity. */
    public static void registerLauncher(Context context) throws Exception {
        ComponentName launcher = new ComponentName("com.wwrdev.weather", "com.wwrdev.weather.MainActivity");
        ShadowPackageManager packageManager = shadowOf(context.getPackageManager());
        packageManager.addActivityIfNotPresent(launcher);
        IntentFilter filter = new IntentFilter(Intent.ACTION_MAIN);
        filter.addCategory(Intent.CATEGORY_LAUNCHER);
        packageManager.addIntentFilterForActivity(launcher, filter);
    }

    /** Stores the profile and the widget theme as the Flutter app does. */
    public static void storeSettings(Context context, String profile, long theme) {
        ReflectionHelpers.setStaticField(WeatherRepository.class, "prefs", null);
        WidgetManager.updated.clear();
        context.getSharedPreferences("FlutterSharedPreferences", 0).edit()
                .putString("flutter.profile", profile).putLong("flutter.widghtTheme", theme).commit();
    }

    /** A weather server on this machine that gives every request the same answer. */
    public static MockWebServer serve(int code, String body) throws IOException {
        MockWebServer server = new MockWebServer();
        server.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                return new MockResponse().setResponseCode(code).setBody(body);
            }
        });
        server.start();
        System.setProperty("weather.api", server.url("/").toString());
        return server;
    }

    /** Sends a method call as the Flutter app would, and gives the plug-in's reply. */
    public static String call(BinaryMessenger messenger, String method) {
        String[] reply = {"no reply"};
        messenger.send("com.weather.widghts", new MethodCall(method), new MethodChannel.Result() {
            @Override
            public void success(Object result) {
                reply[0] = String.valueOf(result);
            }

            @Override
            public void notImplemented() {
                reply[0] = "not implemented";
            }
        });
        return reply[0];
    }

    /** Runs the main looper until done, for ten seconds at most. */
    public static void await(BooleanSupplier done) throws InterruptedException {
        long end = System.currentTimeMillis() + 10_000;
        do {
            shadowOf(Looper.getMainLooper()).idle();
            if (done.getAsBoolean()) {
                return;
            }
            Thread.sleep(20);
        } while (System.currentTimeMillis() < end);
        throw new AssertionError("timed out");
    }

    /** Waits until the weather requests made so far have been answered and handled. */
    public static void awaitRequests() throws InterruptedException {
        OkHttpClient client = ReflectionHelpers.getStaticField(WeatherRepository.class, "client");
        await(() -> client.dispatcher().runningCallsCount() == 0);
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** One widget of each size, as a launcher adds them: each provider gets APPWIDGET_UPDATE. */
    public static int[] createWidgets(ShadowAppWidgetManager widgets) {
        return new int[]{
                widgets.createWidget(LargeWidgetProvider.class, LayoutIds.largeLayout),
                widgets.createWidget(WidgetProvider.class, LayoutIds.widgetLayout),
                widgets.createWidget(SmallWidgetProvider.class, LayoutIds.smallLayout)};
    }

    /** A list service's factory, as Android binds the service to a list. */
    public static RemoteViewsService.RemoteViewsFactory listFactory(Class<? extends RemoteViewsService> service) {
        RemoteViewsService.RemoteViewsFactory factory = Robolectric.setupService(service).onGetViewFactory(new Intent());
        factory.onCreate();
        return factory;
    }

    /** Starts the service that the app asked for, as Android would. */
    public static void startRequestedService(Application app) throws InterruptedException {
        await(() -> shadowOf(app).peekNextStartedService() != null);
        Robolectric.buildService(NotificationUiService.class, shadowOf(app).getNextStartedService()).create().startCommand(0, 1);
    }

    /** The content of notification 10001, or null when none is posted. */
    public static View notification(Context context) {
        Notification notification = shadowOf((NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE))
                .getNotification(10001);
        return notification == null ? null : inflate(context, notification.contentView);
    }

    /** Starts the ad SDK with these rules in its app settings, and waits until c has loaded them. */
    public static void loadAdRules(Context context, String rules) throws InterruptedException {
        g0.setUp(context, "host-app");
        d0.store("host-app", new c0(rules));
        c.a();
        CountDownLatch loaded = new CountDownLatch(1);
        g0.k().execute(loaded::countDown);
        if (!loaded.await(10, TimeUnit.SECONDS)) {
            throw new AssertionError("timed out");
        }
    }

    public static View inflate(Context context, RemoteViews views) {
        return views.apply(context, new FrameLayout(context));
    }

    public static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /** The drawable resource an ImageView was given. */
    public static int image(View root, int id) {
        return ReflectionHelpers.getField(root.findViewById(id), "mResource");
    }
}

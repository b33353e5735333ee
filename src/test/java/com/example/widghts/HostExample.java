/*
 * Drives the whole plug-in end to end under Robolectric and prints what each part produced instead
 * of asserting on it. It registers the launcher, stores the profile and theme (from -Dtheme,
 * default 1), starts a local server that answers with onecall.json, and adds one widget per size.
 * It then calls the Flutter channel methods, reads back widget texts and images, walks both
 * forecast lists, and posts the notification through the service. Finally it loads the ad rules
 * from rules.json and prints what those SDK classes report.
 */
package com.example.widghts;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.appwidget.AppWidgetManager;
import android.view.View;
import android.widget.RemoteViews;
import android.widget.RemoteViewsService;

import com.example.widghts.notifi.NotificationUiService;
import com.facebook.appevents.k0.c;
import com.facebook.appevents.k0.e_2;
import com.facebook.appevents.k0.f_2;
import com.facebook.appevents.l0.d;

import io.flutter.embedding.engine.plugins.FlutterPlugin;
import io.flutter.plugin.common.BinaryMessenger;
import okhttp3.mockwebserver.MockWebServer;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAppWidgetManager;

/**
 * Runs every part as its hosts would (Android through Robolectric, the Flutter engine, the app
 * with the ad SDK) on the files in -Dinput, and prints what each produced.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = Host.WidgetManager.class)
public class HostExample {
    @Test
    public void run() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // The launcher is registered first, so that clicks on the widgets and the notification
        // have an activity of the app to start.
        Host.registerLauncher(app);
        Host.storeSettings(app, Host.read("profile.json"), Long.getLong("theme", 1));
        // Every request gets a 200 with the sample body, and serve points the weather.api system
        // property at this server.
        MockWebServer server = Host.serve(200, Host.read("onecall.json"));
        ShadowAppWidgetManager widgets = shadowOf(AppWidgetManager.getInstance(app));
        int[] ids = Host.createWidgets(widgets);

        System.out.println("== Flutter plug-in");
        BinaryMessenger messenger = new BinaryMessenger();
        new FlutterWeatherPlugin().onAttachedToEngine(new FlutterPlugin.FlutterPluginBinding(app, messenger));
        for (String method : new String[]{"getPlatformVersion", "checkVipIos", "unknownMethod", "updateWidghts"}) {
            System.out.println(method + " -> " + Host.call(messenger, method));
        }
        // Six updates are expected: three from creating the widgets and three from updateWidghts,
        // each recorded after Host.WidgetManager applies it on the main looper. await fails after
        // ten seconds.
        Host.await(() -> Host.WidgetManager.updated.size() >= 6);

        System.out.println("== Widgets");
        for (int id : ids) {
            View view = widgets.getViewFor(id);
            StringBuilder line = new StringBuilder(widgets.getAppWidgetProviderFor(id).getClass().getSimpleName() + ":");
            for (int textId : new int[]{ViewIds.cityName, ViewIds.weatherDescription, ViewIds.temperature,
                    ViewIds.updateTextView, ViewIds.rangeTextView}) {
                // Not every size has every text view (the small one has no range view), so ids
                // that are missing are skipped instead of read.
                if (view.findViewById(textId) != null) {
                    line.append(" [").append(Host.text(view, textId)).append(']');
                }
            }
            for (int imageId : new int[]{ViewIds.weatherIcon, ViewIds.themeIcon, ViewIds.widgetBackground}) {
                // Resource entry names are printed instead of raw ids; each of these three image
                // views must have been given a resource.
                line.append(' ').append(app.getResources().getResourceEntryName(Host.image(view, imageId)));
            }
            System.out.println(line);
        }

        System.out.println("== Forecast list");
        for (Class<? extends RemoteViewsService> service : new Class[]{MyListRemoteService.class, MyRemoteService.class}) {
            RemoteViewsService.RemoteViewsFactory factory = Host.listFactory(service);
            System.out.println(service.getSimpleName() + ":");
            // Rows past the stored forecasts come back null, so they are printed as empty instead
            // of inflated.
            for (int row = 0; row < factory.getCount(); row++) {
                RemoteViews rowViews = factory.getViewAt(row);
                if (rowViews == null) {
                    System.out.println("  (empty row)");
                    continue;
                }
                View view = Host.inflate(app, rowViews);
                System.out.println("  " + Host.text(view, ViewIds.dayTextView) + " " + Host.text(view, ViewIds.descriptionTextView)
                        + " " + Host.text(view, ViewIds.tempTextView));
            }
        }

        System.out.println("== Notification");
        // The service start this requests is only queued, so startRequestedService waits for it
        // and then runs its create and start steps.
        NotificationUiService.companion.fetchWidgetData(app, "update");
        Host.startRequestedService(app);
        View notification = Host.notification(app);
        if (notification == null) {
            System.out.println("none posted");
        } else {
            StringBuilder line = new StringBuilder("10001:");
            for (int textId : new int[]{ViewIds.cityName, ViewIds.updateTime, ViewIds.weatherDescription,
                    ViewIds.currentTemp, ViewIds.maxTemp, ViewIds.minTemp}) {
                line.append(" [").append(Host.text(notification, textId)).append(']');
            }
            line.append(' ').append(app.getResources().getResourceEntryName(Host.image(notification, ViewIds.weatherIcon)));
            System.out.println(line);
        }
        server.shutdown();

        System.out.println("== Ad-measurement rules");
        Host.loadAdRules(app, Host.read("rules.json"));
        System.out.println("rule names: " + e_2.d.b());
        // setup drives the activity through creation to resumed before it is handed on.
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        c.d(activity);
        System.out.println("tracking the resumed activity: " + f_2.r.isTracking(activity));
        for (String raw : new String[]{"MOBILE_APP_INSTALL", "CUSTOM_APP_EVENTS", "PURCHASE"}) {
            System.out.println("event type " + raw + " -> " + d.n.a(raw));
        }
    }
}

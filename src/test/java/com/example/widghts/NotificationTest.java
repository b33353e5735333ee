/*
 * Checks the weather notification in three ways: a full fetch through the local server and the
 * service, a round trip of the response through a Parcel, and how the COMMAND extra decides what
 * the service posts. The tests read notification 10001 through Host and compare its text views and
 * icon with the sample response.
 */
package com.example.widghts;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Service;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Parcel;
import android.view.View;

import com.example.widghts.notifi.NotificationUiService;
import com.google.gson.Gson;

import okhttp3.mockwebserver.MockWebServer;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;

@RunWith(RobolectricTestRunner.class)
public class NotificationTest {
    private final Application app = RuntimeEnvironment.getApplication();
    private final NotificationManager manager = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);

    /**
     * Each call parses a fresh copy, so two calls give equal but separate objects to compare.
     */
    private WeatherResponse sample() throws Exception {
        return new Gson().fromJson(Host.read("onecall.json"), WeatherResponse.class);
    }

    @Test
    public void fetchShowsTheWeatherNotification() throws Exception {
        Host.registerLauncher(app);
        Host.storeSettings(app, Host.read("profile.json"), 1);
        MockWebServer server = Host.serve(200, Host.read("onecall.json"));
        NotificationUiService.companion.fetchWidgetData(app, "update");
        Host.startRequestedService(app);
        server.shutdown();

        View view = Host.notification(app);
        assertEquals("New York", Host.text(view, ViewIds.cityName));
        // The update time depends on the clock, so only its shape is checked: "Update:" followed
        // by HH:mm digits.
        assertTrue(Host.text(view, ViewIds.updateTime).matches("Update:\\d\\d:\\d\\d"));
        assertEquals("light snow", Host.text(view, ViewIds.weatherDescription));
        assertEquals("3°", Host.text(view, ViewIds.currentTemp));
        assertEquals("4°", Host.text(view, ViewIds.maxTemp));
        assertEquals("-2°", Host.text(view, ViewIds.minTemp));
        assertEquals(ProviderIds.snow, Host.image(view, ViewIds.weatherIcon));
        View root = view.findViewById(ViewIds.notificationRoot);
        // With theme 1, the notification root has a plain white background.
        assertEquals(Color.WHITE, ((ColorDrawable) root.getBackground()).getColor());
        // Clicking the root must start an activity in the package that registerLauncher installed.
        root.performClick();
        assertEquals("com.wwrdev.weather", shadowOf(app).getNextStartedActivity().getComponent().getPackageName());
    }

    @Test
    public void responseSurvivesTheParcel() throws Exception {
        Parcel parcel = Parcel.obtain();
        sample().writeToParcel(parcel, 0);
        parcel.setDataPosition(0);
        assertEquals(sample(), WeatherResponse.CREATOR.createFromParcel(parcel));
        // Reading must consume every byte that was written. Leftover data would mean writeToParcel
        // and CREATOR disagree on the fields.
        assertEquals(0, parcel.dataAvail());
    }

    @Test
    public void commandsChooseWhatIsPosted() throws Exception {
        Host.registerLauncher(app);
        Host.storeSettings(app, Host.read("profile.json"), 1);
        // Each pair is a command and the expected city text, where null means no notification.
        // show posts one with an empty city, deliver posts none, update and refresh post the full
        // one, and a missing command posts none.
        String[][] cases = {{"show", ""}, {"deliver", null}, {"update", "New York"}, {"refresh", "New York"}, {null, null}};
        for (String[] c : cases) {
            Intent intent = new Intent(app, NotificationUiService.class).putExtra("value", sample()).putExtra("COMMAND", c[0]);
            ServiceController<NotificationUiService> service = Robolectric.buildService(NotificationUiService.class, intent).create();
            // Notifications are cleared before each start, so one left by an earlier case cannot
            // pass this case.
            manager.cancelAll();
            service.startCommand(0, 1);
            View view = Host.notification(app);
            assertEquals("command " + c[0], c[1], view == null ? null : Host.text(view, ViewIds.cityName));
        }
        // With key_foreground set, deliver does post the full notification, unlike the plain
        // deliver case above.
        Intent foreground = new Intent(app, NotificationUiService.class).putExtra("value", sample())
                .putExtra("COMMAND", "deliver").putExtra("key_foreground", true);
        ServiceController<NotificationUiService> service = Robolectric.buildService(NotificationUiService.class, foreground).create();
        manager.cancelAll();
        service.startCommand(0, 1);
        assertEquals("New York", Host.text(Host.notification(app), ViewIds.cityName));
        // A restart with a null intent still answers START_STICKY.
        assertEquals(Service.START_STICKY, service.get().onStartCommand(null, 0, 2));
    }
}

/*
 * Exercises the widget providers, the Flutter plug-in and the weather helpers under Robolectric.
 * Host.WidgetManager stands as the AppWidgetManager shadow, so an update by provider reaches every
 * created widget and is recorded in its updated list. Tests that build widgets store settings,
 * start a local server and create widgets, then wait on that list or on the HTTP client before
 * reading views. Other tests cover temperature formatting, the icon code ranges, the day and night
 * cut at the sun times, and failing servers leaving widgets untouched.
 */
package com.example.widghts;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.appwidget.AppWidgetManager;
import android.graphics.Color;
import android.view.View;
import android.widget.TextView;

import com.google.gson.Gson;

import io.flutter.embedding.engine.plugins.FlutterPlugin;
import io.flutter.plugin.common.BinaryMessenger;
import okhttp3.mockwebserver.MockWebServer;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAppWidgetManager;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = Host.WidgetManager.class)
public class WidgetTest {
    private final Application app = RuntimeEnvironment.getApplication();
    private ShadowAppWidgetManager widgets;
    private MockWebServer server;

    @Before
    public void setUp() throws Exception {
        Host.registerLauncher(app);
        widgets = shadowOf(AppWidgetManager.getInstance(app));
    }

    @After
    public void tearDown() throws Exception {
        // server is null when a test started no server or already shut it down itself.
        if (server != null) {
            server.shutdown();
        }
    }

    @Test
    public void updateShowsTheWeatherOnEachSize() throws Exception {
        Host.storeSettings(app, Host.read("profile.json"), 1);
        server = Host.serve(200, Host.read("onecall.json"));
        int[] ids = Host.createWidgets(widgets);
        // Creating one widget of each size sends one update per provider, and each is counted once
        // it has been applied on the main looper.
        Host.await(() -> Host.WidgetManager.updated.size() == 3);

        // Theme 1 selects the second background of each size, in the order createWidgets returns
        // the ids: large, widget, small.
        int[] backgrounds = {ProviderIds.largeImage2, ProviderIds.widgetImage2, ProviderIds.smallImage2};
        for (int i = 0; i < 3; i++) {
            View view = widgets.getViewFor(ids[i]);
            assertEquals("New York", Host.text(view, ViewIds.cityName));
            assertEquals("light snow", Host.text(view, ViewIds.weatherDescription));
            assertEquals("3°", Host.text(view, ViewIds.temperature));
            assertEquals(Color.BLACK, ((TextView) view.findViewById(ViewIds.temperature)).getCurrentTextColor());
            assertEquals(ProviderIds.snow, Host.image(view, ViewIds.weatherIcon));
            assertEquals(ProviderIds.themeIconLight, Host.image(view, ViewIds.themeIcon));
            assertEquals(backgrounds[i], Host.image(view, ViewIds.widgetBackground));
            // Only the large and middle sizes show the update time and range, and the small layout
            // has no range view at all.
            if (i < 2) {
                assertTrue(Host.text(view, ViewIds.updateTextView).matches("Update:\\d\\d:\\d\\d"));
                // The range is the minimum and then the maximum, here -2° and 4°, joined with no
                // separator.
                assertEquals("-2°-4°", Host.text(view, ViewIds.rangeTextView));
            } else {
                assertTrue(view.findViewById(ViewIds.rangeTextView) == null);
            }
        }
        // The update also saves the response's seven daily entries, which the forecast lists are
        // built from.
        assertEquals(7, WeatherRepository.INSTANCE.getDailyForecasts(app).size());

        widgets.getViewFor(ids[2]).findViewById(ViewIds.widgetBackground).performClick();
        assertEquals("com.wwrdev.weather", shadowOf(app).getNextStartedActivity().getComponent().getPackageName());
    }

    @Test
    public void pluginAnswersAndRefreshesWidgets() throws Exception {
        // Theme 0 is dark: white text and the dark icon; tempUnit 1 shows Fahrenheit.
        Host.storeSettings(app, "{\"tempUnit\":1}", 0);
        server = Host.serve(200, Host.read("onecall.json"));
        int small = Host.createWidgets(widgets)[2];
        Host.await(() -> Host.WidgetManager.updated.size() == 3);

        BinaryMessenger messenger = new BinaryMessenger();
        FlutterPlugin.FlutterPluginBinding binding = new FlutterPlugin.FlutterPluginBinding(app, messenger);
        FlutterWeatherPlugin plugin = new FlutterWeatherPlugin();
        plugin.onAttachedToEngine(binding);
        assertEquals("Android 15", Host.call(messenger, "getPlatformVersion"));
        assertEquals("false", Host.call(messenger, "checkVipIos"));
        assertEquals("not implemented", Host.call(messenger, "other"));
        // updateWidghts replies null at once and then sends one more update per provider. That is
        // why entries 3 to 5 name three distinct providers.
        assertEquals("null", Host.call(messenger, "updateWidghts"));
        Host.await(() -> Host.WidgetManager.updated.size() == 6);
        assertEquals(3, Host.WidgetManager.updated.subList(3, 6).stream().distinct().count());

        View view = widgets.getViewFor(small);
        // With tempUnit 1, the reading shown as 3° in Celsius appears as 38°.
        assertEquals("38°", Host.text(view, ViewIds.temperature));
        assertEquals(Color.WHITE, ((TextView) view.findViewById(ViewIds.cityName)).getCurrentTextColor());
        assertEquals(ProviderIds.themeIconDark, Host.image(view, ViewIds.themeIcon));
        assertEquals(ProviderIds.smallImage1, Host.image(view, ViewIds.widgetBackground));

        // After detaching, the channel has no handler, so every call gets notImplemented.
        plugin.onDetachedFromEngine(binding);
        assertEquals("not implemented", Host.call(messenger, "checkVipIos"));
    }

    @Test
    public void temperatureTextTruncatesAndConverts() {
        // An empty JSON object leaves tempUnit unset, which gives Celsius.
        UnitSetting celsius = new Gson().fromJson("{}", UnitSetting.class);
        UnitSetting fahrenheit = new Gson().fromJson("{\"tempUnit\":1}", UnitSetting.class);
        // Values are truncated toward zero, not rounded: 21.9 gives 21 and -2.7 gives -2.
        assertEquals("21°", WeatherUtils.formatTemperature(21.9, celsius));
        assertEquals("-2°", WeatherUtils.formatTemperature(-2.7, celsius));
        // Conversion comes before truncation: 21.5 × 9/5 + 32 = 70.7, which is shown as 70°.
        assertEquals("70°", WeatherUtils.formatTemperature(21.5, fahrenheit));
    }

    @Test
    public void weatherIconThresholds() {
        // Each range from both ends.
        int[][] cases = {{199, ProviderIds.weatherDefault}, {200, ProviderIds.thunderstorm}, {299, ProviderIds.thunderstorm},
                {300, ProviderIds.drizzle}, {499, ProviderIds.drizzle}, {500, ProviderIds.rain}, {599, ProviderIds.rain},
                {600, ProviderIds.snow}, {611, ProviderIds.snow}, {612, ProviderIds.sleet}, {700, ProviderIds.sleet},
                {701, ProviderIds.mist}, {770, ProviderIds.mist}, {771, ProviderIds.squall}, {799, ProviderIds.squall},
                {804, ProviderIds.overcast}};
        // Below 200 the default icon is used, 612 to 700 still map to sleet, and 804 is overcast.
        // The day flag does not matter for any of these codes.
        for (int[] c : cases) {
            assertEquals("id " + c[0], c[1], WeatherUtils.getWeatherIcon(c[0], true));
        }
        // Only 800 and 801 to 803 depend on the day flag, and passing false picks the night
        // variant.
        assertEquals(ProviderIds.clearDay, WeatherUtils.getWeatherIcon(800, true));
        assertEquals(ProviderIds.clearNight, WeatherUtils.getWeatherIcon(800, false));
        assertEquals(ProviderIds.cloudsDay, WeatherUtils.getWeatherIcon(801, true));
        assertEquals(ProviderIds.cloudsDay, WeatherUtils.getWeatherIcon(803, true));
        assertEquals(ProviderIds.cloudsNight, WeatherUtils.getWeatherIcon(802, false));
    }

    @Test
    public void sunriseAndSunsetCountAsNight() throws Exception {
        Host.storeSettings(app, "{}", 1);
        // The condition is switched to 800, so the icon depends only on day or night, and each
        // case then replaces the current dt.
        String clear = Host.read("onecall.json").replace("\"id\":600", "\"id\":800");
        // A time exactly on a boundary counts as night, and one second past the first boundary
        // counts as day.
        int[][] cases = {{1765887300, ProviderIds.clearNight}, {1765887301, ProviderIds.clearDay},
                {1765920780, ProviderIds.clearNight}};
        for (int[] c : cases) {
            server = Host.serve(200, clear.replace("\"dt\":1765904400", "\"dt\":" + c[0]));
            int id = widgets.createWidget(SmallWidgetProvider.class, LayoutIds.smallLayout);
            // Each new widget sends one request. awaitRequests waits until the HTTP client has no
            // running calls and then runs the main looper, so the view is read after the update is
            // applied.
            Host.awaitRequests();
            assertEquals("dt " + c[0], c[1], Host.image(widgets.getViewFor(id), ViewIds.weatherIcon));
            server.shutdown();
        }
    }

    @Test
    public void emptyProfileAsksForNewYork() throws Exception {
        Host.storeSettings(app, "{}", 1);
        server = Host.serve(200, Host.read("onecall.json"));
        int id = widgets.createWidget(SmallWidgetProvider.class, LayoutIds.smallLayout);
        Host.awaitRequests();
        // An empty profile makes the request end with these fixed coordinates.
        assertTrue(server.takeRequest().getPath().endsWith("&lat=40.77899&lon=-73.969"));
        assertEquals("New York", Host.text(widgets.getViewFor(id), ViewIds.cityName));
    }

    @Test
    public void failedRequestsLeaveTheWidgetAsItWas() throws Exception {
        Host.storeSettings(app, "{}", 1);
        server = Host.serve(500, Host.read("onecall.json"));
        int id = widgets.createWidget(SmallWidgetProvider.class, LayoutIds.smallLayout);
        Host.awaitRequests();
        // A 500 reply leaves the city text empty and records no update.
        assertEquals("", Host.text(widgets.getViewFor(id), ViewIds.cityName));
        assertTrue(Host.WidgetManager.updated.isEmpty());

        server.shutdown();
        server = null;
        // With the server shut down the request fails outright, so still no update is recorded and
        // an entry is logged under the widgets tag.
        widgets.createWidget(SmallWidgetProvider.class, LayoutIds.smallLayout);
        Host.awaitRequests();
        assertTrue(Host.WidgetManager.updated.isEmpty());
        assertFalse(ShadowLog.getLogsForTag("widgets").isEmpty());
    }
}

/*
 * Reads and writes the widgets' stored state and fetches weather data. Settings, the selected city
 * and the widget theme come from the shared preferences file, either as JSON or as primitive
 * values. The daily forecasts are saved and reloaded as a JSON list under the "daily" key.
 * fetchWeather builds a request URL from the selected city and sends it asynchronously through one
 * shared OkHttp client.
 */
package com.example.widghts;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;

import java.util.List;

import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;

/**
 * One shared instance. The preferences handle and timezoneOffset are static, so all callers see the
 * same values.
 */
public final class WeatherRepository {
    /**
     * The weather server, unless the system property weather.api names another; read for each
     * request.
     */
    private static final String defaultServer = "https://api.openweathermap.org/data/2.5/";
    private static final String baseUrl =
            "onecall?appid="
                    + "YOUR_API_KEY"
                    + "&exclude=minutely,hourly,alerts&units=metric&";
    /**
     * One client serves all requests, so connections and threads are pooled.
     */
    private static final OkHttpClient client = new OkHttpClient();
    private static SharedPreferences prefs;
    private static int timezoneOffset;
    public static final WeatherRepository INSTANCE = new WeatherRepository();

    private WeatherRepository() {
    }

    public final City getCity(Context context) {
        String profileStr = getPrefs(context).getString("flutter.profile", "{}");
        UnitSetting profile = new Gson().fromJson(profileStr, UnitSetting.class);
        return profile.getSelectCity();
    }

    public final List<DailyItem> getDailyForecasts(Context context) {
        SharedPreferences prefs = getPrefs(context);
        // The "[]" default yields an empty list when nothing has been saved. DailyListType gives
        // Gson the element type, so entries become DailyItem objects rather than maps.
        return new Gson().fromJson(prefs.getString("daily", "[]"), new DailyListType().getType());
    }

    public final SharedPreferences getPrefs(Context context) {
        // Cached on the first call, so the context passed later is not used.
        if (prefs == null) {
            prefs = context.getSharedPreferences("FlutterSharedPreferences", Context.MODE_PRIVATE);

        }

        return prefs;
    }

    public final int getWidgetTheme(Context context) {
        // The theme is stored as a long and narrowed to int; 1 is used when the key is unset.
        return (int) this.getPrefs(context).getLong("flutter.widghtTheme", 1L);
    }

    public final int getTimezoneOffset() {
        return timezoneOffset;
    }

    public final void setTimezoneOffset(int offset) {
        timezoneOffset = offset;
    }

    public final UnitSetting getSettings(Context context) {
        return new Gson().fromJson(this.getPrefs(context).getString("flutter.profile", "{}"), UnitSetting.class);
    }

    public final boolean isNotifyEnabled(Context context) {
        return this.getPrefs(context).getBoolean("flutter.useNoitify", true);
    }

    public final void fetchWeather(Context context, Callback responseCallback) {
        City city = INSTANCE.getCity(context);
        // The URL is the server, then the fixed path and query with metric units, then lat and lon
        // in Double.toString form; for example lat 40.5 and lng -73.9 append "lat=40.5&lon=-73.9".
        Request request = (new Request.Builder()).url(System.getProperty("weather.api", defaultServer) + baseUrl + "lat=" + city.getLat() + "&lon=" + city.getLng()).build();
        // enqueue returns at once, and OkHttp later calls responseCallback on one of its own
        // threads.
        client.newCall(request).enqueue(responseCallback);
    }

    public final void saveDailyForecasts(Context context, List<DailyItem> daily) {
        SharedPreferences prefs = getPrefs(context);
        // apply updates the in-memory preferences at once, so getDailyForecasts sees the new list
        // immediately, and it writes to disk in the background.
        prefs.edit().putString("daily", new Gson().toJson(daily)).apply();
    }
}

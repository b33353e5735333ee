/*
 * Shows current weather in a custom notification layout. A fetch started through
 * Companion.fetchWidgetData hands its result to ResponseCallback. ResponseCallback restarts this
 * service with a "COMMAND" string and a parsed WeatherResponse under "value". onStartCommand
 * stores that response in widgetData, which populateViews later reads to fill the views. Every
 * post goes through postNotification with one fixed id, and posting depends on the app's target
 * SDK and, below Oreo targets, on the user's notify setting.
 */
package com.example.widghts.notifi;

import android.annotation.SuppressLint;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.IBinder;
import android.util.Log;
import android.widget.RemoteViews;

import com.example.widghts.LayoutIds;
import com.example.widghts.ViewIds;
import com.example.widghts.UnitSetting;
import com.example.widghts.WeatherRepository;
import com.example.widghts.WeatherResponse;
import com.example.widghts.WeatherUtils;

import kotlin.jvm.internal.DefaultConstructorMarker;

public  final class NotificationUiService   extends Service {

    private WeatherResponse widgetData;
    private Context context =this ;
    /**
     * Used by this service for SDK checks and by ResponseCallback, which starts the service
     * through startServiceSafely.
     */
    public static final Companion companion = new Companion(null);

    public static final class Companion {

        /**
         * The callback passes the command back to the service as the "COMMAND" extra, so the
         * command chosen here picks the branch taken in onStartCommand.
         */
        public final void fetchWidgetData(Context context, String command) {
            WeatherRepository.INSTANCE.fetchWeather(context, new ResponseCallback(context,command  ));
        }

        private Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        @SuppressLint("NewApi")
        private final boolean startForegroundIfNeeded(Context context) {
            if (isOreoOrLater(context)) {

                // The foreground intent is only built here, it is never sent
                Intent earlyIntent = new Intent(context, NotificationUiService.class);
                earlyIntent.putExtra("key_foreground", true);

                return true;

            } else {
                fetchWidgetData(context, "update");
                return false;
            }
        }

        /**
         * Any exception from startService is logged and swallowed, so a failed start shows up only
         * in the log and the current notification stays as it is.
         */
        void startServiceSafely(Context context, Intent intent) {
            try {
                context.startService(intent);
            } catch (Exception e) {
                Log.e("error:", String.valueOf(e.getMessage()));
                e.printStackTrace();
            }
        }

        /**
         * Compares the app's declared target SDK, not the running device's API level, so an app
         * targeting Oreo counts as Oreo-or-later even on an older device.
         */
        public final boolean isOreoOrLater(Context context) {
            return context.getApplicationInfo().targetSdkVersion >= Build.VERSION_CODES.O;
        }

    }

    /**
     * Tapping anywhere on the notification root fires the pending intent from
     * WeatherUtils.getLaunchPendingIntent.
     */
    private void attachClickIntent(RemoteViews views) {
        views.setOnClickPendingIntent(
                ViewIds.notificationRoot,
                WeatherUtils.getLaunchPendingIntent(context)
        );
    }

    @SuppressLint("RemoteViewLayout")
    private RemoteViews buildViews(boolean data) {
        RemoteViews views = new RemoteViews(getPackageName(), LayoutIds.notificationLayout);
        attachClickIntent(views);
        if (!data) {
            return views;
        }

        populateViews(views);

        return views;
    }

    private void setBackground(RemoteViews views) {
        int whiteColor = context.getResources().getColor(android.R.color.white);
        views.setInt(ViewIds.notificationRoot, "setBackgroundColor", whiteColor);
    }

    private  void populateViews(RemoteViews views) {
        // Reads the response stored by the latest onStartCommand; index 0 of the current weather
        // list and of the daily list is read without a check, so both lists must hold at least one
        // entry.
        WeatherResponse data = this.widgetData;
        if (data != null) {
            UnitSetting unit = WeatherRepository.INSTANCE.getSettings(context);
            // Daytime when the current time lies between sunrise and sunset
            boolean isDay = data.getCurrent().getTimestamp() < data.getCurrent().getSunset() && data.getCurrent().getTimestamp() > data.getCurrent().getSunrise();
            views.setTextViewText(ViewIds.cityName, unit.getSelectCity().getName());
            views.setTextViewText(ViewIds.updateTime, "Update:" + WeatherUtils.getTimeText());
            // With sunrise 100 and sunset 200, a timestamp of 150 gives the day icon, while
            // exactly 100 or 200 fails the strict comparisons and gives the night icon.
            views.setImageViewResource(ViewIds.weatherIcon, WeatherUtils.getWeatherIcon(data.getCurrent().getWeather().get(0).getWeatherId(), isDay));
            views.setTextViewText(ViewIds.weatherDescription, data.getCurrent().getWeather().get(0).getDescription());
            // All three temperatures are formatted with the unit setting read from getSettings
            // above; max and min come from the first daily entry.
            views.setTextViewText(ViewIds.currentTemp, WeatherUtils.formatTemperature(data.getCurrent().getTemp(), unit));
            views.setTextViewText(ViewIds.maxTemp, WeatherUtils.formatTemperature(data.getDaily().get(0).getTemp().getMax(), unit));
            views.setTextViewText(ViewIds.minTemp, WeatherUtils.formatTemperature(data.getDaily().get(0).getTemp().getMin(), unit));
        }
        // Runs even when widgetData is null, so a full post without data still gets the white
        // background that buildViews(false) never applies.
        setBackground(views);
    }

    private void postNotification(RemoteViews views) {
        ForegroundNotificationHelper notificationHelper = new ForegroundNotificationHelper(this);
        NotificationManager manager = notificationHelper.getNotificationManager();
        Notification notification = notificationHelper.buildNotification(views).build();
        // Because the id is fixed, posting again replaces the shown notification instead of adding
        // a second one.
        int notificationId = 10001;
        manager.notify(notificationId, notification);
    }

    private  void postBasicNotification() {
        // Skips posting only when the target is below Oreo and notifications are disabled in
        // settings; for Oreo-or-later targets it always posts.
        if (!companion.isOreoOrLater(context) && !WeatherRepository.INSTANCE.isNotifyEnabled(context))
            return;
        postNotification(buildViews(false));
    }

    private  void postFullNotification() {

        if (!companion.isOreoOrLater(context) && !WeatherRepository.INSTANCE.isNotifyEnabled(context))
            return;
        postNotification(buildViews(true));
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // A placeholder is posted as soon as the service is created, before any weather data has
        // arrived.
        postBasicNotification();

        // For Oreo-or-later targets this posts the placeholder a second time; for older targets
        // the helper starts a fetch instead and returns false.
        if (companion.startForegroundIfNeeded(context)) {
            postBasicNotification();

        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {

        // The value from super is returned on every path, so the restart mode is the base class
        // default.
        int serviceId = super.onStartCommand(intent, flags, startId);
        // A sticky restart after the process was killed delivers no intent.
        if (intent == null) {
            return serviceId;
        }

        // Overwritten on every start that has an intent, and becomes null when the "value" extra
        // is missing.
        this.widgetData = intent.getParcelableExtra("value");


        // The foreground flag takes precedence over any command.
        if (intent.getBooleanExtra("key_foreground", false)) {
            postFullNotification();
            return serviceId;
        }

        // Without a command nothing is posted, although widgetData was already replaced above.
        if (intent.getStringExtra("COMMAND") == null) {
            return serviceId;
        }

        String str = intent.getStringExtra("COMMAND");

        if (str != null) {
            // Each branch confirms its hash match with equals. "deliver" returns without posting
            // and "show" posts the placeholder. "update", any other command and any hash collision
            // fall through to the full notification below.
            int hashCode = str.hashCode();
            if (hashCode != -838846263) {
                if (hashCode != 3529469) {
                    if (hashCode == 1550584101 && str.equals("deliver")) {
                        return serviceId;
                    }
                } else if (str.equals("show")) {
                    postBasicNotification();
                    return serviceId;
                }
            } else if (str.equals("update")) {
                intent.getStringExtra("update_icon");
                intent.getBooleanExtra("update_icon_show", false);
            }
        }
        postFullNotification();
        return serviceId;

    }
}

/*
 * Static helpers for the widgets, none of which keeps state of its own. They turn a temperature
 * into display text in the chosen unit and name the weekday of a timestamp shifted by the
 * repository's timezone offset. They also build the click action that opens the app, format the
 * current clock time, and map a weather condition id to an icon resource.
 */
package com.example.widghts;

import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;

public final class WeatherUtils {
    // A temperature unit of 1 converts the Celsius value to Fahrenheit.
    @NotNull
    public static final String formatTemperature(double temp, @NotNull UnitSetting unit) {
        Intrinsics.checkNotNullParameter(unit, "unit");
        // The int cast truncates toward zero: 21.7 gives "21°", and in Fahrenheit 21.7 * 1.8 + 32
        // = 71.06 gives "71°". Any unit other than 1 prints the value as given.
        return unit.getTempUnit() == 1?"" + (int) (temp * 1.8D + 32) + '\u00b0':"" + (int)temp + '\u00b0';
    }

    @NotNull
    public static final String getWeekdayName(long timestamp) {
        Calendar calendar = Calendar.getInstance();
        // timestamp is in seconds: the offset is subtracted before scaling by 1000 to
        // milliseconds, and the Calendar then reads the weekday in the device's default time zone.
        calendar.setTimeInMillis((timestamp - WeatherRepository.INSTANCE.getTimezoneOffset()) * 1000L);
        String dayName;
        switch(calendar.get(Calendar.DAY_OF_WEEK)) {
            case Calendar.SUNDAY:
                dayName = "Sun";
                break;
            case Calendar.MONDAY:
                dayName = "Mon";
                break;
            case Calendar.TUESDAY:
                dayName = "Tue";
                break;
            case Calendar.WEDNESDAY:
                dayName = "Wed";
                break;
            case Calendar.THURSDAY:
                dayName = "Thu";
                break;
            case Calendar.FRIDAY:
                dayName = "Fri";
                break;
            case Calendar.SATURDAY:
                dayName = "Sat";
                break;
            default:
                // Reached only if DAY_OF_WEEK falls outside Sunday to Saturday.
                dayName = "";
        }

        return dayName;
    }

    @NotNull
    public static final PendingIntent getLaunchPendingIntent(@NotNull Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intent launchIntent = context.getPackageManager().getLaunchIntentForPackage("com.wwrdev.weather");
        if(launchIntent != null) {
            // NEW_TASK is needed to start an activity from outside an activity, as a widget click
            // does.
            launchIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED);
        }

        // Request code 0 with FLAG_IMMUTABLE, so whoever fires the PendingIntent cannot alter the
        // wrapped intent.
        PendingIntent pendingIntent = PendingIntent.getActivity(context, 0, launchIntent, PendingIntent.FLAG_IMMUTABLE);
        Intrinsics.checkNotNullExpressionValue(pendingIntent, "getActivity(context, 0, …ingIntent.FLAG_IMMUTABLE)");
        return pendingIntent;
    }

    @NotNull
    public static final String getTimeText() {
        // HH gives 24-hour time, for example "09:05", in the device's default locale and time
        // zone.
        SimpleDateFormat formatter = new SimpleDateFormat("HH:mm");
        String currentDate = formatter.format(new Date());
        Intrinsics.checkNotNullExpressionValue(currentDate, "dateString");
        return currentDate;
    }

    public static final int getWeatherIcon(int weatherId, boolean isDay) {
        // Ranges are tested from the top: 804 and up overcast, 801-803 clouds, 800 clear, 771-799
        // squall, 701-770 mist, 612-700 sleet, 600-611 snow, 500-599 rain, 300-499 drizzle,
        // 200-299 thunderstorm, below 200 the default. Only clouds and clear depend on isDay; for
        // example 802 with isDay false gives cloudsNight.
        return weatherId >= 804?ProviderIds.overcast:(weatherId > 800?(isDay?ProviderIds.cloudsDay:ProviderIds.cloudsNight):(weatherId == 800?(isDay?ProviderIds.clearDay:ProviderIds.clearNight):(weatherId >= 771?ProviderIds.squall:(weatherId > 700?ProviderIds.mist:(weatherId >= 612?ProviderIds.sleet:(weatherId >= 600?ProviderIds.snow:(weatherId >= 500?ProviderIds.rain:(weatherId >= 300?ProviderIds.drizzle:(weatherId >= 200?ProviderIds.thunderstorm:ProviderIds.weatherDefault)))))))));
    }
}

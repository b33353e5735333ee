/*
 * Wraps a Service to build notifications whose body is a RemoteViews supplied by the caller. On
 * API 26 and later it uses a low-importance "weather" channel, and below that it uses the builder
 * that has no channel. The builder is returned unbuilt, so the caller can set more on it before
 * posting.
 */
package com.example.widghts.notifi;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.Service;
import android.os.Build;
import android.widget.RemoteViews;

import com.example.widghts.ProviderIds;

/**
 * Builds the weather notification around a custom content view, on its own channel where the SDK
 * has channels.
 */
public final class ForegroundNotificationHelper {
    private static final String CHANNEL_ID = "weather";
    private final Service service;

    public ForegroundNotificationHelper(Service service) {
        this.service = service;
    }

    public NotificationManager getNotificationManager() {
        return (NotificationManager) service.getSystemService(Service.NOTIFICATION_SERVICE);
    }

    public Notification.Builder buildNotification(RemoteViews views) {
        Notification.Builder builder;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // This runs on every build, and creating a channel whose id already exists does not
            // add a second channel.
            getNotificationManager().createNotificationChannel(
                    new NotificationChannel(CHANNEL_ID, "Weather", NotificationManager.IMPORTANCE_LOW));
            builder = new Notification.Builder(service, CHANNEL_ID);
        } else {
            builder = new Notification.Builder(service);
        }
        return builder.setSmallIcon(ProviderIds.weatherDefault).setCustomContentView(views);
    }
}

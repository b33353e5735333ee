/*
 * Keeps a home-screen widget in sync with fetched weather. Both onUpdate and a custom
 * "com.weather.widget" broadcast lead into refresh. On first use refresh builds the RemoteViews,
 * component name and AppWidgetManager, then asks WeatherRepository for weather. On an HTTP 200
 * reply the callback applies the theme's colours and icon and parses the JSON body with Gson. It
 * then stores the timezone offset and daily forecasts in the repository, fills the views, lets the
 * subclass add its own fields through onWeatherUpdated, and pushes the views to the widgets of
 * this provider class.
 */
package com.example.widghts;

import android.appwidget.AppWidgetManager;
import android.appwidget.AppWidgetProvider;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.util.Log;
import android.widget.RemoteViews;

import com.google.gson.Gson;

import java.io.IOException;

import kotlin.jvm.internal.Intrinsics;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;
import okhttp3.ResponseBody;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public abstract class BaseWidgetProvider extends AppWidgetProvider {
    private AppWidgetManager manager;
    @Nullable
    private ComponentName componentName;
    @Nullable
    private RemoteViews views;
    /**
     * Starts black and is overwritten on every successful reply before any text view is coloured
     * with it.
     */
    private int textColor = Color.BLACK;

    /**
     * Called after the base fields are set and before updateAppWidget, so whatever the subclass
     * changes in getViews() goes out in the same update.
     */
    public abstract void onWeatherUpdated(Context context, WeatherResponse response, int widgetTheme);

    @Nullable
    public final AppWidgetManager getManager() {
        return this.manager;
    }

    @Nullable
    public final ComponentName getComponentName() {
        return this.componentName;
    }

    @Nullable
    public final RemoteViews getViews() {
        return this.views;
    }

    public final int getTextColor() {
        return this.textColor;
    }

    public final void setTextColor(int textColor) {
        this.textColor = textColor;
    }

    /**
     * Does nothing when context is null. The three cached fields are filled only while still null,
     * so the first non-null context fixes the layout and component for this instance.
     */
    private final void refresh(@Nullable final Context context) {
        if(context != null) {
            if(this.views == null) {
                RemoteViews remoteViews = new RemoteViews(context.getPackageName(), this.getLayoutId());
                remoteViews.setOnClickPendingIntent(ViewIds.widgetBackground, WeatherUtils.getLaunchPendingIntent(context));
                this.views = remoteViews;
            }

            if(this.componentName == null) {
                // Built from the runtime class, so updateAppWidget targets every widget of the
                // concrete subclass rather than specific widget ids.
                this.componentName = new ComponentName(context, this.getClass());
            }

            if(this.manager == null) {
                this.manager = AppWidgetManager.getInstance(context);
            }

            WeatherRepository.INSTANCE.fetchWeather(context, new Callback() {
                @Override
                public void onResponse(@NotNull Call call, @NotNull Response response) throws IOException {
                    Intrinsics.checkNotNullParameter(call, "call");
                    Intrinsics.checkNotNullParameter(response, "response");
                    // Any other status only closes the response, and the widget keeps its previous
                    // content.
                    if(response.code() == 200) {
                        UnitSetting settings = WeatherRepository.INSTANCE.getSettings(context);
                        String name = settings.getSelectCity().getName();
                        int widgetTheme = WeatherRepository.INSTANCE.getWidgetTheme(context);
                        // Theme 1 gives black text and the light theme icon; every other value
                        // gives white text and the dark icon.
                        BaseWidgetProvider.this.setTextColor(context.getResources().getColor(widgetTheme == 1?android.R.color.black:android.R.color.white));
                        RemoteViews remoteViews = BaseWidgetProvider.this.getViews();
                        if(remoteViews != null) {
                            remoteViews.setImageViewResource(ViewIds.themeIcon, widgetTheme == 1?ProviderIds.themeIconLight:ProviderIds.themeIconDark);
                        }

                        remoteViews = BaseWidgetProvider.this.getViews();
                        if(remoteViews != null) {
                            remoteViews.setTextColor(ViewIds.cityName, BaseWidgetProvider.this.getTextColor());
                        }

                        remoteViews = BaseWidgetProvider.this.getViews();
                        if(remoteViews != null) {
                            remoteViews.setTextColor(ViewIds.weatherDescription, BaseWidgetProvider.this.getTextColor());
                        }

                        remoteViews = BaseWidgetProvider.this.getViews();
                        if(remoteViews != null) {
                            remoteViews.setTextColor(ViewIds.temperature, BaseWidgetProvider.this.getTextColor());
                        }

                        remoteViews = BaseWidgetProvider.this.getViews();
                        if(remoteViews != null) {
                            remoteViews.setTextViewText(ViewIds.cityName, name);
                        }

                        ResponseBody body = response.body();
                        String str;
                        // string() reads the whole body; a null body falls back to "{}" so Gson
                        // still receives a JSON object.
                        if(body == null || (str = body.string()) == null) {
                            str = "{}";
                        }

                        WeatherResponse bean = new Gson().fromJson(str, WeatherResponse.class);
                        WeatherRepository.INSTANCE.setTimezoneOffset(bean.getTimezoneOffset());
                        WeatherRepository.INSTANCE.saveDailyForecasts(context, bean.getDaily());
                        // Both comparisons are strict: with sunrise 100 and sunset 200, timestamp
                        // 150 is day, while exactly 100 or 200 counts as night.
                        boolean isDay = bean.getCurrent().getTimestamp() < bean.getCurrent().getSunset() && bean.getCurrent().getTimestamp() > bean.getCurrent().getSunrise();
                        remoteViews = BaseWidgetProvider.this.getViews();
                        if(remoteViews != null) {
                            // Only the first entry of the current weather list chooses the icon
                            // and, below, the description.
                            remoteViews.setImageViewResource(ViewIds.weatherIcon, WeatherUtils.getWeatherIcon(bean.getCurrent().getWeather().get(0).getWeatherId(), isDay));
                        }

                        remoteViews = BaseWidgetProvider.this.getViews();
                        if(remoteViews != null) {
                            remoteViews.setTextViewText(ViewIds.weatherDescription, bean.getCurrent().getWeather().get(0).getDescription());
                        }

                        remoteViews = BaseWidgetProvider.this.getViews();
                        if(remoteViews != null) {
                            remoteViews.setTextViewText(ViewIds.temperature, WeatherUtils.formatTemperature(bean.getCurrent().getTemp(), settings));
                        }

                        remoteViews = BaseWidgetProvider.this.getViews();
                        if(remoteViews != null) {
                            remoteViews.setImageViewResource(ViewIds.widgetBackground, BaseWidgetProvider.this.getImageRes(widgetTheme));
                        }

                        Intrinsics.checkNotNullExpressionValue(bean, "bean");
                        BaseWidgetProvider.this.onWeatherUpdated(context, bean, widgetTheme);
                        // refresh sets manager before calling fetchWeather, so it is normally
                        // non-null by the time a reply arrives.
                        AppWidgetManager appWidgetManager = BaseWidgetProvider.this.getManager();
                        if(appWidgetManager != null) {
                            appWidgetManager.updateAppWidget(BaseWidgetProvider.this.getComponentName(), BaseWidgetProvider.this.getViews());
                        }
                    } else {
                        response.close();
                    }

                }

                @Override
                public void onFailure(@NotNull Call call, @NotNull IOException e) {
                    Intrinsics.checkNotNullParameter(call, "call");
                    Intrinsics.checkNotNullParameter(e, "e");
                    String message = e.getMessage();
                    // A network failure is only logged under the "widgets" tag, with "error" when
                    // the exception has no message; the views are left as they were.
                    Log.e("widgets", message != null ? message : "error");
                }
            });
        }

    }

    public abstract int getLayoutId();

    public abstract int getImageRes(int widgetTheme);

    @Override
    public void onReceive(@Nullable Context context, @Nullable Intent intent) {
        // Only this action triggers a refresh here; every intent, this one included, still goes on
        // to super so the standard widget update broadcast reaches onUpdate.
        if(context != null && "com.weather.widget".equals(intent != null?intent.getAction():null)) {
            this.refresh(context);
        }

        super.onReceive(context, intent);
    }

    @Override
    public void onUpdate(@NotNull Context context, AppWidgetManager appWidgetManager, int[] appWidgetIds) {
        Intrinsics.checkNotNullParameter(context, "context");
        this.refresh(context);
    }
}

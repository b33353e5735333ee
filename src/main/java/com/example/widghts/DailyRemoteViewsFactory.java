/*
 * Supplies the rows of a widget list, one row per forecast day, from the days that
 * WeatherRepository stores as JSON. onCreate and onDataSetChanged load the list from preferences.
 * getViewAt turns one stored day into a RemoteViews row built from the layout given at
 * construction, using the stored unit settings and the widget theme.
 */
package com.example.widghts;

import android.content.Context;
import android.content.Intent;
import android.widget.RemoteViews;
import android.widget.RemoteViewsService;

import java.util.ArrayList;

public final class DailyRemoteViewsFactory implements RemoteViewsService.RemoteViewsFactory {
    private final Context context;
    private final int layoutId;
    private ArrayList<DailyItem> daily;

    public DailyRemoteViewsFactory(Context context, int layoutId) {
        this.context = context;
        this.layoutId = layoutId;
        this.daily = new ArrayList<>();
    }

    @Override
    public RemoteViews getLoadingView() {
        return null;
    }

    @Override
    public int getCount() {
        // The row count is six while the list exists; rows that have no stored day come back as
        // null from getViewAt.
        return this.daily == null ? 0 : 6;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public RemoteViews getViewAt(int position) {
        UnitSetting unit = WeatherRepository.INSTANCE.getSettings(this.context);
        // With eight stored days, rows 0 to 5 show days 1 to 6. With three stored days, rows 0 and
        // 1 show days 1 and 2, and rows 2 to 5 yield null.
        DailyItem day = null;
        // Rows start at the second day of the list.
        if (position >= 0 && position + 1 < this.daily.size()) {
            day = this.daily.get(position + 1);
        } else {
            return null;
        }
        RemoteViews views = new RemoteViews(this.context.getPackageName(), this.layoutId);
        int dayId = ViewIds.dayTextView;
        views.setTextViewText(dayId, WeatherUtils.getWeekdayName(day.getDt()));
        // The icon and the description use only the first weather entry, so each stored day needs
        // at least one.
        views.setImageViewResource(
                ViewIds.iconImageView,
                WeatherUtils.getWeatherIcon(day.getWeather().get(0).getWeatherId(), true));

        int descriptionId = ViewIds.descriptionTextView;
        views.setTextViewText(descriptionId, day.getWeather().get(0).getDescription());
        int tempId = ViewIds.tempTextView;
        views.setTextViewText(tempId,
                WeatherUtils.formatTemperature(day.getTemp().getMin(), unit) + "-" + WeatherUtils
                        .formatTemperature(day.getTemp().getMax(), unit));
        int theme = WeatherRepository.INSTANCE.getWidgetTheme(this.context);
        // Theme 1 gives black text; any other theme value gives white.
        int color = this.context.getResources().getColor(theme == 1 ? android.R.color.black : android.R.color.white);
        views.setTextColor(dayId, color);
        views.setTextColor(descriptionId, color);
        views.setTextColor(tempId, color);
        // This empty fill-in intent merges with the template that the provider sets through
        // setPendingIntentTemplate, so a tap on a row fires that template.
        views.setOnClickFillInIntent(ViewIds.itemRootView, new Intent());
        return views;
    }

    @Override
    public int getViewTypeCount() {
        return 1;
    }

    @Override
    public boolean hasStableIds() {
        return true;
    }

    @Override
    public void onCreate() {
        this.daily.addAll(WeatherRepository.INSTANCE.getDailyForecasts(this.context));
    }

    @Override
    public void onDataSetChanged() {
        // Clearing first keeps a reload from appending duplicate days.
        this.daily.clear();
        this.daily.addAll(WeatherRepository.INSTANCE.getDailyForecasts(this.context));
    }

    @Override
    public void onDestroy() {
        this.daily.clear();
    }
}

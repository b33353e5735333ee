/*
 * Draws this provider's widget from its own layout, theme images, list view and MyRemoteService.
 * On each weather update it colors and fills the update time and today's temperature range. It
 * then binds the list adapter, notifies every placed instance to reload the list and sets the tap
 * template. Every getViews result is null-checked before use.
 */
package com.example.widghts;

import android.appwidget.AppWidgetManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.widget.RemoteViews;

public final class WidgetProvider extends BaseWidgetProvider {
    /**
     * widgetTheme indexes a three-entry table: only 0, 1 and 2 are valid, any other value throws.
     */
    @Override
    public int getImageRes(int widgetTheme) {
        int[] imgs =
                new int[]{ProviderIds.widgetImage1, ProviderIds.widgetImage2, ProviderIds.widgetImage3};
        return imgs[widgetTheme];
    }

    @Override
    public int getLayoutId() {
        return LayoutIds.widgetLayout;
    }

    @Override
    public void onWeatherUpdated(Context context, WeatherResponse info, int widgetTheme) {
        RemoteViews views = this.getViews();
        if (views != null) {
            // The text color comes from the inherited getTextColor and is applied to both text
            // views before their text is set.
            views.setTextColor(ViewIds.updateTextView, this.getTextColor());
        }

        RemoteViews views2 = this.getViews();
        if (views2 != null) {
            views2.setTextColor(ViewIds.rangeTextView, this.getTextColor());
        }
        // The settings are read again on every update, so a changed unit shows on the next
        // refresh.
        UnitSetting settings = WeatherRepository.INSTANCE.getSettings(context);
        // Needs at least one daily entry. The range text uses index 0.
        DailyItem today = info.getDaily().get(0);

        RemoteViews views3 = this.getViews();
        if (views3 != null) {
            views3.setTextViewText(ViewIds.updateTextView, "Update:" + WeatherUtils.getTimeText());
        }

        RemoteViews views4 = this.getViews();
        if (views4 != null) {
            StringBuilder sb = new StringBuilder();
            // The range reads the minimum, a hyphen, then the maximum, each formatted with the
            // stored unit settings.
            sb.append(WeatherUtils.formatTemperature(today.getTemp().getMin(), settings));
            sb.append("-");
            sb.append(WeatherUtils.formatTemperature(today.getTemp().getMax(), settings));
            views4.setTextViewText(ViewIds.rangeTextView, sb.toString());
        }

        Intent intent = new Intent(context, MyRemoteService.class);
        // Setting the data to the intent's own URI form makes that URI part of
        // Intent.filterEquals, so this adapter intent stays distinct from ones that differ only in
        // extras.
        intent.setData(Uri.parse(intent.toUri(Intent.URI_INTENT_SCHEME)));
        RemoteViews views5 = this.getViews();
        if (views5 != null) {
            views5.setRemoteAdapter(ViewIds.widgetListView, intent);
        }
        // The ids of all placed instances of this provider are collected, so every copy of the
        // widget reloads its list through DailyRemoteViewsFactory.onDataSetChanged.
        ComponentName component = new ComponentName(context, WidgetProvider.class);
        AppWidgetManager manager = this.getManager();
        if (manager != null) {
            AppWidgetManager manager2 = this.getManager();
            manager.notifyAppWidgetViewDataChanged(manager2 != null ? manager2.getAppWidgetIds(component) : null,
                    ViewIds.widgetListView);
        }

        RemoteViews views6 = this.getViews();
        if (views6 != null) {
            views6.setPendingIntentTemplate(ViewIds.widgetListView, WeatherUtils.getLaunchPendingIntent(context));
        }
    }
}

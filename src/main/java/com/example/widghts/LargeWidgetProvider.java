/*
 * Draws the large widget. getImageRes picks a background image by theme. On each weather update it
 * colors and fills the update time and today's temperature range, binds the list to
 * MyListRemoteService, tells the list to reload and sets the tap template. Its views and manager
 * come from the base provider, and every getViews result is null-checked before use.
 */
package com.example.widghts;

import android.appwidget.AppWidgetManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.widget.RemoteViews;

public final class LargeWidgetProvider extends BaseWidgetProvider {
    /**
     * widgetTheme indexes a three-entry table: only 0, 1 and 2 are valid, any other value throws.
     */
    @Override
    public int getImageRes(int widgetTheme) {
        int[] imgs =
                new int[]{ProviderIds.largeImage1, ProviderIds.largeImage2, ProviderIds.largeImage3};
        return imgs[widgetTheme];
    }

    @Override
    public int getLayoutId() {
        return LayoutIds.largeLayout;
    }

    @Override
    public void onWeatherUpdated(Context context, WeatherResponse info, int widgetTheme) {
        // theme setting
        RemoteViews views = getViews();
        if (views != null) {
            views.setTextColor(ViewIds.updateTextView, getTextColor());
        }
        RemoteViews views2 = getViews();
        if (views2 != null) {
            views2.setTextColor(ViewIds.rangeTextView, getTextColor());
        }

        // Throws IndexOutOfBoundsException when the response has no daily entries; index 0 is
        // today.
        DailyItem today = info.getDaily().get(0);
        UnitSetting settings = WeatherRepository.INSTANCE.getSettings(context);
        RemoteViews views3 = getViews();
        if (views3 != null) {
            views3.setTextViewText(ViewIds.updateTextView, "Update:" + WeatherUtils.getTimeText());
        }
        RemoteViews views4 = getViews();
        if (views4 != null) {
            StringBuilder sb = new StringBuilder();
            // The range reads the minimum, a hyphen, then the maximum, each formatted with the
            // stored unit settings.
            sb.append(WeatherUtils.formatTemperature(today.getTemp().getMin(), settings));
            sb.append("-");
            sb.append(WeatherUtils.formatTemperature(today.getTemp().getMax(), settings));
            views4.setTextViewText(ViewIds.rangeTextView, sb.toString());
        }

        Intent intent = new Intent(context, MyListRemoteService.class);
        // Setting the data to the intent's own URI form makes that URI part of
        // Intent.filterEquals, so the system can tell this adapter intent apart from others that
        // differ only in extras.
        intent.setData(Uri.parse(intent.toUri(Intent.URI_INTENT_SCHEME)));
        RemoteViews views5 = getViews();
        if (views5 != null) {
            views5.setRemoteAdapter(ViewIds.largeListView, intent);
        }
        // Refreshes the list in every instance of this provider. Each
        // factory then reruns onDataSetChanged and rereads the stored days.
        ComponentName component = new ComponentName(context, LargeWidgetProvider.class);
        AppWidgetManager manager = getManager();
        if (manager != null) {
            AppWidgetManager manager2 = getManager();
            manager.notifyAppWidgetViewDataChanged(manager2 != null ? manager2.getAppWidgetIds(component) : null,
                    ViewIds.largeListView);
        }
        RemoteViews views6 = getViews();
        if (views6 != null) {
            // Each row's empty fill-in intent in DailyRemoteViewsFactory is merged into this
            // launch template when the row is tapped.
            views6.setPendingIntentTemplate(ViewIds.largeListView, WeatherUtils.getLaunchPendingIntent(context));
        }
    }
}

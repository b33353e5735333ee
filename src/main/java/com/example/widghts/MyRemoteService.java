/*
 * Gives WidgetProvider's list a DailyRemoteViewsFactory that builds its rows with the widget item
 * layout.
 */
package com.example.widghts;

import android.content.Intent;
import android.widget.RemoteViewsService;

public final class MyRemoteService extends RemoteViewsService {
    @Override
    public RemoteViewsFactory onGetViewFactory(Intent intent) {
        return new DailyRemoteViewsFactory(this.getApplicationContext(), LayoutIds.widgetItemLayout);
    }
}

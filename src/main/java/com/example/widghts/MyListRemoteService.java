/*
 * Gives the large widget's list a DailyRemoteViewsFactory that builds its rows with the large item
 * layout.
 */
package com.example.widghts;

import android.content.Intent;
import android.widget.RemoteViewsService;

public final class MyListRemoteService extends RemoteViewsService {
    @Override
    public RemoteViewsFactory onGetViewFactory(Intent intent) {
        return new DailyRemoteViewsFactory(this.getApplicationContext(), LayoutIds.largeItemLayout);
    }
}

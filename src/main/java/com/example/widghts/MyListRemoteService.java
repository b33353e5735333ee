package com.example.widghts;

import android.content.Context;
import android.content.Intent;
import android.widget.RemoteViewsService;

public final class MyListRemoteService extends RemoteViewsService {
    /**
     * The incoming intent is not read. Every list gets a factory using the large row layout.
     */
    @Override
    public RemoteViewsFactory onGetViewFactory(Intent intent) {
        Context applicationContext = this.getApplicationContext();
        int layoutId = LayoutIds.largeItemLayout;
        return new DailyRemoteViewsFactory(applicationContext, layoutId);
    }
}

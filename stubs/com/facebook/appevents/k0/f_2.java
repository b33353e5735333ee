// Stand-in for the ad-measurement SDK's activity tracker (an ad service, not rebuilt): records
// the activities it was asked to track, for the host to see.
package com.facebook.appevents.k0;

import android.app.Activity;

import java.util.Set;
import java.util.concurrent.CopyOnWriteArraySet;

public final class f_2 {
    public static final f_2 r = new f_2();
    private final Set<Activity> tracked = new CopyOnWriteArraySet<>();

    private f_2() {
    }

    /** Starts tracking the activity. */
    public void e(Activity activity) {
        tracked.add(activity);
    }

    public boolean isTracking(Activity activity) {
        return tracked.contains(activity);
    }
}

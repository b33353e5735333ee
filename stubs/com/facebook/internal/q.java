// Stand-in for the ad-measurement SDK's device identifiers (an ad service, not rebuilt): whether
// the user limits ad tracking, false unless set.
package com.facebook.internal;

import android.content.Context;

public final class q {
    public static final q f = new q();
    private volatile boolean limited;

    private q() {
    }

    public void setLimitTracking(boolean limitTracking) {
        limited = limitTracking;
    }

    public boolean h(Context context) {
        return limited;
    }
}

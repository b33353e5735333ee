// Stand-in for the ad-measurement SDK's utility (an ad service, not rebuilt): logging.
package com.facebook.internal;

import android.util.Log;

public final class o0 {

    private o0() {
    }

    public static void d0(String tag, Exception e) {
        Log.d(tag, String.valueOf(e.getMessage()), e);
    }
}

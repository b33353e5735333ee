// Stand-in for the ad-measurement SDK's settings store (an ad service, not rebuilt): the settings
// kept for each app id, as the host stores them.
package com.facebook.internal;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public final class d0 {
    private static final Map<String, c0> settings = new ConcurrentHashMap<>();

    private d0() {
    }

    public static void store(String appId, c0 appSettings) {
        settings.put(appId, appSettings);
    }

    /** The settings stored for that app id, or null. */
    public static c0 n(String appId, boolean forceFetch) {
        return appId == null ? null : settings.get(appId);
    }
}

/*
 * Maps a raw event type string to a constant: "MOBILE_APP_INSTALL" gives MOBILE_APP_INSTALL,
 * "CUSTOM_APP_EVENTS" gives CUSTOM, and anything else, null included, gives OTHER.
 */
package com.facebook.appevents.l0;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public enum d {
    MOBILE_APP_INSTALL,
    CUSTOM,
    OTHER;
    public static final a n = new a(null);

    public static final class a {
        private a() {
        }

        public a(DefaultConstructorMarker marker) {
            this();
        }

        public final d a(String rawValue) {
            return Intrinsics.areEqual(rawValue, "MOBILE_APP_INSTALL") ? MOBILE_APP_INSTALL : (Intrinsics.areEqual(rawValue, "CUSTOM_APP_EVENTS") ? CUSTOM : OTHER);
        }
    }
}

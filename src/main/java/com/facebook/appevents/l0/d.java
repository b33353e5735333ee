package com.facebook.appevents.l0;

public enum d {
    MOBILE_APP_INSTALL,
    CUSTOM,
    OTHER;
    public static final a n = new a(null);

    public static final class a {
        private a() {
        }

        public a(l.y.d.g_2 marker) {
            this();
        }

        /**
         * "CUSTOM_APP_EVENTS" maps to CUSTOM. Any other string gives OTHER.
         */
        public final d a(String rawValue) {
            return l.y.d.l_2.a(rawValue, "MOBILE_APP_INSTALL") ? MOBILE_APP_INSTALL : (l.y.d.l_2.a(rawValue, "CUSTOM_APP_EVENTS") ? CUSTOM : OTHER);
        }
    }
}

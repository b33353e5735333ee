// Stand-in for the ad-measurement SDK's crash shield (an ad service, not rebuilt): an object whose
// code has thrown is logged and skipped from then on.
package com.facebook.internal.s0.n;

import android.util.Log;

import java.util.Collections;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

public final class a {
    private static final Set<Object> crashed = Collections.newSetFromMap(new ConcurrentHashMap<>());

    private a() {
    }

    /** Whether the object's code is switched off after a crash. */
    public static boolean d(Object o) {
        return crashed.contains(o);
    }

    public static void b(Throwable t, Object o) {
        crashed.add(o);
        Log.e("crash-shield", String.valueOf(o), t);
    }
}

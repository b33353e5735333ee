/*
 * Loads a settings string from d0.n into e_2's rule set on a background executor, then passes
 * activities to f_2.r.e once that set is filled. a() submits b() to the executor from g0.k(). b()
 * runs e() and sets enabled only when q.f.h returns false. d(Activity) acts only after enabled is
 * set and the rule set is non-empty, so it does nothing until a() has run. Each method returns
 * early when com.facebook.internal.s0.n.a.d reports true and hands any Throwable to that class's b
 * method.
 */
package com.facebook.appevents.k0;

import android.app.Activity;
import android.content.Context;

import com.facebook.g0;
import com.facebook.internal.c0;
import com.facebook.internal.d0;
import com.facebook.internal.o0;
import com.facebook.internal.q;

public  final class c {
    public static final c a_4 = new c();
    /**
     * Written by b() on the executor thread and read by d(); stays false until e() has run.
     */
    private static boolean enabled;

    private static final String TAG = c.class.getCanonicalName();

    private c() {
    }

    public static final void a() {

        if (com.facebook.internal.s0.n.a.d(c.class)) {
            return;
        }
        try {
            try {
                // Exceptions thrown while submitting go to o0.d0 with TAG; those thrown later
                // inside b() are caught by b() itself.
                g0.k().execute(() -> {
                    b();
                });
            } catch (Exception e) {
                o0.d0(TAG, e);
            }
        } catch (Throwable th) {
            com.facebook.internal.s0.n.a.b(th, c.class);
        }
    }

    private static final void b() {
        if (com.facebook.internal.s0.n.a.d(c.class)) {
            return;
        }
        try {
            Context context = g0.c();
            if (!q.f.h(context)) {
                a_4.e();
                enabled = true;
            }
        } catch (Throwable th) {
            com.facebook.internal.s0.n.a.b(th, c.class);
        }
    }

    public static final void d(Activity activity) {
        if (com.facebook.internal.s0.n.a.d(c.class)) {
            return;
        }
        try {
            try {
                // Exceptions from the check or from f_2.r.e are dropped silently, so a failing
                // activity is simply skipped.
                if (enabled && !e_2.d.c().isEmpty()) {
                    f_2.r.e(activity);
                }
            } catch (Exception unused) {
            }

        } catch (Throwable th) {
            com.facebook.internal.s0.n.a.b(th, c.class);
        }
    }

    private final void e() {
        if (com.facebook.internal.s0.n.a.d(this)) {
            return;
        }
        try {
            // A null settings object or a null string from f() leaves the current e_2 rule set
            // untouched.
            c0 settings = d0.n(g0.d(), false);
            if (settings == null) {
                return;
            }
            String s = settings.f();
            if (s == null) {
                return;
            }
            e_2.d.d(s);
        } catch (Throwable th) {
            com.facebook.internal.s0.n.a.b(th, this);
        }
    }
}

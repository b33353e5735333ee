/*
 * Holds a static set of rules, each with an event name, a list of keys and a value, parsed from a
 * JSON object keyed by event name. a.d replaces the whole set, while a.c and a.b return copies for
 * reading. The instance accessors return null when com.facebook.internal.s0.n.a.d reports true or
 * when a Throwable is caught.
 */
package com.facebook.appevents.k0;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArraySet;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.text.StringsKt;

import org.json.JSONException;
import org.json.JSONObject;

public  final class e_2 {
    private final String eventName;
    private final List<String> keys;
    private final String value;
    public static final a d = new a(null);

    /**
     * A CopyOnWriteArraySet lets a.c and a.b iterate a snapshot while a.d clears and refills the
     * set.
     */
    private static final Set<e_2> rules = new CopyOnWriteArraySet();

    public static final class a {
        private a() {
        }

        public a(DefaultConstructorMarker marker) {
            this();
        }

        public final Set<e_2> c() {
            // A HashSet copy, so callers cannot change the shared set through it.
            return new HashSet<>(e_2.a());
        }

        public final Set<String> b() {
            Set<String> names = new HashSet<>();

            for (e_2 rule : (Set<e_2>) e_2.a()) {
                names.add(rule.c());
            }
            return names;
        }

        /**
         * The set is cleared before parsing, so input that is not a JSON object leaves it empty.
         * For example, {"purchase":{"k":"a,b","v":"x"}} yields one rule named "purchase" with keys
         * ["a","b"] and value "x".
         */
        public final void d(String rulesFromServer) {
            try {
                e_2.a().clear();
                a(new JSONObject(rulesFromServer));
            } catch (JSONException unused) {
            }
        }

        private final void a(JSONObject jsonObject) {
            Iterator<String> iterator = jsonObject.keys();
            while (iterator.hasNext()) {
                String keyStr = iterator.next();
                // Entries whose value is not a JSON object are skipped. A missing "v" yields an
                // empty value, but a missing or empty "k" drops the entry.
                JSONObject ruleObject = jsonObject.optJSONObject(keyStr);
                if (ruleObject == null) {
                    continue;
                }

                String keys = ruleObject.optString("k");
                String values = ruleObject.optString("v");
                if (keys.length() == 0) {
                    continue;
                }

                Set<e_2> set = e_2.a();
                // The "k" value holds a comma separated list
                List params = StringsKt.split(keys, new String[]{","}, false, 0);
                set.add(new e_2(keyStr, params, values, null));
            }
        }
    }

    private e_2(String eventName, List<String> list, String value) {
        this.eventName = eventName;
        this.value = value;
        this.keys = list;
    }

    public  e_2(String eventName, List list,String value,DefaultConstructorMarker marker) {
        this(eventName, list,value);
    }

    /**
     * Returns the shared set itself, not a copy, which is what lets a.d clear it in place.
     */
    public static final Set a() {
        if (com.facebook.internal.s0.n.a.d(e_2.class)) {
            return null;
        }
        try {
            return rules;
        } catch (Throwable th) {
            com.facebook.internal.s0.n.a.b(th, e_2.class);
            return null;
        }
    }

    public final List<String> b() {
        if (com.facebook.internal.s0.n.a.d(this)) {
            return null;
        }
        try {
            // Returns a copy, so callers cannot change the rule's own key list.
            return new ArrayList(keys);
        } catch (Throwable th) {
            com.facebook.internal.s0.n.a.b(th, this);
            return null;
        }
    }

    public final String c() {
        if (com.facebook.internal.s0.n.a.d(this)) {
            return null;
        }
        try {
            return eventName;
        } catch (Throwable th) {
            com.facebook.internal.s0.n.a.b(th, this);
            return null;
        }
    }

    public final String d() {
        if (com.facebook.internal.s0.n.a.d(this)) {
            return null;
        }
        try {
            return value;
        } catch (Throwable th) {
            com.facebook.internal.s0.n.a.b(th, this);
            return null;
        }
    }
}

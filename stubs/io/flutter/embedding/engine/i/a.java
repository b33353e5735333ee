// Stand-in for the Flutter engine's plug-in interface (the engine is a host, not served here),
// under the shortened name the plug-in implements. Only the members the plug-in calls.
package io.flutter.embedding.engine.i;

import android.content.Context;

public interface a {
    /** Attached to an engine. */
    void c(b binding);

    /** Detached from the engine. */
    void g(b binding);

    /** What the engine hands a plug-in: the application context and the messenger. */
    final class b {
        private final Context context;
        private final j.a.c.a.b messenger;

        public b(Context context, j.a.c.a.b messenger) {
            this.context = context;
            this.messenger = messenger;
        }

        public Context a() {
            return context;
        }

        public j.a.c.a.b b() {
            return messenger;
        }
    }
}

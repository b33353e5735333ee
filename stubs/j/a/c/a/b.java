// Stand-in for the Flutter engine's messenger (the engine is a host, not served here): keeps the
// handler set on each channel name and hands a call sent to that name to it.
package j.a.c.a;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public final class b {
    private final Map<String, j_2.c> handlers = new ConcurrentHashMap<>();

    void setHandler(String channel, j_2.c handler) {
        if (handler == null) {
            handlers.remove(channel);
        } else {
            handlers.put(channel, handler);
        }
    }

    /** Sends a call as the Dart side would; with no handler on the name, it is not implemented. */
    public void send(String channel, i_2 call, j_2.d result) {
        j_2.c handler = handlers.get(channel);
        if (handler == null) {
            result.c();
        } else {
            handler.F(call, result);
        }
    }
}

// Stand-in for the Flutter engine's method channel (the engine is a host, not served here), under
// the shortened name the plug-in calls.
package j.a.c.a;

public final class j_2 {
    private final b messenger;
    private final String name;

    public j_2(b messenger, String name) {
        this.messenger = messenger;
        this.name = name;
    }

    /** Sets the handler for this channel's name, or clears it with null. */
    public void e(c handler) {
        messenger.setHandler(name, handler);
    }

    /** Handles the calls that arrive on a channel. */
    public interface c {
        void F(i_2 call, d result);
    }

    /** The reply to one call. */
    public interface d {
        /** Success, with a value. */
        void a(Object result);

        /** The method is not implemented. */
        void c();
    }
}

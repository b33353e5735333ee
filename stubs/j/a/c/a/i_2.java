// Stand-in for the Flutter engine's method call (the engine is a host, not served here).
package j.a.c.a;

public final class i_2 {
    /** The method name. */
    public final String a;

    public i_2(String method) {
        this.a = method;
    }
}

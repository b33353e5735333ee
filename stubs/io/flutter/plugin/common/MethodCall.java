// Stand-in for the Flutter engine's method call (the engine is a host, not served here).
package io.flutter.plugin.common;

public final class MethodCall {
    /** The method name. */
    public final String method;

    public MethodCall(String method) {
        this.method = method;
    }
}

// Stand-in for the ad-measurement SDK's app settings (an ad service, not rebuilt): here only the
// raw rules JSON they carry.
package com.facebook.internal;

public final class c0 {
    private final String rules;

    public c0(String rules) {
        this.rules = rules;
    }

    /** The raw rules JSON, or null when the settings carry none. */
    public String f() {
        return rules;
    }
}

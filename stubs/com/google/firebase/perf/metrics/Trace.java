// Stand-in (stubs/) for Firebase Performance's Trace: the app's callers are handed none (null), so
// only the members they call stand here, doing nothing.
package com.google.firebase.perf.metrics;

public class Trace {

    public void putAttribute(String attribute, String value) {
    }

    public void stop() {
    }
}

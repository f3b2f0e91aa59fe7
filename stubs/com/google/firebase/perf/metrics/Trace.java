// Stand-in (stubs/) for Firebase Performance's Trace: a named timing that keeps its attributes and
// its duration on this device; nothing is sent anywhere.
package com.google.firebase.perf.metrics;

import java.util.HashMap;
import java.util.Map;

public class Trace {
    public final String name;
    public final Map<String, String> attributes = new HashMap<>();
    public final long startTime = System.currentTimeMillis();
    /** Milliseconds from creation to stop, or -1 while running. */
    public long duration = -1;

    public Trace(String name) {
        this.name = name;
    }

    /** Changes made after stop are not recorded. */
    public void putAttribute(String attribute, String value) {
        if (duration < 0) {
            attributes.put(attribute, value);
        }
    }

    public void stop() {
        if (duration < 0) {
            duration = System.currentTimeMillis() - startTime;
        }
    }
}

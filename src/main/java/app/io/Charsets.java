/*
 * A single constant for UTF-8, taken from the JDK's StandardCharsets.
 */
package app.io;

import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;

/**
 * Charsets LineReader accepts.
 */
public final class Charsets {
    public static final Charset UTF8 = StandardCharsets.UTF_8;
}

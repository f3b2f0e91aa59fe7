// Stand-in (stubs/) for the recorder library's muxer: no codec or container on this host; it owns
// the clip file and appends the placeholder text its encoders give it.
package encoder;

import java.io.FileWriter;
import java.io.IOException;

public final class RecordingMuxer {
    public final String path;
    public BaseEncoder videoEncoder;
    public BaseEncoder audioEncoder;

    public RecordingMuxer(String path) {
        this.path = path;
    }

    public synchronized void write(String text, boolean append) throws IOException {
        try (FileWriter writer = new FileWriter(path, append)) {
            writer.write(text);
        }
    }
}

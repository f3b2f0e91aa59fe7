// Stand-in (stubs/) for the recorder library's media encoder base: prepared, started and stopped
// by the recorder; tells its Listener when it is prepared.
package encoder;

import java.io.IOException;

public abstract class BaseEncoder {

    public interface Listener {
        void onPrepared(BaseEncoder encoder);
    }

    protected final RecordingMuxer muxer;
    protected final Listener listener;

    protected BaseEncoder(RecordingMuxer muxer, Listener listener) {
        this.muxer = muxer;
        this.listener = listener;
    }

    public abstract void prepare() throws IOException;

    public abstract void start();

    public abstract void stop();
}

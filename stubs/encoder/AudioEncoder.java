// Stand-in (stubs/) for the recorder library's audio encoder: this host has no microphone, so it
// registers its track and writes no samples.
package encoder;

public final class AudioEncoder extends BaseEncoder {

    public AudioEncoder(RecordingMuxer muxer, Listener listener) {
        super(muxer, listener);
        muxer.audioEncoder = this;
    }

    @Override
    public void prepare() {
        if (listener != null) {
            listener.onPrepared(this);
        }
    }

    @Override
    public void start() {
    }

    @Override
    public void stop() {
    }
}

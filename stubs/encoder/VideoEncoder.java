// Stand-in (stubs/) for the recorder library's video encoder: no codec on this host. prepare()
// starts the clip file with a header line; once started it is fed each second of recording on the
// starting thread's looper and appends a placeholder line for that second's frames, until stop().
package encoder;

import android.os.Handler;
import android.os.Looper;

import java.io.IOException;
import java.io.UncheckedIOException;

public final class VideoEncoder extends BaseEncoder {
    private final int width;
    private final int height;
    private final int bitRate;
    private final int frameRate;
    private final String cameraId;
    private Handler handler;
    private int seconds;

    private final Runnable feed = new Runnable() {
        @Override
        public void run() {
            seconds++;
            try {
                muxer.write("second " + seconds + ": frames " + (long) seconds * frameRate + "\n", true);
            } catch (IOException e) {
                throw new UncheckedIOException(e);
            }
            handler.postDelayed(this, 1000L);
        }
    };

    public VideoEncoder(RecordingMuxer muxer, Listener listener, int width, int height, int bitRate,
                        int frameRate, int viewWidth, int viewHeight, String cameraId, int textureId) {
        super(muxer, listener);
        this.width = width;
        this.height = height;
        this.bitRate = bitRate;
        this.frameRate = frameRate;
        this.cameraId = cameraId;
        muxer.videoEncoder = this;
    }

    @Override
    public void prepare() throws IOException {
        muxer.write("placeholder clip: camera " + cameraId + ", " + width + "x" + height + ", "
                + frameRate + " fps, " + bitRate + " bps\n", false);
        if (listener != null) {
            listener.onPrepared(this);
        }
    }

    @Override
    public void start() {
        handler = new Handler(Looper.myLooper());
        handler.postDelayed(feed, 1000L);
    }

    @Override
    public void stop() {
        if (handler != null) {
            handler.removeCallbacks(feed);
        }
    }
}

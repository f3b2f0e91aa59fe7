/*
 * Stops the encoders of owner.pipeline, video first and then audio, and detaches them and the
 * pipeline. An exception anywhere reports onError, and onStopped is then reported whatever
 * happened, so a failed stop produces both callbacks.
 */
package app.camera;

import android.util.Log;

import encoder.BaseEncoder;
import encoder.RecordingMuxer;

public final class PreviewStopper implements Runnable {

    public final VideoRecorder owner;

    public PreviewStopper(VideoRecorder owner) {
        this.owner = owner;
    }

    @Override
    public final void run() {
        try {
            RecordingMuxer muxer = owner.pipeline;
            if (muxer != null) {
                BaseEncoder videoEncoder = muxer.videoEncoder;
                try {
                    if (videoEncoder != null) {
                        videoEncoder.stop();
                    }
                } finally {
                    // Clearing the fields and the pipeline means a second run finds nothing to
                    // stop. The audio encoder is stopped even when the video encoder's stop throws.
                    muxer.videoEncoder = null;
                    BaseEncoder audioEncoder = muxer.audioEncoder;
                    if (audioEncoder != null) {
                        // If this stop throws, muxer.audioEncoder and owner.pipeline stay set.
                        audioEncoder.stop();
                    }
                    muxer.audioEncoder = null;
                    owner.pipeline = null;
                }
            }
        } catch (Exception e) {
            Log.d("TAG", "RuntimeException: stop() is called immediately after start()");
            if (owner.callbacks != null) {
                owner.callbacks.onError();
            }
        }
        if (owner.callbacks != null) {
            owner.callbacks.onStopped();
        }
    }
}

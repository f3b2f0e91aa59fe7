/*
 * Builds the recording pipeline: a RecordingMuxer for the given camera id, a VideoEncoder, and an
 * AudioEncoder unless muted. It then prepares both encoders before starting either. The outcome
 * goes to owner.callbacks: onSuccess after both start, or onError if any step throws.
 */
package app.camera;

import encoder.AudioEncoder;
import encoder.BaseEncoder;
import encoder.RecordingMuxer;
import encoder.VideoEncoder;

public final class PreviewStarter implements Runnable {

    public final VideoRecorder owner;
    public final String cameraId;

    public PreviewStarter(VideoRecorder owner, String cameraId) {
        this.owner = owner;
        this.cameraId = cameraId;
    }

    @Override
    public final void run() {
        try {
            // Stored on owner before anything can fail, so after an error owner.pipeline still
            // holds the partly built muxer for a later stop.
            owner.pipeline = new RecordingMuxer(cameraId);
            // The constructed encoders are not kept in locals. The steps below reach them only
            // through the muxer's videoEncoder and audioEncoder fields.
            new VideoEncoder(owner.pipeline, owner.outputPath,
                    owner.videoWidth, owner.videoHeight, owner.bitRate, owner.frameRate,
                    owner.view.getMeasuredWidth(), owner.view.getMeasuredHeight(),
                    owner.cameraId, owner.renderer.textureId);
            if (!owner.muted) {
                new AudioEncoder(owner.pipeline, owner.outputPath);
            }
            RecordingMuxer muxer = owner.pipeline;
            BaseEncoder videoEncoder = muxer.videoEncoder;
            // A null field is skipped, as the audio one is when muted.
            if (videoEncoder != null) {
                videoEncoder.prepare();
            }
            BaseEncoder audioEncoder = muxer.audioEncoder;
            if (audioEncoder != null) {
                audioEncoder.prepare();
            }
            muxer = owner.pipeline;
            videoEncoder = muxer.videoEncoder;
            if (videoEncoder != null) {
                videoEncoder.start();
            }
            audioEncoder = muxer.audioEncoder;
            if (audioEncoder != null) {
                audioEncoder.start();
            }
            if (owner.callbacks != null) {
                owner.callbacks.onSuccess();
            }
        } catch (Exception e) {
            if (owner.callbacks != null) {
                owner.callbacks.onError();
            }
        }
    }
}

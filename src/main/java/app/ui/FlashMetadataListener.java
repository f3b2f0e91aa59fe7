/*
 * Serves two roles: as a failure listener it logs the exception message under the "texts" tag, and
 * a static helper copies a capture's flash state into an EXIF builder as the Flash attribute.
 */
package app.ui;

import android.util.Log;

import androidx.appcompat.widget.x0_2;

import capture.CaptureMetadata;

import exif.ExifData;

import listeners.FailureListener;

import logging.Logger;

import states.StateOrdinals;

public final class FlashMetadataListener implements FailureListener {
    public static final FlashMetadataListener INSTANCE = new FlashMetadataListener();

    @Override
    public void onFailure(Exception e) {
        Log.d("texts", "onFailure: " + e.getLocalizedMessage());
    }

    // Maps the capture flash state to the EXIF flash value
    public static void readFlashData(CaptureMetadata metadata, ExifData.Builder builder) {
        int flashState = metadata.getFlashState();
        // A raw flash state of 1 writes nothing; otherwise its ordinal picks the value: 1 gives
        // 32, 2 gives 0, 3 gives 1, anything else logs a warning and writes nothing.
        if (flashState != 1) {
            int stateIndex = StateOrdinals.ordinal(flashState);
            int flashValue;
            if (stateIndex != 1) {
                if (stateIndex != 2) {
                    if (stateIndex != 3) {
                        Logger.warn("ExifData", "Unknown flash state: " + x0_2.c(flashState));
                        return;
                    }
                    flashValue = 1;
                } else {
                    flashValue = 0;
                }
            } else {
                flashValue = 32;
            }
            // Only the odd value 1 also sets the light source to 4; 32 and 0 do not.
            if ((flashValue & 1) == 1) {
                builder.setLightSource(String.valueOf(4));
            }
            builder.setAttribute("Flash", String.valueOf(flashValue), builder.attributes);
        }
    }
}

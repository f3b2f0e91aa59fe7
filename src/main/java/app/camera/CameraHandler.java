/*
 * Runs camera commands on the thread whose looper this handler uses, choosing each by its message
 * code: 1 opens the first camera facing the requested way and picks a preview size, 2 turns the
 * flash off, closes the device and quits the looper, 3 focuses on a tapped point, 4 toggles the
 * torch, and 5 returns to continuous focus. All state is read from and written to the public
 * fields of the shared CameraController. Codes 3 to 5 build from controller.requestBuilder and
 * send through controller.captureSession, so they only work once a session exists. Code 3 also
 * reads previewSize and activeArraySize, which code 1 fills.
 */
package app.camera;

import android.graphics.SurfaceTexture;
import android.hardware.camera2.CameraAccessException;
import android.hardware.camera2.CameraCharacteristics;
import android.hardware.camera2.CameraManager;
import android.hardware.camera2.CaptureRequest;
import android.hardware.camera2.params.MeteringRectangle;
import android.hardware.camera2.params.StreamConfigurationMap;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.os.Message;
import android.util.Log;

import java.util.Arrays;
import java.util.Collections;

import lens.Facing;

public final class CameraHandler extends Handler {

    /**
     * Message 2 sets this to null. After that, cases 1, 3, 4 and 5 do nothing, and case 2 only
     * notifies and quits.
     */
    public CameraController controller;

    public CameraHandler(CameraController controller) {
        this.controller = controller;
    }

    @Override
    public final void handleMessage(Message msg) {
        switch (msg.what) {
            case 1:
                if (controller != null) {
                    // arg1 and arg2 are the wanted preview width and height.
                    int targetWidth = msg.arg1;
                    int targetHeight = msg.arg2;
                    Log.v("CameraThread", "startPreview:");
                    try {
                        CameraManager manager = controller.cameraManager;
                        if (manager != null) {
                            // Cameras are checked in the order getCameraIdList returns them. If
                            // none matches, the loop ends and nothing is opened.
                            for (String cameraId : manager.getCameraIdList()) {
                                CameraCharacteristics characteristics =
                                        controller.cameraManager.getCameraCharacteristics(cameraId);
                                // Open the first camera facing the requested direction.
                                if (characteristics.get(CameraCharacteristics.LENS_FACING) != null
                                        && characteristics.get(CameraCharacteristics.SENSOR_ORIENTATION) != null
                                        && characteristics.get(CameraCharacteristics.LENS_FACING).intValue()
                                        == Facing.toLensFacing(controller.lensFacing)) {
                                    // The tap-to-focus case later reads activeArraySize and
                                    // previewSize, and the flash toggle reads flashSupported.
                                    controller.activeArraySize =
                                            characteristics.get(CameraCharacteristics.SENSOR_INFO_ACTIVE_ARRAY_SIZE);
                                    controller.flashSupported =
                                            characteristics.get(CameraCharacteristics.FLASH_INFO_AVAILABLE).booleanValue();
                                    StreamConfigurationMap map =
                                            characteristics.get(CameraCharacteristics.SCALER_STREAM_CONFIGURATION_MAP);
                                    // With both targets non-negative, the chosen size is the
                                    // minimum under a SizeComparator built from them. Otherwise
                                    // the first listed size is used, so arguments (-1, -1) take
                                    // index 0.
                                    controller.previewSize = targetWidth >= 0 && targetHeight >= 0
                                            ? Collections.min(Arrays.asList(map.getOutputSizes(SurfaceTexture.class)),
                                            new SizeComparator(targetWidth, targetHeight))
                                            : map.getOutputSizes(SurfaceTexture.class)[0];
                                    Log.v("CameraThread", "cameraSize =" + controller.previewSize);
                                    // A new thread is started for every open, and
                                    // controller.stateCallback runs on its looper, not on this
                                    // handler's thread.
                                    HandlerThread thread = new HandlerThread("OpenCamera");
                                    thread.start();
                                    Handler handler = new Handler(thread.getLooper());
                                    controller.cameraManager.openCamera(cameraId, controller.stateCallback, handler);
                                    // Returning here means only the first matching camera is
                                    // opened.
                                    return;
                                }
                            }
                            // Reached when no camera matched. Both returns skip the break below.
                            return;
                        }
                    } catch (CameraAccessException e) {
                        // A CameraAccessException from listing, reading characteristics or opening
                        // is printed, and nothing is opened.
                        e.printStackTrace();
                    }
                }
                break;
            case 2:
                if (controller != null) {
                    Log.v("CameraThread", "stopPreview:");
                    // Cleared first, so the next toggle starts from off.
                    controller.flashOn = false;
                    CaptureRequest.Builder builder = controller.requestBuilder;
                    if (builder != null) {
                        // 0 is the Camera2 value FLASH_MODE_OFF. The repeating request sends it so
                        // the torch goes out before the device closes.
                        builder.set(CaptureRequest.FLASH_MODE, 0);
                        try {
                            controller.captureSession.setRepeatingRequest(controller.requestBuilder.build(), null, null);
                        } catch (CameraAccessException e) {
                            e.printStackTrace();
                        }
                    }
                    // The device is closed even when that last request fails or was never made.
                    if (controller.cameraDevice != null) {
                        controller.cameraDevice.close();
                        Log.v("CameraThread", "stopPreview: cameraDevice.close()");
                    }
                }
                synchronized (this) {
                    // Wakes any thread waiting on this handler's monitor, after the device has
                    // been closed.
                    notifyAll();
                }
                try {
                    // Quits the looper of the thread running this message, which is this handler's
                    // looper. It then drops pending posts of controller and any queued messages 1
                    // to 5.
                    Looper.myLooper().quit();
                    removeCallbacks(controller);
                    removeMessages(1);
                    removeMessages(2);
                    removeMessages(3);
                    removeMessages(4);
                    removeMessages(5);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                controller = null;
                break;
            case 3:
                if (controller != null) {
                    // arg1 and arg2 are the tapped point in preview pixels, each scaled to the
                    // active array by its own ratio.
                    float ratioX = (float) msg.arg1 / controller.previewSize.getWidth();
                    float ratioY = (float) msg.arg2 / controller.previewSize.getHeight();
                    int y = (int) (controller.activeArraySize.height() * ratioY);
                    int x = (int) (ratioX * controller.activeArraySize.width());
                    // Worked numbers: with a 1920x1080 preview and a 4000x3000 active array, a tap
                    // at (960, 540) gives x 2000 and y 1500. That makes an 800x800 region at
                    // (1600, 1100) with weight 999. A tap near (0, 0) clamps left and top to 0.
                    // Only the low edges are clamped.
                    MeteringRectangle focusArea = new MeteringRectangle(Math.max(x - 400, 0),
                            Math.max(y - 400, 0), 800, 800, 999);
                    // The region is sent on its own first. The second request adds auto control
                    // mode, auto focus mode and a focus start trigger, each the Camera2 value 1.
                    controller.requestBuilder.set(CaptureRequest.CONTROL_AF_REGIONS, new MeteringRectangle[]{focusArea});
                    try {
                        controller.captureSession.setRepeatingRequest(controller.requestBuilder.build(), null, null);
                    } catch (CameraAccessException e) {
                        e.printStackTrace();
                    }
                    controller.requestBuilder.set(CaptureRequest.CONTROL_MODE, 1);
                    controller.requestBuilder.set(CaptureRequest.CONTROL_AF_MODE, 1);
                    // The trigger stays set in the builder, so every later request built from it,
                    // such as a flash toggle, repeats it until message 5 overwrites it.
                    controller.requestBuilder.set(CaptureRequest.CONTROL_AF_TRIGGER, 1);
                    try {
                        controller.captureSession.setRepeatingRequest(controller.requestBuilder.build(), null, null);
                    } catch (CameraAccessException e) {
                        e.printStackTrace();
                    }
                }
                break;
            case 4:
                // Ignored when the opened camera reported no flash.
                if (controller != null && controller.flashSupported) {
                    try {
                        if (controller.flashOn) {
                            controller.flashOn = false;
                            // FLASH_MODE 0 is off and 2 is torch. flashOn records which of them
                            // was last sent.
                            controller.requestBuilder.set(CaptureRequest.FLASH_MODE, 0);
                        } else {
                            controller.flashOn = true;
                            controller.requestBuilder.set(CaptureRequest.FLASH_MODE, 2);
                        }
                        controller.captureSession.setRepeatingRequest(controller.requestBuilder.build(), null, null);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                break;
            case 5:
                if (controller != null) {
                    // Sets continuous video focus (3) and cancels the pending trigger (2), which
                    // ends a tap-to-focus. The regions set by message 3 stay in the builder.
                    controller.requestBuilder.set(CaptureRequest.CONTROL_AF_MODE, 3);
                    controller.requestBuilder.set(CaptureRequest.CONTROL_AF_TRIGGER, 2);
                    try {
                        controller.captureSession.setRepeatingRequest(controller.requestBuilder.build(), null, null);
                    } catch (CameraAccessException e) {
                        e.printStackTrace();
                    }
                }
                break;
            default:
                // Any other what value throws on this handler's thread.
                throw new RuntimeException("unknown message:what=" + msg.what);
        }
    }
}

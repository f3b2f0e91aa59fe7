package com.norravo.individualbatterytests.tests;

import java.util.Arrays;

/**
 * Runnable with cases. Case 3 is the render loop of the 3D test G: each frame rotates a torus mesh,
 * projects it in perspective into a depth-tested pixel buffer in software, then adds one to
 * G.frameCount and the frame's time to G.elapsedSeconds. It runs until interrupted.
 */
public final class RenderLoop implements Runnable {
    public final Object owner;
    public final int task;

    public RenderLoop(Object owner, int task) {
        this.owner = owner;
        this.task = task;
    }

    @Override
    public final void run() {
        switch (this.task) {
            case 3: {
                final int width = 640;
                final int height = 480;
                int[] pixels = new int[width * height];
                float[] depth = new float[width * height];
                // Torus: ring radius 1, tube radius 0.4, 256 x 128 vertices.
                int rings = 256;
                int sides = 128;
                float[] mesh = new float[rings * sides * 3];
                for (int r = 0; r < rings; r++) {
                    double u = 2 * Math.PI * r / rings;
                    for (int s = 0; s < sides; s++) {
                        double v = 2 * Math.PI * s / sides;
                        int k = (r * sides + s) * 3;
                        mesh[k] = (float) ((1 + 0.4 * Math.cos(v)) * Math.cos(u));
                        mesh[k + 1] = (float) (0.4 * Math.sin(v));
                        mesh[k + 2] = (float) ((1 + 0.4 * Math.cos(v)) * Math.sin(u));
                    }
                }
                // Totals are set from the loop's start rather than summed per frame, so float
                // rounding does not build up.
                float startFrames = G.Companion.getFrameCount();
                float startSeconds = G.Companion.getElapsedSeconds();
                long start = System.nanoTime();
                int frames = 0;
                while (!Thread.currentThread().isInterrupted()) {
                    float ay = frames * 0.02f;
                    float ax = frames * 0.013f;
                    float cy = (float) Math.cos(ay), sy = (float) Math.sin(ay);
                    float cx = (float) Math.cos(ax), sx = (float) Math.sin(ax);
                    Arrays.fill(pixels, 0xFF000000);
                    Arrays.fill(depth, Float.MAX_VALUE);
                    for (int k = 0; k < mesh.length; k += 3) {
                        // Rotate about Y, then X, then move 3 units away from the camera.
                        float x1 = mesh[k] * cy + mesh[k + 2] * sy;
                        float z1 = -mesh[k] * sy + mesh[k + 2] * cy;
                        float y2 = mesh[k + 1] * cx - z1 * sx;
                        float z2 = mesh[k + 1] * sx + z1 * cx + 3f;
                        int px = (int) (width / 2 + x1 * 400f / z2);
                        int py = (int) (height / 2 - y2 * 400f / z2);
                        if (px >= 0 && px < width && py >= 0 && py < height) {
                            int i = py * width + px;
                            if (z2 < depth[i]) {
                                depth[i] = z2;
                                int shade = Math.max(0, Math.min(255, (int) (255 * (4f - z2) / 2f)));
                                pixels[i] = 0xFF000000 | (shade << 16) | (shade << 8) | shade;
                            }
                        }
                    }
                    frames++;
                    G.Companion.setFrameCount(startFrames + frames);
                    G.Companion.setElapsedSeconds(startSeconds + (System.nanoTime() - start) / 1e9f);
                }
                return;
            }
            default:
                return;
        }
    }
}

// Stand-in for an outside effect library's colour filters (known only through its callers): 34 fixed colour matrices.
package com.lyrebirdstudio.lyrebirdlibrary;

import android.graphics.Bitmap;

public class EffectFragment {

    public static float[][] e_3;

    public static void c() {
        float[][] m = new float[34][];
        m[0] = gray(1f);
        m[1] = new float[] {
                0.393f, 0.769f, 0.189f, 0, 0,
                0.349f, 0.686f, 0.168f, 0, 0,
                0.272f, 0.534f, 0.131f, 0, 0,
                0, 0, 0, 1, 0};
        m[2] = new float[] {
                -1, 0, 0, 0, 255,
                0, -1, 0, 0, 255,
                0, 0, -1, 0, 255,
                0, 0, 0, 1, 0};
        m[3] = swap(2, 1, 0);
        m[4] = swap(1, 2, 0);
        m[5] = swap(2, 0, 1);
        m[6] = saturation(1.8f);
        m[7] = saturation(0.4f);
        m[8] = offset(40, 40, 40);
        m[9] = offset(-40, -40, -40);
        m[10] = contrast(1.5f);
        m[11] = contrast(0.6f);
        m[12] = scale(1.15f, 1.0f, 0.85f);
        m[13] = scale(0.85f, 1.0f, 1.15f);
        m[14] = concat(offset(50, 0, 0), scale(1.1f, 0.9f, 0.9f));
        m[15] = concat(offset(0, 40, 0), scale(0.9f, 1.1f, 0.9f));
        m[16] = concat(offset(0, 0, 50), scale(0.9f, 0.9f, 1.1f));
        m[17] = concat(offset(20, 10, -10), concat(contrast(0.85f), saturation(0.5f)));
        m[18] = new float[] {
                1.438f, -0.062f, -0.062f, 0, 0,
                -0.122f, 1.378f, -0.122f, 0, 0,
                -0.016f, -0.016f, 1.483f, 0, 0,
                0, 0, 0, 1, 0};
        m[19] = new float[] {
                1.1285f, -0.3967f, -0.0399f, 0, 63.7f,
                -0.1640f, 1.0835f, -0.0550f, 0, 24.7f,
                -0.1679f, -0.5604f, 1.6015f, 0, 35.6f,
                0, 0, 0, 1, 0};
        m[20] = new float[] {
                1.9125f, -0.8545f, -0.0916f, 0, 11.8f,
                -0.3088f, 1.7653f, -0.1059f, 0, -70.4f,
                -0.2311f, -0.7502f, 1.8476f, 0, 30.9f,
                0, 0, 0, 1, 0};
        m[21] = concat(scale(0.3f, 1.2f, 0.3f), gray(1f));
        m[22] = concat(offset(10, 30, 80), concat(scale(0.4f, 0.7f, 1.0f), gray(1f)));
        m[23] = concat(scale(1.0f, 0.15f, 0.15f), gray(1f));
        m[24] = concat(contrast(1.3f), saturation(1.4f));
        m[25] = concat(offset(30, 30, 30), concat(contrast(0.7f), saturation(0.7f)));
        m[26] = concat(contrast(1.6f), gray(1f));
        m[27] = concat(offset(40, 35, 45), concat(contrast(0.75f), saturation(0.6f)));
        m[28] = concat(offset(25, 15, -25), scale(1.2f, 1.05f, 0.7f));
        m[29] = concat(offset(20, -10, 30), scale(1.1f, 0.8f, 1.2f));
        m[30] = concat(offset(-10, 25, 5), scale(0.8f, 1.2f, 0.95f));
        m[31] = concat(offset(40, 5, -30), concat(scale(1.2f, 0.95f, 0.75f), contrast(1.1f)));
        m[32] = new float[] {
                0, 1, 0, 0, 0,
                0.5f, 0.5f, 0, 0, 0,
                0, 0, 1, 0, 0,
                0, 0, 0, 1, 0};
        m[33] = concat(m[2], gray(1f));
        e_3 = m;
    }

    public static void a(int i, Bitmap bitmap) {
        if (e_3 == null) {
            c();
        }
        float[] m = e_3[i];
        int w = bitmap.getWidth();
        int h = bitmap.getHeight();
        int[] px = new int[w * h];
        bitmap.getPixels(px, 0, w, 0, 0, w, h);
        for (int k = 0; k < px.length; k++) {
            int c = px[k];
            int a = c >>> 24;
            int r = (c >> 16) & 0xFF;
            int g = (c >> 8) & 0xFF;
            int b = c & 0xFF;
            int nr = clamp(m[0] * r + m[1] * g + m[2] * b + m[3] * a + m[4]);
            int ng = clamp(m[5] * r + m[6] * g + m[7] * b + m[8] * a + m[9]);
            int nb = clamp(m[10] * r + m[11] * g + m[12] * b + m[13] * a + m[14]);
            px[k] = (a << 24) | (nr << 16) | (ng << 8) | nb;
        }
        bitmap.setPixels(px, 0, w, 0, 0, w, h);
    }

    private static int clamp(float v) {
        int x = Math.round(v);
        return x < 0 ? 0 : (x > 255 ? 255 : x);
    }

    private static float[] scale(float r, float g, float b) {
        return new float[] {r, 0, 0, 0, 0, 0, g, 0, 0, 0, 0, 0, b, 0, 0, 0, 0, 0, 1, 0};
    }

    private static float[] offset(float r, float g, float b) {
        return new float[] {1, 0, 0, 0, r, 0, 1, 0, 0, g, 0, 0, 1, 0, b, 0, 0, 0, 1, 0};
    }

    private static float[] contrast(float c) {
        float t = 128f * (1f - c);
        return new float[] {c, 0, 0, 0, t, 0, c, 0, 0, t, 0, 0, c, 0, t, 0, 0, 0, 1, 0};
    }

    private static float[] gray(float k) {
        return new float[] {
                0.299f * k, 0.587f * k, 0.114f * k, 0, 0,
                0.299f * k, 0.587f * k, 0.114f * k, 0, 0,
                0.299f * k, 0.587f * k, 0.114f * k, 0, 0,
                0, 0, 0, 1, 0};
    }

    private static float[] saturation(float s) {
        float ir = 0.213f * (1 - s);
        float ig = 0.715f * (1 - s);
        float ib = 0.072f * (1 - s);
        return new float[] {
                ir + s, ig, ib, 0, 0,
                ir, ig + s, ib, 0, 0,
                ir, ig, ib + s, 0, 0,
                0, 0, 0, 1, 0};
    }

    // New red takes channel r, new green channel g, new blue channel b (0 = R, 1 = G, 2 = B).
    private static float[] swap(int r, int g, int b) {
        float[] m = new float[20];
        m[r] = 1;
        m[5 + g] = 1;
        m[10 + b] = 1;
        m[18] = 1;
        return m;
    }

    // Result applies b first, then a.
    private static float[] concat(float[] a, float[] b) {
        float[] out = new float[20];
        for (int row = 0; row < 4; row++) {
            for (int col = 0; col < 5; col++) {
                float v = col == 4 ? a[row * 5 + 4] : 0;
                for (int k = 0; k < 4; k++) {
                    v += a[row * 5 + k] * b[k * 5 + col];
                }
                out[row * 5 + col] = v;
            }
        }
        return out;
    }
}

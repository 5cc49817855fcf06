// Stand-in for an outside cropping library's crop screen (known only through its callers): no UI, cuts the centre at once.
package com.standlib.crop;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public class CropImageActivity extends Activity {

    @Override
    @SuppressWarnings("deprecation")
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent in = getIntent();
        Uri source = in == null ? null : (Uri) in.getParcelableExtra(CropImage.EXTRA_SOURCE);
        if (source == null) {
            setResult(RESULT_CANCELED);
            finish();
            return;
        }
        try {
            Bitmap bmp = decode(source);
            boolean fix = in.getBooleanExtra(CropImage.EXTRA_FIX_ASPECT, false);
            int ax = in.getIntExtra(CropImage.EXTRA_ASPECT_X, 0);
            int ay = in.getIntExtra(CropImage.EXTRA_ASPECT_Y, 0);
            Bitmap out = fix && ax > 0 && ay > 0 ? centre(bmp, ax, ay) : bmp;
            File file = File.createTempFile("crop", ".png", getCacheDir());
            OutputStream os = new FileOutputStream(file);
            try {
                if (!out.compress(Bitmap.CompressFormat.PNG, 100, os)) {
                    throw new IOException("could not write " + file);
                }
            } finally {
                os.close();
            }
            setResult(RESULT_OK, new Intent().putExtra(CropImage.EXTRA_RESULT, Uri.fromFile(file)));
        } catch (Exception | OutOfMemoryError e) {
            setResult(CropImage.CROP_IMAGE_ACTIVITY_RESULT_ERROR_CODE,
                    new Intent().putExtra(CropImage.EXTRA_ERROR, String.valueOf(e.getMessage())));
        }
        finish();
    }

    private Bitmap decode(Uri uri) throws IOException {
        InputStream is = getContentResolver().openInputStream(uri);
        if (is == null) {
            throw new IOException("cannot open " + uri);
        }
        try {
            Bitmap bmp = BitmapFactory.decodeStream(is);
            if (bmp == null) {
                throw new IOException("cannot decode " + uri);
            }
            return bmp;
        } finally {
            is.close();
        }
    }

    private static Bitmap centre(Bitmap bmp, int ax, int ay) {
        int w = bmp.getWidth();
        int h = bmp.getHeight();
        int cw = w;
        int ch = h;
        if ((long) w * ay > (long) h * ax) {
            cw = (int) Math.max(1, (long) h * ax / ay);
        } else {
            ch = (int) Math.max(1, (long) w * ay / ax);
        }
        if (cw == w && ch == h) {
            return bmp;
        }
        return Bitmap.createBitmap(bmp, (w - cw) / 2, (h - ch) / 2, cw, ch);
    }
}

// Stand-in for an outside cropping library's CropImage entry point (known only through its callers).
package com.standlib.crop;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

public final class CropImage {

    public static final int CROP_IMAGE_ACTIVITY_REQUEST_CODE = 203;
    public static final int CROP_IMAGE_ACTIVITY_RESULT_ERROR_CODE = 204;

    static final String EXTRA_SOURCE = "CROP_IMAGE_EXTRA_SOURCE";
    static final String EXTRA_RESULT = "CROP_IMAGE_EXTRA_RESULT";
    static final String EXTRA_ERROR = "CROP_IMAGE_EXTRA_ERROR";
    static final String EXTRA_GUIDELINES = "CROP_IMAGE_EXTRA_GUIDELINES";
    static final String EXTRA_FLAG_E = "CROP_IMAGE_EXTRA_FLAG_E";
    static final String EXTRA_FIX_ASPECT = "CROP_IMAGE_EXTRA_FIX_ASPECT_RATIO";
    static final String EXTRA_ASPECT_X = "CROP_IMAGE_EXTRA_ASPECT_X";
    static final String EXTRA_ASPECT_Y = "CROP_IMAGE_EXTRA_ASPECT_Y";

    private CropImage() {
    }

    public static b_2 a(Uri source) {
        return new b_2(source);
    }

    @SuppressWarnings("deprecation")
    public static CropImageView.a_2 a(Intent data) {
        if (data == null) {
            return null;
        }
        Uri uri = data.getParcelableExtra(EXTRA_RESULT);
        return uri == null ? null : new CropImageView.a_2(uri);
    }

    public static final class b_2 {

        private final Uri source;
        private CropImageView.c_2 guidelines = CropImageView.c_2.ON_TOUCH;
        private boolean flagE;
        private boolean fixAspectRatio;
        private int aspectX = 1;
        private int aspectY = 1;

        b_2(Uri source) {
            this.source = source;
        }

        public b_2 a(CropImageView.c_2 guidelines) {
            this.guidelines = guidelines;
            return this;
        }

        public b_2 e(boolean flag) {
            this.flagE = flag;
            return this;
        }

        public b_2 d(boolean fixAspectRatio) {
            this.fixAspectRatio = fixAspectRatio;
            return this;
        }

        public b_2 a(int aspectX, int aspectY) {
            this.aspectX = aspectX;
            this.aspectY = aspectY;
            return this;
        }

        public void a(Activity activity) {
            Intent intent = new Intent(activity, CropImageActivity.class);
            intent.putExtra(EXTRA_SOURCE, source);
            intent.putExtra(EXTRA_GUIDELINES, guidelines == null ? null : guidelines.name());
            intent.putExtra(EXTRA_FLAG_E, flagE);
            intent.putExtra(EXTRA_FIX_ASPECT, fixAspectRatio);
            intent.putExtra(EXTRA_ASPECT_X, aspectX);
            intent.putExtra(EXTRA_ASPECT_Y, aspectY);
            activity.startActivityForResult(intent, CROP_IMAGE_ACTIVITY_REQUEST_CODE);
        }
    }
}

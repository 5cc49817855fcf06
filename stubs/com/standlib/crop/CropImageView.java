// Stand-in for an outside cropping library's CropImageView (known only through its callers): only its nested types.
package com.standlib.crop;

import android.net.Uri;

public class CropImageView {

    public enum c_2 { OFF, ON_TOUCH, ON }

    public static class a_2 {

        final Uri uri;

        a_2(Uri uri) {
            this.uri = uri;
        }

        // The cropped image's Uri.
        public Uri g() {
            return uri;
        }
    }
}

// Stand-in for an outside cropping library's CropImageView (known only through its callers): only its nested types.
package com.standlib.crop;

import android.net.Uri;

public class CropImageView {

    public enum c_2 { OFF, ON_TOUCH, ON }

    public static class a_2 {

        private final Uri uri;

        public a_2(Uri uri) {
            this.uri = uri;
        }

        // The output Uri, may be null.
        public Uri g() {
            return uri;
        }
    }
}

package run.photo.editor.seashell.utils;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;

/**
 * Decodes the image file a Uri names.
 */
public class BitmapLoader {

    public static Bitmap load(Uri uri) {
        // Only the Uri's path is used, so it must name a file. decodeFile returns null when it
        // cannot decode one.
        return BitmapFactory.decodeFile(uri.getPath());
    }
}

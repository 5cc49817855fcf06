package run.photo.editor.seashell.utils;

import android.content.Context;
import android.database.Cursor;
import android.provider.MediaStore;

import java.io.File;

/**
 * Turns a path from the picker or the cropper into a file path.
 */
public class PathResolver {

    public static String resolve(Context context, String path) {
        // A path naming an existing file is returned unchanged, with no query.
        if (new File(path).exists()) {
            return path;
        }
        // A media store path such as /external/images/media/12 names the image by its id.
        String id = path.substring(path.lastIndexOf('/') + 1);
        // try-with-resources accepts a null cursor and then skips close.
        try (Cursor cursor = context.getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                new String[]{MediaStore.Images.Media.DATA}, MediaStore.Images.Media._ID + "=?", new String[]{id}, null)) {
            // With a null cursor or no matching row, the input path comes back as is, even though
            // no such file exists.
            if (cursor != null && cursor.moveToFirst()) {
                return cursor.getString(0);
            }
        }
        return path;
    }
}

/*
 * Holds the drawable ids the editor's pickers use, plus the location of saved creations. Each
 * full-size array is paired with its thumbnail array by index, so frames[i] goes with
 * frameThumbnails[i]. Adding an entry to one array without the other breaks that pairing. The
 * eight sticker groups hold three ids each, and the sticker picker reads them in order, numbering
 * them from 1.
 */
package run.photo.editor.seashell.utils;

import android.content.Context;
import android.os.Environment;

import java.io.File;

import run.photo.editor.seashell.R;

/**
 * Frames, shape masks and stickers, each list with its thumbnails at the same positions.
 */
public class AppConstants {

    public static final Integer[] frames = {R.drawable.frame1, R.drawable.frame2, R.drawable.frame3, R.drawable.frame4};
    public static final Integer[] frameThumbnails = {R.drawable.frame_thumb1, R.drawable.frame_thumb2, R.drawable.frame_thumb3, R.drawable.frame_thumb4};
    public static final Integer[] shapes = {R.drawable.shape1, R.drawable.shape2, R.drawable.shape3, R.drawable.shape4};
    public static final Integer[] shapeThumbnails = {R.drawable.shape_thumb1, R.drawable.shape_thumb2, R.drawable.shape_thumb3, R.drawable.shape_thumb4};
    /**
     * smileyGroup1 to smileyGroup8 back the picker's rows, and a picker result naming group n
     * refers to smileyGroupn.
     */
    public static final Integer[] smileyGroup1 = {R.drawable.smiley1_1, R.drawable.smiley1_2, R.drawable.smiley1_3};
    public static final Integer[] smileyGroup2 = {R.drawable.smiley2_1, R.drawable.smiley2_2, R.drawable.smiley2_3};
    public static final Integer[] smileyGroup3 = {R.drawable.smiley3_1, R.drawable.smiley3_2, R.drawable.smiley3_3};
    public static final Integer[] smileyGroup4 = {R.drawable.smiley4_1, R.drawable.smiley4_2, R.drawable.smiley4_3};
    public static final Integer[] smileyGroup5 = {R.drawable.smiley5_1, R.drawable.smiley5_2, R.drawable.smiley5_3};
    public static final Integer[] smileyGroup6 = {R.drawable.smiley6_1, R.drawable.smiley6_2, R.drawable.smiley6_3};
    public static final Integer[] smileyGroup7 = {R.drawable.smiley7_1, R.drawable.smiley7_2, R.drawable.smiley7_3};
    public static final Integer[] smileyGroup8 = {R.drawable.smiley8_1, R.drawable.smiley8_2, R.drawable.smiley8_3};

    // The folder the final screen saves into and My Creations lists.
    public static File creationsFolder(Context context) {
        // Points to a creations subfolder of the app's external Pictures directory. The folder may
        // not exist yet, so writers such as AdHelper.handle call mkdirs first.
        return new File(context.getExternalFilesDir(Environment.DIRECTORY_PICTURES), "creations");
    }
}

package run.photo.editor.seashell.utils;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.view.View;

import java.util.ArrayList;

import run.photo.editor.seashell.ShapeUtils;

/**
 * State shared between the editor's screens.
 */
public class EditorState {

    // The photo layers on the editor canvas; at most 3.
    public static final ArrayList<ShapeUtils.ShapeItem> shapeItems = new ArrayList<>();
    public static final ArrayList<ShapeUtils.PatternItem> patterns = new ArrayList<>();
    // Font files under assets/style/.
    public static final String[] fontNames = {"DejaVuSans.ttf", "DejaVuSerif.ttf", "DejaVuSansMono.ttf"};
    // The canvas captured on save, shown by the final screen.
    public static Bitmap savedState;

    // Decodes with the largest power-of-two sample size that keeps both sides at least as asked.
    public static Bitmap decodeSampledBitmap(Resources res, int resId, int reqWidth, int reqHeight) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        // This first pass only fills outWidth and outHeight; no pixels are decoded.
        BitmapFactory.decodeResource(res, resId, options);
        int sampleSize = 1;
        // For example, a 1000x800 resource asked at 300x200 first halves to 500x400, which fits.
        // The next halving gives 250 wide, below 300, so sampleSize stays 2.
        while (options.outWidth / (sampleSize * 2) >= reqWidth && options.outHeight / (sampleSize * 2) >= reqHeight) {
            sampleSize *= 2;
        }
        options.inSampleSize = sampleSize;
        options.inJustDecodeBounds = false;
        return BitmapFactory.decodeResource(res, resId, options);
    }

    // The photo layer with the sticker and frame layer, which lies over it, drawn on top.
    public static Bitmap captureState(View photoLayer, View stickerLayer) {
        // Both views must be laid out first: a zero width or height makes createBitmap throw.
        Bitmap bitmap = Bitmap.createBitmap(photoLayer.getWidth(), photoLayer.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        photoLayer.draw(canvas);
        // Drawn second, so stickers and frame lie over the photo.
        stickerLayer.draw(canvas);
        return bitmap;
    }
}

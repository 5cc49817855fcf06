package run.photo.editor.seashell;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import com.standlib.crop.CropImageActivity;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.function.BooleanSupplier;

import static android.os.Looper.getMainLooper;
import static org.robolectric.Shadows.shadowOf;

/**
 * Shared steps of the tests: photo files, the pick and crop chain, list items and dialogs.
 */
public class Fixtures {

    /**
     * Writes a solid-colour PNG of the given size, creating the folder first. An existing file of
     * that name is overwritten.
     */
    public static File png(File dir, String name, int color, int width, int height) throws IOException {
        dir.mkdirs();
        File file = new File(dir, name);
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(color);
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return file;
    }

    public static File photo(int color) throws IOException {
        // The colour is in the file name, so different colours never share a file while the same
        // colour reuses one. Each photo is 200x100, wider than tall.
        return png(RuntimeEnvironment.getApplication().getCacheDir(), "photo" + color + ".png", color, 200, 100);
    }

    // Answers the gallery pick the host started with the photo, runs the cropper it then starts and
    // hands its result back.
    public static void pickAndCrop(Activity host, File photo) {
        ShadowActivity shadow = shadowOf(host);
        // The pick must be answered first, since the crop intent is started only from the pick's
        // result.
        Intent pick = shadow.getNextStartedActivityForResult().intent;
        shadow.receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(photo)));
        Intent crop = shadow.getNextStartedActivityForResult().intent;
        // The cropper really runs. Its result code and intent are handed back unchanged, a cancel
        // included.
        ShadowActivity cropper = shadowOf(Robolectric.buildActivity(CropImageActivity.class, crop).setup().get());
        shadow.receiveResult(crop, cropper.getResultCode(), cropper.getResultIntent());
    }

    // The view of a list's item at that position.
    public static View item(RecyclerView list, View view, int position) {
        // Searches the view tree depth first. Returns null when no descendant sits at that adapter
        // position.
        if (list.getChildAdapterPosition(view) == position) {
            return view;
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            View found = item(list, ((ViewGroup) view).getChildAt(i), position);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    public static void clickDialog(int which) {
        ShadowAlertDialog.getLatestAlertDialog().getButton(which).performClick();
        // The click queues work on the main looper; idling runs it before the caller asserts.
        idle();
    }

    public static void idle() {
        shadowOf(getMainLooper()).idle();
    }

    // Work done on other threads (image and network loads) lands on the main looper.
    public static void waitUntil(BooleanSupplier done) throws InterruptedException {
        // Stops after 100 rounds of 50 ms, about 5 seconds, without failing, so the caller must
        // assert afterwards.
        for (int i = 0; i < 100 && !done.getAsBoolean(); i++) {
            idle();
            Thread.sleep(50);
        }
    }
}

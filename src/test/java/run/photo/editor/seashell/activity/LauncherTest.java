/*
 * Exercises MainActivity as the launcher: the creations button, the start button's
 * storage-permission check, the pick-then-crop chain, and the hand-off to EditActivity with the
 * cropped photo. STORAGE is also used by EditActivityTest to pre-grant the same pair. Each test
 * clears the static EditorState.shapeItems first, because the editor adds its layers there.
 */
package run.photo.editor.seashell.activity;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

import run.photo.editor.seashell.Fixtures;
import run.photo.editor.seashell.R;
import run.photo.editor.seashell.utils.EditorState;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class LauncherTest {

    /**
     * Write comes before read. The grant arrays passed to onRequestPermissionsResult below follow
     * this order.
     */
    static final String[] STORAGE = {Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE};
    MainActivity main;

    @Before
    public void start() {
        EditorState.shapeItems.clear();
        main = Robolectric.setupActivity(MainActivity.class);
    }

    @Test
    public void startsOnTheLauncherAndOpensMyCreations() {
        main.findViewById(R.id.btn_creations).performClick();
        assertEquals(CreationActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void startWithPermissionEndsInTheEditorShowingTheCroppedPhoto() throws Exception {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(STORAGE);
        main.findViewById(R.id.btn_start).performClick();
        // Fixtures answers the picker and then the cropper with a red photo. The editor is then
        // built from whatever intent the launcher starts next.
        Fixtures.pickAndCrop(main, Fixtures.photo(Color.RED));
        Intent edit = shadowOf(main).getNextStartedActivity();
        EditActivity editor = Robolectric.buildActivity(EditActivity.class, edit).setup().get();
        assertEquals(1, editor.editLayout.getChildCount());
        // The layer is read from EditorState.shapeItems, not from editLayout, so this also checks
        // that the editor registered it there.
        Bitmap shown = ((BitmapDrawable) EditorState.shapeItems.get(0).getImageView().getBackground()).getBitmap();
        assertEquals(100, shown.getWidth());
        assertEquals(100, shown.getHeight());
        assertEquals(Color.RED, shown.getPixel(50, 50));
    }

    @Test
    public void startAsksForStorageAndOpensThePickerOnlyWhenGranted() {
        main.findViewById(R.id.btn_start).performClick();
        // Without a grant, the click requests permission. The getNextStartedActivity call that
        // follows drains anything already started, so the checks below see only what the
        // permission result starts.
        ShadowActivity.PermissionsRequest request = shadowOf(main).getLastRequestedPermission();
        shadowOf(main).getNextStartedActivity();
        // A single denial out of the two is enough for nothing to start.
        main.onRequestPermissionsResult(request.requestCode, STORAGE, new int[]{PackageManager.PERMISSION_GRANTED, PackageManager.PERMISSION_DENIED});
        assertNull(shadowOf(main).getNextStartedActivity());
        main.onRequestPermissionsResult(request.requestCode, STORAGE, new int[]{PackageManager.PERMISSION_GRANTED, PackageManager.PERMISSION_GRANTED});
        assertEquals(Intent.ACTION_PICK, shadowOf(main).getNextStartedActivity().getAction());
    }

    @Test
    public void aCancelledPickOrCropOpensNothing() throws Exception {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(STORAGE);
        main.findViewById(R.id.btn_start).performClick();
        ShadowActivity shadow = shadowOf(main);
        Intent pick = shadow.getNextStartedActivity();
        // A cancelled pick must not go on to the cropper.
        shadow.receiveResult(pick, Activity.RESULT_CANCELED, null);
        assertNull(shadow.getNextStartedActivity());
        // A successful pick with a file URI should start the crop step.
        shadow.receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(Fixtures.photo(Color.RED))));
        Intent crop = shadow.getNextStartedActivity();
        // A cancelled crop must not open the editor.
        shadow.receiveResult(crop, Activity.RESULT_CANCELED, null);
        assertNull(shadow.getNextStartedActivity());
    }
}

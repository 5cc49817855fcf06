/*
 * Runs the editor's save flow to reach FinalActivity, then checks that it shows the capture and
 * that saving writes it where CreationActivity lists it. Setup rebuilds the editor, confirms the
 * save dialog and builds FinalActivity from the intent the editor started. Each test therefore
 * sees a fresh EditorState.savedState.
 */
package run.photo.editor.seashell.activity;

import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.widget.ImageView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.File;

import run.photo.editor.seashell.Fixtures;
import run.photo.editor.seashell.R;
import run.photo.editor.seashell.utils.AppConstants;
import run.photo.editor.seashell.utils.EditorState;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class FinalActivityTest {

    FinalActivity finalScreen;

    @Before
    public void saveFromTheEditor() throws Exception {
        // The static layer list is cleared so that the editor starts with only its opening photo.
        EditorState.shapeItems.clear();
        Intent intent = new Intent().putExtra("FINAL_URI", Fixtures.photo(Color.RED).getPath());
        EditActivity editor = Robolectric.buildActivity(EditActivity.class, intent).setup().get();
        editor.findViewById(R.id.btn_confirmNAVMENU).performClick();
        Fixtures.clickDialog(DialogInterface.BUTTON_POSITIVE);
        finalScreen = Robolectric.buildActivity(FinalActivity.class, shadowOf(editor).getNextStartedActivity()).setup().get();
    }

    @Test
    public void showsTheCapturedCanvas() {
        ImageView image = finalScreen.findViewById(R.id.img_final);
        // assertSame requires the very Bitmap object held in EditorState, not an equal copy.
        assertSame(EditorState.savedState, ((BitmapDrawable) image.getDrawable()).getBitmap());
    }

    @Test
    public void saveWritesTheCanvasToMyCreationsWhichListsIt() {
        File folder = AppConstants.creationsFolder(finalScreen);
        finalScreen.findViewById(R.id.btn_save).performClick();
        Fixtures.clickDialog(DialogInterface.BUTTON_NEGATIVE);
        // File.listFiles gives null when the path is not an existing directory, so declining must
        // not even create the folder.
        assertNull(folder.listFiles());
        finalScreen.findViewById(R.id.btn_save).performClick();
        Fixtures.clickDialog(DialogInterface.BUTTON_POSITIVE);
        File[] saved = folder.listFiles();
        assertEquals(1, saved.length);
        // sameAs compares size, config and pixels, so the written file must decode back to exactly
        // the captured canvas.
        assertTrue(BitmapFactory.decodeFile(saved[0].getPath()).sameAs(EditorState.savedState));
        Intent next = shadowOf(finalScreen).getNextStartedActivity();
        CreationActivity creations = Robolectric.buildActivity(CreationActivity.class, next).setup().get();
        // After saving, the app starts CreationActivity, whose adapter must list the new file's
        // path first.
        assertEquals(saved[0].getPath(), creations.adapter.items.get(0));
    }
}

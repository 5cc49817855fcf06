/*
 * Robolectric tests of My Creations and its full-screen viewer, run over three PNGs written into
 * the creations folder before each test. The files get increasing modification times, so the
 * newest-first order is known: files[2], files[1], files[0]. The list tests act on the adapter's
 * items and the selection bars. The viewer tests start CreationViewActivity with the folder, count
 * and position extras and delete through its confirmation dialog.
 */
package run.photo.editor.seashell.activity;

import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.view.View;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.io.File;
import java.util.Arrays;
import java.util.Collections;

import run.photo.editor.seashell.Fixtures;
import run.photo.editor.seashell.R;
import run.photo.editor.seashell.utils.AppConstants;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class CreationActivityTest {

    final File[] files = new File[3];
    File folder;
    ActivityController<CreationActivity> controller;
    CreationActivity creations;

    @Before
    public void saveThreeImages() throws Exception {
        folder = AppConstants.creationsFolder(RuntimeEnvironment.getApplication());
        int[] colors = {Color.RED, Color.GREEN, Color.BLUE};
        for (int i = 0; i < 3; i++) {
            files[i] = Fixtures.png(folder, "creation_" + i + ".png", colors[i], 40, 40);
            // Times of 1000000, 2000000 and 3000000 ms make files[2] the newest, and the expected
            // order relies on these values differing.
            files[i].setLastModified(1000000L * (i + 1));
        }
        // The controller is kept so a test can drive pause and resume after changing the folder.
        controller = Robolectric.buildActivity(CreationActivity.class).setup();
        creations = controller.get();
    }

    View item(int position) {
        // Searches from the RecyclerView itself for the child bound to that adapter position, and
        // returns null if none is laid out.
        return Fixtures.item(creations.recyclerView, creations.recyclerView, position);
    }

    CreationViewActivity viewer(int position) {
        // Starts the viewer directly, without a tap, with the count fixed at 3 to match the saved
        // files.
        Intent intent = new Intent().putExtra("filepath", folder.getPath()).putExtra("size", 3).putExtra("position", position);
        return Robolectric.buildActivity(CreationViewActivity.class, intent).setup().get();
    }

    static String pageInfo(CreationViewActivity viewer) {
        return ((TextView) viewer.findViewById(R.id.txt_pageinfo)).getText().toString();
    }

    @Test
    public void listsTheSavedImagesNewestFirstOrNothing() {
        assertEquals(Arrays.asList(files[2].getPath(), files[1].getPath(), files[0].getPath()), creations.adapter.items);
        for (File file : files) {
            file.delete();
        }
        // After every file is deleted, a pause and resume must leave the adapter with an empty
        // list.
        controller.pause().resume();
        assertEquals(Collections.emptyList(), creations.adapter.items);
    }

    @Test
    public void aTapOpensTheViewerOnThatImageAndPagingUpdatesItsInfo() {
        item(1).performClick();
        Intent open = shadowOf(creations).getNextStartedActivity();
        CreationViewActivity viewer = Robolectric.buildActivity(CreationViewActivity.class, open).setup().get();
        // Item 1 is the second newest, and the page info counts from 1, so it reads "2 / 3".
        assertEquals("2 / 3", pageInfo(viewer));
        viewer.viewPager.setCurrentItem(2, false);
        assertEquals("3 / 3", pageInfo(viewer));
    }

    @Test
    public void selectedImagesAreDeletedOnlyOnYes() {
        // A long press enters selection mode with item 0, and tapping item 2 adds it, giving two
        // selected.
        item(0).performLongClick();
        assertEquals(View.VISIBLE, creations.selectionBar.getVisibility());
        item(2).performClick();
        assertEquals("2 selected", creations.selectedCount.getText().toString());
        creations.findViewById(R.id.btn_delete).performClick();
        // Cancel keeps both files. Only Yes deletes them, leaves files[1] as the only item and
        // ends selection mode.
        Fixtures.clickDialog(DialogInterface.BUTTON_NEGATIVE);
        assertTrue(files[0].exists() && files[2].exists());
        creations.findViewById(R.id.btn_delete).performClick();
        Fixtures.clickDialog(DialogInterface.BUTTON_POSITIVE);
        assertFalse(files[0].exists() || files[2].exists());
        assertEquals(Collections.singletonList(files[1].getPath()), creations.adapter.items);
        assertFalse(creations.selectionMode);
    }

    @Test
    public void backLeavesSelectionModeBeforeTheScreen() {
        item(0).performLongClick();
        // The first back only leaves selection mode and restores the normal bar, and the second
        // one finishes the screen.
        creations.onBackPressed();
        assertFalse(creations.selectionMode);
        assertEquals(View.VISIBLE, creations.normalBar.getVisibility());
        assertFalse(creations.isFinishing());
        creations.onBackPressed();
        assertTrue(creations.isFinishing());
    }

    @Test
    public void viewerDeletesTheShownImageEndsWithTheLastAndGoesBackToMyCreations() {
        CreationViewActivity viewer = viewer(1);
        viewer.findViewById(R.id.btn_delete).performClick();
        Fixtures.clickDialog(DialogInterface.BUTTON_POSITIVE);
        assertFalse(files[1].exists());
        // Deleting the middle file of three leaves two, and the viewer then shows the last one as
        // 2 / 2.
        assertEquals("2 / 2", pageInfo(viewer));
        for (int i = 0; i < 2; i++) {
            viewer.findViewById(R.id.btn_delete).performClick();
            Fixtures.clickDialog(DialogInterface.BUTTON_POSITIVE);
        }
        // Two more deletions empty the folder, and the viewer finishes after the last one.
        assertEquals(0, folder.listFiles().length);
        assertTrue(viewer.isFinishing());

        viewer = viewer(0);
        viewer.onBackPressed();
        assertTrue(viewer.isFinishing());
        // Back from the viewer also starts CreationActivity instead of only finishing.
        assertEquals(CreationActivity.class.getName(), shadowOf(viewer).getNextStartedActivity().getComponent().getClassName());
    }
}

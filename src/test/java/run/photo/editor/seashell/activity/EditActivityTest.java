/*
 * Drives EditActivity under Robolectric, opened on a solid red fixture photo passed through the
 * FINAL_URI extra, and checks photo layers, shape masks, frames, effects, touch handling, stickers
 * and saving. Each layer is a ShapeView child of editLayout. Helpers read what a layer shows from
 * the bitmap in its image view's background. Pixel checks compare a corner that the mask should
 * leave transparent with the centre, which should keep the photo's colour. Some tests tap through
 * the editor's strips with Fixtures.item, and photos are added through the pick-and-crop flow that
 * Fixtures answers.
 */
package run.photo.editor.seashell.activity;

import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

import run.photo.editor.seashell.Fixtures;
import run.photo.editor.seashell.R;
import run.photo.editor.seashell.ShapeUtils.ShapeView;
import run.photo.editor.seashell.StickUtils.ClipArt;
import run.photo.editor.seashell.utils.AppConstants;
import run.photo.editor.seashell.utils.EditorState;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class EditActivityTest {

    EditActivity editor;

    @Before
    public void open() throws Exception {
        // EditorState.shapeItems is a static list that outlives each activity, so it is emptied
        // before every build so that layers from one test do not reach the next.
        EditorState.shapeItems.clear();
        // The storage pair from LauncherTest is granted to the application before the activity is
        // built, so the editor sees it from its first lifecycle call.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(LauncherTest.STORAGE);
        Intent intent = new Intent().putExtra("FINAL_URI", Fixtures.photo(Color.RED).getPath());
        // setup() runs create, start and resume and makes the activity visible, so views have been
        // laid out before any test reads sizes or pixels.
        editor = Robolectric.buildActivity(EditActivity.class, intent).setup().get();
    }

    /**
     * The cast is unchecked, so a child that is not a ShapeView throws ClassCastException. An
     * index past the end gives null from getChildAt, which the cast passes through.
     */
    ShapeView layer(int index) {
        return (ShapeView) editor.editLayout.getChildAt(index);
    }

    /**
     * Taps add and lets Fixtures answer the picker and cropper with a photo of the given colour.
     * It then returns the newest layer, which is taken to be the last child of editLayout.
     */
    ShapeView addPhoto(int color) throws Exception {
        editor.findViewById(R.id.btn_addNAVMENU).performClick();
        Fixtures.pickAndCrop(editor, Fixtures.photo(color));
        return layer(editor.editLayout.getChildCount() - 1);
    }

    /**
     * Throws ClassCastException if the background is not a BitmapDrawable, and a
     * NullPointerException if there is no background.
     */
    static Bitmap shown(ShapeView layer) {
        return ((BitmapDrawable) layer.getImageView().getBackground()).getBitmap();
    }

    /**
     * The Robolectric shadow records the resource id that a drawable was inflated from, so frames
     * and stickers can be compared with the ids in AppConstants.
     */
    static int resId(ImageView view) {
        return shadowOf(view.getDrawable()).getCreatedFromResId();
    }

    /**
     * Coordinates are local to the view. Down time, event time and meta state are all 0, and the
     * event is dispatched straight to the view without going through its parent.
     */
    static void touch(View view, int action, float x, float y) {
        view.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, x, y, 0));
    }

    @Test
    public void opensWithThePhotoMaskedTheFirstFrameAndFilledStrips() {
        assertEquals(1, editor.editLayout.getChildCount());
        // (0, 0) falls outside the first frame's mask, so it should be fully transparent, while
        // the centre (50, 50) keeps the photo's red.
        assertEquals(0, Color.alpha(shown(layer(0)).getPixel(0, 0)));
        assertEquals(Color.RED, shown(layer(0)).getPixel(50, 50));
        assertEquals((int) AppConstants.frames[0], resId(editor.frameImage));
        // Each strip is expected to hold one item per entry in its AppConstants array, and the
        // effect strip is expected to hold 34.
        assertEquals(AppConstants.frames.length, editor.recyclerViewFrame.getAdapter().getItemCount());
        assertEquals(AppConstants.shapes.length, editor.recyclerViewShape.getAdapter().getItemCount());
        assertEquals(34, editor.recyclerViewEffect.getAdapter().getItemCount());
    }

    @Test
    public void addsPhotosAsLayersAndRefusesAFourth() throws Exception {
        // The opening photo is already layer 0, so two more additions bring the count to 3, the
        // limit.
        addPhoto(Color.GREEN);
        assertEquals(Color.BLUE, shown(addPhoto(Color.BLUE)).getPixel(50, 50));
        assertEquals(3, editor.editLayout.getChildCount());
        // A fourth tap should only show the limit toast, with no picker started for a result.
        editor.findViewById(R.id.btn_addNAVMENU).performClick();
        assertEquals("Sorry, you can't add more than 3 photos", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(editor).getNextStartedActivityForResult());
    }

    @Test
    public void frameStripPutsTheTappedFrameOnTheCanvas() {
        Fixtures.item(editor.recyclerViewFrame, editor.recyclerViewFrame, 2).performClick();
        assertEquals((int) AppConstants.frames[2], resId(editor.frameImage));
    }

    @Test
    public void shapeStripRemasksOnlyTheSelectedPhoto() throws Exception {
        View shapeButton = editor.findViewById(R.id.btn_shapeNAVMENU);
        // With a single photo, the shape button refuses with a toast.
        shapeButton.performClick();
        assertEquals("Please Add More Shape", ShadowToast.getTextOfLatestToast());
        ShapeView second = addPhoto(Color.GREEN);
        // With two photos but none selected, the button asks for a tap. Tapping a layer selects
        // it, and after that the shape menu opens.
        shapeButton.performClick();
        assertEquals("Please Tap to Select Image", ShadowToast.getTextOfLatestToast());
        second.performClick();
        shapeButton.performClick();
        assertEquals(View.VISIBLE, editor.shapeMenu.getVisibility());
        // (10, 10) lies outside the first shape, a circle, and inside the second, a square.
        assertEquals(0, Color.alpha(shown(second).getPixel(10, 10)));
        // Choosing item 1 re-masks only the selected layer. Its (10, 10) pixel turns opaque green,
        // while layer 0 keeps its transparent corner.
        Fixtures.item(editor.recyclerViewShape, editor.recyclerViewShape, 1).performClick();
        assertEquals(Color.GREEN, shown(second).getPixel(10, 10));
        assertEquals(0, Color.alpha(shown(layer(0)).getPixel(10, 10)));
    }

    @Test
    public void effectsChangeTheSelectedPhotoFromItsSourceEachTime() throws Exception {
        ShapeView second = addPhoto(0xFF336699);
        second.performClick();
        View bright = Fixtures.item(editor.recyclerViewEffect, editor.recyclerViewEffect, 8);
        bright.performClick();
        int once = shown(second).getPixel(50, 50);
        assertNotEquals(0xFF336699, once);
        // Applying the same effect a second time leaves the pixel equal to the first result. This
        // shows each effect starts again from the layer's source bitmap instead of stacking on its
        // last output. Layer 0 is expected to stay red throughout.
        Fixtures.item(editor.recyclerViewEffect, editor.recyclerViewEffect, 8).performClick();
        assertEquals(once, shown(second).getPixel(50, 50));
        assertEquals(Color.RED, shown(layer(0)).getPixel(50, 50));
    }

    @Test
    public void firstEffectWorksWhileNoEffectBitmapExistsYet() throws Exception {
        ShapeView second = addPhoto(0xFF336699);
        second.performClick();
        // Clearing effectBitmap forces the path where no effect bitmap exists yet. The effect
        // should still change the pixel instead of failing.
        editor.effectBitmap = null;
        Fixtures.item(editor.recyclerViewEffect, editor.recyclerViewEffect, 8).performClick();
        assertNotEquals(0xFF336699, shown(second).getPixel(50, 50));
    }

    @Test
    public void dragMovesALayerAndLongPressTiesTheOpacityBarToIt() {
        ShapeView layer = layer(0);
        touch(layer, MotionEvent.ACTION_DOWN, 10, 10);
        // Moving from (10, 10) to (60, 40) should translate the layer by the finger's travel: 60 -
        // 10 = 50 across and 40 - 10 = 30 down.
        touch(layer, MotionEvent.ACTION_MOVE, 60, 40);
        touch(layer, MotionEvent.ACTION_UP, 60, 40);
        assertEquals(50f, layer.getTranslationX(), 0.01);
        assertEquals(30f, layer.getTranslationY(), 0.01);
        touch(layer, MotionEvent.ACTION_DOWN, 10, 10);
        // Idling the main looper for a second with the finger held down outlasts the platform's
        // default long-press timeout of 500 ms, so the long press fires before the up event.
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(1));
        touch(layer, MotionEvent.ACTION_UP, 10, 10);
        assertEquals(View.VISIBLE, editor.layoutOpacityShape.getVisibility());
        assertEquals(View.GONE, editor.navigationMenu.getVisibility());
        // The bar's progress is expected to become the background alpha unchanged, so 100 gives
        // alpha 100 on the 0 to 255 scale.
        editor.opacitySeekBar.setProgress(100);
        assertEquals(100, layer.getImageView().getBackground().getAlpha());
        // Tapping the empty canvas is expected to hide the opacity bar and bring the navigation
        // menu back.
        editor.editLayout.performClick();
        assertEquals(View.GONE, editor.layoutOpacityShape.getVisibility());
        assertEquals(View.VISIBLE, editor.navigationMenu.getVisibility());
        touch(layer, MotionEvent.ACTION_DOWN, 10, 10);
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(1));
        touch(layer, MotionEvent.ACTION_UP, 10, 10);
        // After a second long press, a plain tap on the layer itself should also hide the bar.
        layer.performClick();
        assertEquals(View.GONE, editor.layoutOpacityShape.getVisibility());
    }

    @Test
    public void stickerPickerResultAddsThatClipArtOverTheCanvas() {
        editor.findViewById(R.id.btn_stickerNAVMENU).performClick();
        // The sticker button starts SmileyActivity for a result. Its intent is reused to build the
        // picker so that the result can be routed back.
        Intent pick = shadowOf(editor).getNextStartedActivityForResult().intent;
        SmileyActivity smiley = Robolectric.buildActivity(SmileyActivity.class, pick).setup().get();
        ViewGroup groups = smiley.findViewById(R.id.layout_smiley);
        ((ViewGroup) groups.getChildAt(1)).getChildAt(2).performClick();
        ShadowActivity picker = shadowOf(smiley);
        assertEquals("2", picker.getResultIntent().getStringExtra("CATAGORY_NAME"));
        // receiveResult passes the picker's result code and data to the editor's onActivityResult,
        // as if the picker had finished.
        shadowOf(editor).receiveResult(pick, picker.getResultCode(), picker.getResultIntent());
        // The new clip art is expected at index 1 of stickerLayout, after the child already there.
        ClipArt clipArt = (ClipArt) editor.stickerLayout.getChildAt(1);
        assertEquals((int) AppConstants.smileyGroup2[2], resId((ImageView) clipArt.getChildAt(0)));
    }

    @Test
    public void saveCapturesTheFramedCanvasAndOpensTheFinalScreen() {
        editor.findViewById(R.id.btn_confirmNAVMENU).performClick();
        // The capture happens only after the dialog's positive button. EditorState.savedState then
        // holds a bitmap as wide as editLayout.
        Fixtures.clickDialog(DialogInterface.BUTTON_POSITIVE);
        Bitmap saved = EditorState.savedState;
        assertEquals(editor.editLayout.getWidth(), saved.getWidth());
        // (2, 2) lies on the frame, so the capture must include the frame and not just the photo
        // layers.
        assertEquals(0xFF8D6E63, saved.getPixel(2, 2));
        // The layer's centre still shows the red photo beneath the frame.
        assertEquals(Color.RED, saved.getPixel(layer(0).getWidth() / 2, layer(0).getHeight() / 2));
        assertEquals(FinalActivity.class.getName(), shadowOf(editor).getNextStartedActivity().getComponent().getClassName());
    }
}

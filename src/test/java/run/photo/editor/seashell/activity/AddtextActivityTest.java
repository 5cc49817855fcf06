/*
 * Robolectric tests of the add-text screen that drive it through its views and then read its
 * package-visible fields, such as previewText, typefacePos, patternPos, shaderPos and the panel
 * views. Each test starts with a fresh AddtextActivity from open. The last test instead starts the
 * screen from the editor's text button and passes its result back to EditActivity to check the
 * sticker it adds. Fonts are compared by measured text width, and fills by the class of the
 * paint's shader.
 */
package run.photo.editor.seashell.activity;

import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.BitmapShader;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

import run.photo.editor.seashell.Fixtures;
import run.photo.editor.seashell.R;
import run.photo.editor.seashell.StickUtils.StickerTextView;
import run.photo.editor.seashell.utils.EditorState;
import run.photo.editor.seashell.utils.GradientColors;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class AddtextActivityTest {

    /**
     * The last test replaces this with an instance started from the editor's Intent, so type and
     * click act on that one.
     */
    AddtextActivity screen;

    @Before
    public void open() {
        screen = Robolectric.setupActivity(AddtextActivity.class);
    }

    /**
     * Opens the text dialog, fills the EditText the dialog reads, and presses the given button.
     * clickDialog also idles the main looper, so the listener's effects show before the next
     * assertion.
     */
    void type(String text, int button) {
        screen.findViewById(R.id.btn_addnewtext).performClick();
        screen.editText.setText(text);
        Fixtures.clickDialog(button);
    }

    void click(int id) {
        screen.findViewById(id).performClick();
    }

    /**
     * Each strip is a scroll view whose single child holds one view per entry, so index counts
     * entries from zero.
     */
    static View strip(View scrollView, int index) {
        return ((ViewGroup) ((ViewGroup) scrollView).getChildAt(0)).getChildAt(index);
    }

    // Glyph widths tell the fonts apart.
    static float width(Typeface typeface) {
        Paint paint = new Paint();
        // A fixed text size makes widths measured under different typefaces comparable with each
        // other.
        paint.setTextSize(40);
        paint.setTypeface(typeface);
        return paint.measureText("iiiWWW");
    }

    @Test
    public void textDialogPutsTheEnteredTextOnThePreview() {
        type("Sea", DialogInterface.BUTTON_POSITIVE);
        assertEquals("Sea", screen.previewText.getText().toString());
        // An empty entry leaves the earlier text in place, and BUTTON_NEGATIVE applies nothing.
        type("", DialogInterface.BUTTON_POSITIVE);
        assertEquals("Sea", screen.previewText.getText().toString());
        type("Shell", DialogInterface.BUTTON_NEGATIVE);
        assertEquals("Sea", screen.previewText.getText().toString());
    }

    @Test
    public void styleStripShowsEachFontAndSetsTheTappedOne() {
        // The strip holds one sample view per font file in EditorState.fontNames.
        assertEquals(EditorState.fontNames.length, ((ViewGroup) screen.styleScrollView.getChildAt(0)).getChildCount());
        float first = width(screen.previewText.getTypeface());
        TextView sample = (TextView) strip(screen.styleScrollView, 2);
        sample.performClick();
        assertEquals(2, screen.typefacePos);
        // The tapped sample's typeface must now be on the preview, and its width must differ from
        // the starting font's.
        assertEquals(width(sample.getTypeface()), width(screen.previewText.getTypeface()), 0.01);
        assertNotEquals(first, width(screen.previewText.getTypeface()), 0.01);
    }

    @Test
    public void patternFillsTheTextAndASwatchReplacesItWithASolidColour() {
        // Pattern 3 sets a BitmapShader. Tapping swatch 2 must then clear the shader and the
        // pattern flag and apply that solid colour.
        strip(screen.patternScrollView, 3).performClick();
        assertEquals(3, screen.patternPos);
        assertTrue(screen.patternEnabled);
        assertTrue(screen.previewText.getPaint().getShader() instanceof BitmapShader);
        strip(screen.colorScrollView, 2).performClick();
        assertEquals((int) GradientColors.getColors().get(2), screen.previewText.getCurrentTextColor());
        assertNull(screen.previewText.getPaint().getShader());
        assertFalse(screen.patternEnabled);
    }

    @Test
    public void eachGradientButtonPutsItsGradientOnThePreview() {
        int[] buttons = {R.id.btn_rainbowcolorADDTEXT, R.id.btn_yelloworangecolorADDTEXT, R.id.btn_redbluecolorADDTEXT,
                R.id.btn_orangepinkcolorADDTEXT, R.id.btn_tealgreycolorADDTEXT, R.id.btn_cyanbluecolorADDTEXT,
                R.id.btn_yellowgreencolorADDTEXT, R.id.btn_ltbluegreencolorADDTEXT, R.id.btn_dporangebluegreycolorADDTEXT,
                R.id.btn_dporangepurplecolorADDTEXT, R.id.btn_tealpinkcolorADDTEXT, R.id.btn_purpleorangecolorADDTEXT,
                R.id.btn_teallightbluecolorADDTEXT, R.id.btn_cyanlightgreencolorADDTEXT};
        for (int i = 0; i < buttons.length; i++) {
            // Clearing the shader first makes each pass prove that its own button set a
            // LinearGradient, rather than one left over from the previous pass.
            screen.previewText.getPaint().setShader(null);
            click(buttons[i]);
            // The button order matches gradient positions 0..13, so shaderPos must equal the loop
            // index.
            assertEquals(i, screen.shaderPos);
            assertTrue(screen.previewText.getPaint().getShader() instanceof LinearGradient);
        }
    }

    @Test
    public void panelsShowAndHideAsTheButtonsSay() {
        // A second tap on the style button hides the style strip again. The multi-colour button
        // swaps the colour platter for the gradient panel, and each back button returns one level.
        click(R.id.btn_setstyletext);
        assertEquals(View.VISIBLE, screen.styleScrollView.getVisibility());
        click(R.id.btn_setstyletext);
        assertEquals(View.GONE, screen.styleScrollView.getVisibility());
        click(R.id.btn_setcolortext);
        assertEquals(View.VISIBLE, screen.colorPlatterLayout.getVisibility());
        click(R.id.btn_multicolorcolorselectADDTEXT);
        assertEquals(View.GONE, screen.colorPlatterLayout.getVisibility());
        assertEquals(View.VISIBLE, screen.multiColorPlatterLayout.getVisibility());
        click(R.id.btn_backmulticolorplatterADDTEXT);
        assertEquals(View.VISIBLE, screen.colorPlatterLayout.getVisibility());
        click(R.id.btn_backcolorplatterADDTEXT);
        assertEquals(View.GONE, screen.colorPlatterLayout.getVisibility());
        click(R.id.btn_setpatterntext);
        assertEquals(View.VISIBLE, screen.patternScrollView.getVisibility());
    }

    @Test
    public void confirmGivesTheEditorATextStickerLikeThePreviewAndBackGivesNone() {
        EditActivity editor = Robolectric.setupActivity(EditActivity.class);
        editor.findViewById(R.id.btn_textNAVMENU).performClick();
        Intent open = shadowOf(editor).getNextStartedActivityForResult().intent;
        // The screen is built from the Intent the editor sent, so its result can be fed back to
        // the editor through receiveResult.
        screen = Robolectric.buildActivity(AddtextActivity.class, open).setup().get();
        type("Sea", DialogInterface.BUTTON_POSITIVE);
        strip(screen.styleScrollView, 2).performClick();
        strip(screen.patternScrollView, 1).performClick();
        click(R.id.btn_confirm);
        ShadowActivity result = shadowOf(screen);
        shadowOf(editor).receiveResult(open, result.getResultCode(), result.getResultIntent());
        // The new StickerTextView is expected at index 1 of stickerLayout, holding the TextView as
        // its first child.
        TextView text = (TextView) ((StickerTextView) editor.stickerLayout.getChildAt(1)).getChildAt(0);
        assertEquals("Sea", text.getText().toString());
        assertEquals(width(screen.previewText.getTypeface()), width(text.getTypeface()), 0.01);
        assertTrue(text.getPaint().getShader() instanceof BitmapShader);

        editor.findViewById(R.id.btn_textNAVMENU).performClick();
        open = shadowOf(editor).getNextStartedActivityForResult().intent;
        screen = Robolectric.buildActivity(AddtextActivity.class, open).setup().get();
        // Leaving with back instead of confirm must add no sticker, so the layout keeps the two
        // children it had after the first round.
        screen.onBackPressed();
        result = shadowOf(screen);
        shadowOf(editor).receiveResult(open, result.getResultCode(), result.getResultIntent());
        assertEquals(2, editor.stickerLayout.getChildCount());
    }
}

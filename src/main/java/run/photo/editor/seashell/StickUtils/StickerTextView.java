/*
 * Makes a text layer: a centred TextView is the movable content, and the setters copy the chosen
 * text, colour, font and fill from the add-text screen onto it. Pattern and gradient both set a
 * shader on the text paint, so whichever of the two is applied last is the one drawn.
 */
package run.photo.editor.seashell.StickUtils;

import android.content.Context;
import android.graphics.LinearGradient;
import android.graphics.Matrix;
import android.graphics.Shader;
import android.graphics.Typeface;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import run.photo.editor.seashell.utils.EditorState;
import run.photo.editor.seashell.utils.GradientColors;

/**
 * A text sticker drawn like the add-text preview it was confirmed from.
 */
public class StickerTextView extends StickerView {

    public StickerTextView(Context context, SeekBar opacityBar, LinearLayout layoutOpacityShape, LinearLayout navigationMenu, LinearLayout shapeMenu, LinearLayout frameMenu, LinearLayout effectMenu) {
        super(context, new TextView(context), opacityBar, layoutOpacityShape, navigationMenu, shapeMenu, frameMenu, effectMenu);
        getTextView().setGravity(Gravity.CENTER);
        // 36 scaled pixels, since the one-argument setTextSize uses sp.
        getTextView().setTextSize(36);
    }

    TextView getTextView() {
        return (TextView) content;
    }

    public void setText(String text) {
        getTextView().setText(text);
    }

    public void setTextColor(int color) {
        getTextView().setTextColor(color);
    }

    public void setTypeface(Typeface typeface) {
        getTextView().setTypeface(typeface);
    }

    /**
     * patternPos indexes EditorState.patterns; when enabled is false nothing changes, so a shader
     * set earlier stays on the paint.
     */
    public void setPattern(int patternPos, boolean enabled) {
        if (enabled) {
            getTextView().getPaint().setShader(EditorState.patterns.get(patternPos).getShader(getResources()));
        }
    }

    // The same vertical, mirrored and flipped gradient as the add-text preview.
    public void setGradient(int shaderPos, boolean enabled) {
        if (enabled) {
            // Colours run forward from y 0 to 150 and back from 150 to 300, repeating down taller
            // text; the rotation turns the whole shader about the origin.
            Shader textshader = new LinearGradient(0, 0, 0, 150, GradientColors.gradient(shaderPos), null, Shader.TileMode.MIRROR);
            Matrix matrix = new Matrix();
            matrix.setRotate(180);
            textshader.setLocalMatrix(matrix);
            // Replaces any pattern shader that setPattern put on the same paint.
            getTextView().getPaint().setShader(textshader);
        }
    }
}

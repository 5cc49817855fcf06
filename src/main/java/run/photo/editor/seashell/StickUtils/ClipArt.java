/*
 * Builds a clip-art layer on the shared StickerView behaviour: the drawable goes into a new
 * ImageView that becomes the layer's content, and the constructor sizes and places the layer once.
 * Dragging, long press and opacity all come from StickerView.
 */
package run.photo.editor.seashell.StickUtils;

import android.app.Activity;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;

/**
 * A clip-art sticker, centred on the canvas at first.
 */
public class ClipArt extends StickerView {

    /**
     * This constructor takes navigationMenu before layoutOpacityShape, the reverse of
     * StickerView's order, and the super call swaps them back, so callers must follow this
     * parameter order.
     */
    public ClipArt(Activity activity, Drawable drawable, SeekBar opacityBar, LinearLayout navigationMenu, LinearLayout layoutOpacityShape, LinearLayout shapeMenu, LinearLayout frameMenu, LinearLayout effectMenu) {
        super(activity, new ImageView(activity), opacityBar, layoutOpacityShape, navigationMenu, shapeMenu, frameMenu, effectMenu);
        ((ImageView) content).setImageDrawable(drawable);
        // A square one third of the screen wide, e.g. 1080 px gives 360 by 360.
        int side = activity.getResources().getDisplayMetrics().widthPixels / 3;
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(side, side);
        // The rule takes effect when the parent is a RelativeLayout, the type these params are
        // made for.
        layoutParams.addRule(RelativeLayout.CENTER_IN_PARENT, RelativeLayout.TRUE);
        setLayoutParams(layoutParams);
    }

    public void hideControls() {
        setControlItemsHidden();
    }
}

/*
 * Wraps any content view in a FrameLayout with an orange outline over it and turns raw touch
 * events into a drag, a tap or a long press. ACTION_DOWN records the start point and posts the
 * long-press runnable; moving past the touch slop cancels it and starts translating the layer;
 * ACTION_UP turns an undisturbed touch into a click. The long press hands the shared opacity bar
 * to this layer, and its listener then writes the bar's progress into the content alpha through
 * methods that subclasses override.
 */
package run.photo.editor.seashell.StickUtils;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.SeekBar;

/**
 * A movable layer of the editor canvas: a one-finger drag moves it and shows its border, a tap
 * performs its click, and a long press shows the opacity panel in place of the menus, with the
 * bar tied to this layer's alpha. Photos, clip art and text share this code.
 */
public class StickerView extends FrameLayout implements SeekBar.OnSeekBarChangeListener {

    protected final View content;
    final View border;
    final SeekBar opacityBar;
    final LinearLayout layoutOpacityShape;
    final LinearLayout[] menus;
    final int touchSlop;
    float downX;
    float downY;
    float startX;
    float startY;
    boolean dragging;
    boolean longPressed;
    /**
     * Runs after the long-press timeout unless a drag, a lift or a cancel removes it first.
     */
    final Runnable longPress = new Runnable() {
        @Override
        public void run() {
            longPressed = true;
            showOpacityPanel();
        }
    };

    public StickerView(Context context, View content, SeekBar opacityBar, LinearLayout layoutOpacityShape, LinearLayout... menus) {
        super(context);
        this.content = content;
        this.opacityBar = opacityBar;
        this.layoutOpacityShape = layoutOpacityShape;
        this.menus = menus;
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        // Content is added before the border, so the outline is drawn on top of it.
        addView(content, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        GradientDrawable outline = new GradientDrawable();
        // A 4-pixel stroke with no fill colour, so only the outline shows.
        outline.setStroke(4, Color.parseColor("#FF7043"));
        border = new View(context);
        border.setBackground(outline);
        border.setVisibility(GONE);
        addView(border, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public void setControlItemsHidden() {
        border.setVisibility(GONE);
    }

    /**
     * Maps the 0–1 view alpha to 0–255, e.g. 0.5 gives 127.5, rounded to 128.
     */
    protected int getContentAlpha() {
        return Math.round(content.getAlpha() * 255);
    }

    protected void setContentAlpha(int alpha) {
        // The inverse of getContentAlpha: 128 becomes about 0.502.
        content.setAlpha(alpha / 255f);
    }

    void showOpacityPanel() {
        for (LinearLayout menu : menus) {
            menu.setVisibility(GONE);
        }
        layoutOpacityShape.setVisibility(VISIBLE);
        // The listener is set first, so the bar's new position is this layer's own alpha.
        opacityBar.setOnSeekBarChangeListener(this);
        opacityBar.setProgress(getContentAlpha());
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // Raw screen coordinates are used because the view itself moves during the drag;
                // view-local coordinates would shift with it.
                downX = event.getRawX();
                downY = event.getRawY();
                startX = getTranslationX();
                startY = getTranslationY();
                dragging = false;
                longPressed = false;
                // The border appears on every touch-down and stays until setControlItemsHidden is
                // called.
                border.setVisibility(VISIBLE);
                postDelayed(longPress, ViewConfiguration.getLongPressTimeout());
                break;
            case MotionEvent.ACTION_MOVE:
                float dx = event.getRawX() - downX;
                float dy = event.getRawY() - downY;
                // With a slop of 8 px, a move of 6 by 6 gives a distance of about 8.49 and starts
                // a drag; once the long press has fired, no drag starts for the rest of the
                // gesture.
                if (!dragging && !longPressed && Math.hypot(dx, dy) > touchSlop) {
                    dragging = true;
                    removeCallbacks(longPress);
                }
                if (dragging) {
                    // The offset is the translation at touch-down plus the finger's total
                    // movement, so error does not build up over many move events.
                    setTranslationX(startX + dx);
                    setTranslationY(startY + dy);
                }
                break;
            case MotionEvent.ACTION_UP:
                removeCallbacks(longPress);
                // A tap only when the finger neither dragged nor stayed down long enough for the
                // opacity panel.
                if (!dragging && !longPressed) {
                    performClick();
                }
                break;
            case MotionEvent.ACTION_CANCEL:
                removeCallbacks(longPress);
                break;
            default:
                break;
        }
        // Consuming every event, ACTION_DOWN included, keeps the rest of the gesture coming to
        // this view.
        return true;
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        // Called for user moves and for the setProgress in showOpacityPanel alike, since fromUser
        // is not checked.
        setContentAlpha(progress);
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
    }
}

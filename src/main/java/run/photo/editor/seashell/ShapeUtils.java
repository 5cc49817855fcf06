package run.photo.editor.seashell;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.BitmapShader;
import android.graphics.Shader;
import android.graphics.drawable.BitmapDrawable;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;

import run.photo.editor.seashell.StickUtils.StickerView;

/**
 * The photo layers of the editor and the items that describe them.
 */
public class ShapeUtils {

    /**
     * One text pattern, a drawable that is tiled over the text.
     */
    public static class PatternItem {
        /**
         * Drawable resource id. getShader decodes it afresh on every call, so each shader gets its
         * own bitmap.
         */
        final int resId;

        public PatternItem(int resId) {
            this.resId = resId;
        }

        public int getResId() {
            return resId;
        }

        // Tiles the pattern's bitmap in both directions.
        public Shader getShader(Resources resources) {
            // REPEAT on both axes means text larger than the bitmap shows the pattern again,
            // rather than stretching its edge pixels.
            Bitmap bitmap = BitmapFactory.decodeResource(resources, resId);
            return new BitmapShader(bitmap, Shader.TileMode.REPEAT, Shader.TileMode.REPEAT);
        }
    }

    /**
     * The bitmaps of one photo layer: the original photo (with its effect), the masked one shown,
     * the untouched source that effects start from, and the index of its shape mask.
     */
    public static class ShapeItem {
        /**
         * Fields are package-private and written through the setters. shapedBitmap has a setter
         * but no getter.
         */
        int id;
        ImageView imageView;
        Bitmap originalBitmap;
        Bitmap shapedBitmap;
        Bitmap sourceBitmap;
        int shapeIndex;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public ImageView getImageView() {
            return imageView;
        }

        public void setImageView(ImageView imageView) {
            this.imageView = imageView;
        }

        public Bitmap getOriginalBitmap() {
            return originalBitmap;
        }

        public void setOriginalBitmap(Bitmap originalBitmap) {
            this.originalBitmap = originalBitmap;
        }

        public void setShapedBitmap(Bitmap shapedBitmap) {
            this.shapedBitmap = shapedBitmap;
        }

        public Bitmap getSourceBitmap() {
            return sourceBitmap;
        }

        public void setSourceBitmap(Bitmap sourceBitmap) {
            this.sourceBitmap = sourceBitmap;
        }

        public int getShapeIndex() {
            return shapeIndex;
        }

        public void setShapeIndex(int shapeIndex) {
            this.shapeIndex = shapeIndex;
        }
    }

    /**
     * One photo layer: the masked bitmap is the background of its image view, and the opacity bar
     * sets that background's alpha.
     */
    public static class ShapeView extends StickerView {

        /**
         * Menus are passed in the order navigation, shape, frame, effect. All of them are hidden
         * together when the opacity panel opens.
         */
        public ShapeView(Context context, Bitmap bitmap, SeekBar opacityBar, LinearLayout layoutOpacityShape, LinearLayout navigationMenu, LinearLayout shapeMenu, LinearLayout frameMenu, LinearLayout effectMenu) {
            super(context, new ImageView(context), opacityBar, layoutOpacityShape, navigationMenu, shapeMenu, frameMenu, effectMenu);
            // The photo is set as the background, not the image source, so getContentAlpha and
            // setContentAlpha act on this drawable's alpha.
            getImageView().setBackground(new BitmapDrawable(context.getResources(), bitmap));
            // Two thirds of the screen wide, keeping the photo's aspect ratio.
            int width = context.getResources().getDisplayMetrics().widthPixels * 2 / 3;
            // Integer arithmetic: on a 1080-pixel screen the width is 720, and a 4000x3000 photo
            // gets 720 * 3000 / 4000 = 540 high. The bitmap's width must not be zero.
            setLayoutParams(new RelativeLayout.LayoutParams(width, width * bitmap.getHeight() / bitmap.getWidth()));
        }

        public ImageView getImageView() {
            return (ImageView) content;
        }

        public void hideControls() {
            setControlItemsHidden();
        }

        @Override
        protected int getContentAlpha() {
            // Drawable alpha runs 0–255, the same range the opacity bar's progress is applied in.
            return getImageView().getBackground().getAlpha();
        }

        @Override
        protected void setContentAlpha(int alpha) {
            getImageView().getBackground().setAlpha(alpha);
            // The redraw is requested so the new alpha shows at once.
            getImageView().invalidate();
        }
    }
}

/*
 * Edits a text overlay and returns it to the caller: the user types text in a dialog, then picks a
 * font, a solid color, one of fourteen gradients or a pattern, and the preview TextView shows the
 * result live. onCreate binds every view, then fills three horizontal strips (fonts, solid colors,
 * patterns) with generated views whose click listeners get this activity and, for fonts and
 * patterns, an index. Solid colors, gradients and patterns share the preview's paint, so the
 * shaderEnabled and patternEnabled flags record which one is active. Confirming packs text, color,
 * font, pattern and gradient choices into the result intent and finishes.
 */
package run.photo.editor.seashell.activity;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Matrix;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.graphics.Shader;
import android.graphics.Typeface;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

import run.photo.editor.seashell.R;
import run.photo.editor.seashell.ShapeUtils.PatternItem;
import run.photo.editor.seashell.utils.EditorState;
import run.photo.editor.seashell.utils.GradientColors;

public class AddtextActivity extends AppCompatActivity implements View.OnClickListener {

    /**
     * Last solid color applied; it stays 0 (fully transparent) unless applyTextColor runs before
     * confirm, and is sent as TEXT_COLOR.
     */
    int textColor;
    /**
     * Index into EditorState.fontNames; its default of 0 matches the font onCreate puts on the
     * preview, so an untouched font choice is reported correctly.
     */
    int typefacePos;
    int patternPos;
    int shaderPos;
    String defaultText = "hello";
    /**
     * At most one of these two flags should be true; applyTextColor clears both, and the gradient
     * buttons set shaderEnabled before calling applyGradient, which does nothing while it is
     * false. Both are package-visible, so the listener classes built with this activity can reach
     * them.
     */
    boolean shaderEnabled = false;
    boolean patternEnabled = false;
    ImageView backButton, confirmButton, addNewTextButton, setStyleTextButton, setColorTextButton, setPatternTextButton;
    TextView previewText;
    HorizontalScrollView patternScrollView, colorScrollView, styleScrollView;
    LinearLayout colorPlatterLayout, multiColorPlatterLayout;
    ImageView backColorPlatterButton,
            backMultiColorPlatterButton,
            multiColorSelectButton,
            rainbowColorButton,
            yellowOrangeColorButton,
            redBlueColorButton,
            orangePinkColorButton,
            tealGreyColorButton,
            cyanBlueColorButton,
            yellowGreenColorButton,
            purpleOrangeColorButton,
            dpOrangePurpleColorButton,
            tealPinkColorButton,
            dpOrangeBlueGreyColorButton,
            tealLightBlueColorButton,
            cyanLightGreenColorButton,
            ltBlueGreenColorButton;
    EditText editText;
    AdView adView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Full-screen is requested before the layout is inflated.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_addtext);
        // Must run first: the ad request, the listener and the strip builders below all use fields
        // that are null until bindViews fills them.
        bindViews();

        if (isNetworkAvailable()) {
            AdRequest adRequest = new AdRequest.Builder().build();
            adView.loadAd(adRequest);
        }

        // The listener is attached whether or not an ad was requested.
        this.adView.setAdListener(new AddtextAdListener(this));

        buildStyleViews();
        buildColorViews();
        // The pattern list has to be filled before buildPatternViews walks it, so these two calls
        // cannot swap.
        loadPatterns();
        buildPatternViews();
        // Same asset path as the first entry of the font strip, keeping typefacePos 0 and the
        // visible font in step.
        previewText.setTypeface(Typeface.createFromAsset(getAssets(), "style/" + EditorState.fontNames[0]));
    }

    private void buildPatternViews() {
        try {
            LinearLayout layout_ = new LinearLayout(this);
            layout_.setOrientation(LinearLayout.HORIZONTAL);
            // Index i is both the position in EditorState.patterns and the index handed to the
            // listener, so the strip order must match the list order.
            for (int i = 0; i < EditorState.patterns.size(); i++) {
                ImageView iv_ = new ImageView(this);
                iv_.setScaleType(ImageView.ScaleType.CENTER_CROP);
                // Decodes a down-sampled bitmap sized for the 90 by 90 request instead of the full
                // drawable, keeping 52 thumbnails cheap; the views themselves are 100 by 100
                // pixels.
                iv_.setImageBitmap(EditorState.decodeSampledBitmap(this.getResources(),
                        EditorState.patterns.get(i).getResId(), 90, 90));
                layout_.addView(iv_);

                LinearLayout.LayoutParams lay_ = new LinearLayout.LayoutParams(100, 100);
                iv_.setLayoutParams(lay_);
                iv_.setOnClickListener(new TextureClickListener(this, i));
            }
            // The row is attached only after every thumbnail is built; an exception mid-loop skips
            // this line and leaves the strip empty.
            patternScrollView.addView(layout_);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void loadPatterns() {
        try {
            // The list lives in shared static state, so the guard stops a recreated activity from
            // appending a second set of 52 entries.
            if (EditorState.patterns.isEmpty()) {
                // List index equals drawable number minus one: index 0 is pattern1, and index 51
                // is pattern52.
                EditorState.patterns.add(new PatternItem(R.drawable.pattern1));
                EditorState.patterns.add(new PatternItem(R.drawable.pattern2));
                EditorState.patterns.add(new PatternItem(R.drawable.pattern3));
                EditorState.patterns.add(new PatternItem(R.drawable.pattern4));
                EditorState.patterns.add(new PatternItem(R.drawable.pattern5));
                EditorState.patterns.add(new PatternItem(R.drawable.pattern6));
                EditorState.patterns.add(new PatternItem(R.drawable.pattern7));
                EditorState.patterns.add(new PatternItem(R.drawable.pattern8));
                EditorState.patterns.add(new PatternItem(R.drawable.pattern9));
                EditorState.patterns.add(new PatternItem(R.drawable.pattern10));
                EditorState.patterns.add(new PatternItem(R.drawable.pattern11));
                EditorState.patterns.add(new PatternItem(R.drawable.pattern12));
                EditorState.patterns.add(new PatternItem(R.drawable.pattern13));
                EditorState.patterns.add(new PatternItem(R.drawable.pattern14));
                EditorState.patterns.add(new PatternItem(R.drawable.pattern15));
                EditorState.patterns.add(new PatternItem(R.drawable.pattern16));
                EditorState.patterns.add(new PatternItem(R.drawable.pattern17));
                EditorState.patterns.add(new PatternItem(R.drawable.pattern18));
                EditorState.patterns.add(new PatternItem(R.drawable.pattern19));

                EditorState.patterns.add(new PatternItem(R.drawable.pattern20));
                EditorState.patterns.add(new PatternItem(R.drawable.pattern21));
                EditorState.patterns.add(new PatternItem(R.drawable.pattern22));
                EditorState.patterns.add(new PatternItem(R.drawable.pattern23));
                EditorState.patterns.add(new PatternItem(R.drawable.pattern24));
                EditorState.patterns.add(new PatternItem(R.drawable.pattern25));
                EditorState.patterns.add(new PatternItem(R.drawable.pattern26));
                EditorState.patterns.add(new PatternItem(R.drawable.pattern27));
                EditorState.patterns.add(new PatternItem(R.drawable.pattern28));
                EditorState.patterns.add(new PatternItem(R.drawable.pattern29));
                EditorState.patterns.add(new PatternItem(R.drawable.pattern30));
                EditorState.patterns.add(new PatternItem(R.drawable.pattern31));
                EditorState.patterns.add(new PatternItem(R.drawable.pattern32));
                EditorState.patterns.add(new PatternItem(R.drawable.pattern33));
                EditorState.patterns.add(new PatternItem(R.drawable.pattern34));
                EditorState.patterns.add(new PatternItem(R.drawable.pattern35));
                EditorState.patterns.add(new PatternItem(R.drawable.pattern36));
                EditorState.patterns.add(new PatternItem(R.drawable.pattern37));
                EditorState.patterns.add(new PatternItem(R.drawable.pattern38));
                EditorState.patterns.add(new PatternItem(R.drawable.pattern39));

                EditorState.patterns.add(new PatternItem(R.drawable.pattern40));
                EditorState.patterns.add(new PatternItem(R.drawable.pattern41));
                EditorState.patterns.add(new PatternItem(R.drawable.pattern42));
                EditorState.patterns.add(new PatternItem(R.drawable.pattern43));
                EditorState.patterns.add(new PatternItem(R.drawable.pattern44));
                EditorState.patterns.add(new PatternItem(R.drawable.pattern45));
                EditorState.patterns.add(new PatternItem(R.drawable.pattern46));
                EditorState.patterns.add(new PatternItem(R.drawable.pattern47));
                EditorState.patterns.add(new PatternItem(R.drawable.pattern48));
                EditorState.patterns.add(new PatternItem(R.drawable.pattern49));
                EditorState.patterns.add(new PatternItem(R.drawable.pattern50));
                EditorState.patterns.add(new PatternItem(R.drawable.pattern51));
                EditorState.patterns.add(new PatternItem(R.drawable.pattern52));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    private void buildColorViews() {
        try {
            // An empty color list leaves the color strip without a row rather than adding an empty
            // one.
            if (!GradientColors.getColors().isEmpty()) {
                LinearLayout layout_ = new LinearLayout(this);
                layout_.setOrientation(LinearLayout.HORIZONTAL);
                for (int i = 0; i < GradientColors.getColors().size(); i++) {
                    ImageView iv_ = new ImageView(this);
                    // The listener is given no index, so each swatch carries its own position as
                    // its view id and its color as its tag.
                    iv_.setId(i);
                    iv_.setTag(GradientColors.getColors().get(i));
                    iv_.setScaleType(ImageView.ScaleType.CENTER_CROP);
                    iv_.setImageResource(R.drawable.img_color);
                    // One white-ish swatch drawable is tinted per color by MULTIPLY, so the same
                    // resource shows every color.
                    iv_.setColorFilter(new PorterDuffColorFilter(GradientColors.getColors().get(i), PorterDuff.Mode.MULTIPLY));
                    layout_.addView(iv_);

                    LinearLayout.LayoutParams lay_ = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
                    iv_.setLayoutParams(lay_);

                    iv_.setOnClickListener(new ColorClickListener(this));

                }
                // As with patterns, the row is only attached once the loop finishes without
                // throwing.
                colorScrollView.addView(layout_);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void buildStyleViews() {
        try {
            LinearLayout layout_ = new LinearLayout(this);
            layout_.setOrientation(LinearLayout.HORIZONTAL);
            layout_.setGravity(Gravity.CENTER);

            // One sample label per font name, each listener getting the index i that becomes
            // typefacePos.
            for (int i = 0; i < EditorState.fontNames.length; i++) {
                TextView tv_ = new TextView(this);
                layout_.addView(tv_);
                tv_.setText("Style");
                tv_.setTextColor(Color.BLACK);
                tv_.setTextSize(24);
                // Fonts load from the assets folder under style/; a missing file throws, and the
                // catch below leaves the whole strip unattached.
                tv_.setTypeface(Typeface.createFromAsset(getAssets(), "style/" + EditorState.fontNames[i]));
                tv_.setPadding(20, 8, 20, 8);
                // Applied to the shared row, so repeating it per label gives the same grey
                // background once.
                layout_.setBackgroundColor(Color.parseColor("#bcbcbc"));

                LinearLayout.LayoutParams lay_ = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                tv_.setLayoutParams(lay_);

                tv_.setOnClickListener(new FontClickListener(this, i));
            }
            styleScrollView.addView(layout_);

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void bindViews() {
        // Every id looked up here must exist in activity_addtext, since the listener calls below
        // dereference the results.
        this.adView = findViewById(R.id.adView);
        this.backButton = findViewById(R.id.btn_back);
        this.confirmButton = findViewById(R.id.btn_confirm);
        this.colorPlatterLayout = findViewById(R.id.layout_colorplatteADDTEXT);
        this.multiColorPlatterLayout = findViewById(R.id.layout_multicolorplatteADDTEXT);
        this.backColorPlatterButton = findViewById(R.id.btn_backcolorplatterADDTEXT);
        this.backMultiColorPlatterButton = findViewById(R.id.btn_backmulticolorplatterADDTEXT);
        this.multiColorSelectButton = findViewById(R.id.btn_multicolorcolorselectADDTEXT);
        this.rainbowColorButton = findViewById(R.id.btn_rainbowcolorADDTEXT);
        this.yellowOrangeColorButton = findViewById(R.id.btn_yelloworangecolorADDTEXT);
        this.redBlueColorButton = findViewById(R.id.btn_redbluecolorADDTEXT);
        this.orangePinkColorButton = findViewById(R.id.btn_orangepinkcolorADDTEXT);
        this.tealGreyColorButton = findViewById(R.id.btn_tealgreycolorADDTEXT);
        this.cyanBlueColorButton = findViewById(R.id.btn_cyanbluecolorADDTEXT);
        this.yellowGreenColorButton = findViewById(R.id.btn_yellowgreencolorADDTEXT);
        this.ltBlueGreenColorButton = findViewById(R.id.btn_ltbluegreencolorADDTEXT);
        this.dpOrangeBlueGreyColorButton = findViewById(R.id.btn_dporangebluegreycolorADDTEXT);
        this.dpOrangePurpleColorButton = findViewById(R.id.btn_dporangepurplecolorADDTEXT);
        this.tealPinkColorButton = findViewById(R.id.btn_tealpinkcolorADDTEXT);
        this.purpleOrangeColorButton = findViewById(R.id.btn_purpleorangecolorADDTEXT);
        this.tealLightBlueColorButton = findViewById(R.id.btn_teallightbluecolorADDTEXT);
        this.cyanLightGreenColorButton = findViewById(R.id.btn_cyanlightgreencolorADDTEXT);

        // All fourteen gradient buttons route to onClick in this class, where the view id picks
        // the gradient index.
        rainbowColorButton.setOnClickListener(this);
        yellowOrangeColorButton.setOnClickListener(this);
        redBlueColorButton.setOnClickListener(this);
        orangePinkColorButton.setOnClickListener(this);
        tealGreyColorButton.setOnClickListener(this);
        cyanBlueColorButton.setOnClickListener(this);
        yellowGreenColorButton.setOnClickListener(this);
        ltBlueGreenColorButton.setOnClickListener(this);
        dpOrangeBlueGreyColorButton.setOnClickListener(this);
        dpOrangePurpleColorButton.setOnClickListener(this);
        tealPinkColorButton.setOnClickListener(this);
        purpleOrangeColorButton.setOnClickListener(this);
        tealLightBlueColorButton.setOnClickListener(this);
        cyanLightGreenColorButton.setOnClickListener(this);
        this.addNewTextButton = findViewById(R.id.btn_addnewtext);
        this.setStyleTextButton = findViewById(R.id.btn_setstyletext);
        this.setColorTextButton = findViewById(R.id.btn_setcolortext);
        this.setPatternTextButton = findViewById(R.id.btn_setpatterntext);
        this.backButton.setOnClickListener(this);
        this.confirmButton.setOnClickListener(this);
        this.previewText = findViewById(R.id.txt_previewtext);
        patternScrollView = findViewById(R.id.hscrollview_pattern);
        colorScrollView = findViewById(R.id.hscrollview_color);
        styleScrollView = findViewById(R.id.hscrollview_style);
        this.addNewTextButton.setOnClickListener(this);
        this.setStyleTextButton.setOnClickListener(this);
        this.setColorTextButton.setOnClickListener(this);
        this.setPatternTextButton.setOnClickListener(this);
        this.backColorPlatterButton.setOnClickListener(this);
        this.backMultiColorPlatterButton.setOnClickListener(this);
        // From here every tool, palette and navigation button also goes through onClick.
        this.multiColorSelectButton.setOnClickListener(this);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finish();
    }

    final void showAddTextDialog() {
        try {
            LayoutInflater factory = LayoutInflater.from(this);
            // Inflated without a parent because the dialog builder, not a view group, hosts the
            // layout.
            View layout_dialog_ = factory.inflate(R.layout.addtext_edittext, null);
            AlertDialog.Builder builder = new AlertDialog.Builder(this, R.style.AlertNativeStyle);
            builder.setTitle("Add New Text");

            builder.setView(layout_dialog_);
            // Kept in a field so the dialog's button listener, which only receives this activity,
            // can reach the typed text.
            editText = layout_dialog_.findViewById(R.id.edt_addtext);
            editText.requestFocus();
            editText.setHint("Enter Text");
            editText.setTextColor(Color.parseColor("#4d6571"));

            // OK and CANCEL are handled by listener classes constructed with this activity.
            builder.setPositiveButton("OK", new TextConfirmListener(this));

            builder.setNegativeButton("CANCEL", new AddtextDialogCancelListener(this));

            builder.create().show();

        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    public boolean isNetworkAvailable() {
        ConnectivityManager connectivityManager
                = (ConnectivityManager) getSystemService(CONNECTIVITY_SERVICE);
        // The active network is null when the device has no connection, hence the null check
        // before asking its state.
        NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
        // Connecting counts as available, so an ad request can go out while a link is still coming
        // up.
        return activeNetworkInfo != null && activeNetworkInfo.isConnectedOrConnecting();
    }

    final void applyTextColor(int color) {
        try {
            // A shader on the paint is drawn instead of the plain text color, so switching from a
            // gradient or pattern must clear it or the new color would not show.
            if (shaderEnabled || patternEnabled) {
                // Example: after the rainbow gradient, picking red clears the shader, paints red,
                // sets textColor, and drops shaderEnabled so the result reports a solid color.
                this.previewText.getPaint().setShader(null);
                this.previewText.setTextColor(color);
                this.textColor = color;
                shaderEnabled = false;
                patternEnabled = false;
            } else {
                this.previewText.setTextColor(color);
                this.textColor = color;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void applyGradient(int type) {
        int[] colors = new int[0];
        Matrix matrix;
        try {
            // onClick sets shaderEnabled before calling here, so this check only blocks calls made
            // while a solid color or pattern is active.
            if (shaderEnabled) {
                // Type numbers match the onClick cases in order, 0 rainbow through 13 cyan to
                // light green.
                if (type == 0) {
                    colors = GradientColors.rainbowGradient();
                } else if (type == 1) {
                    colors = GradientColors.yellowOrangeGradient();
                } else if (type == 2) {
                    colors = GradientColors.redBlueGradient();
                } else if (type == 3) {
                    colors = GradientColors.orangePinkGradient();
                } else if (type == 4) {
                    colors = GradientColors.tealGreyGradient();
                } else if (type == 5) {
                    colors = GradientColors.cyanBlueGradient();
                } else if (type == 6) {
                    colors = GradientColors.yellowGreenGradient();
                } else if (type == 7) {
                    colors = GradientColors.ltBlueGreenGradient();
                } else if (type == 8) {
                    colors = GradientColors.dpOrangeBlueGreyGradient();
                } else if (type == 9) {
                    colors = GradientColors.dpOrangePurpleGradient();
                } else if (type == 10) {
                    colors = GradientColors.tealPinkGradient();
                } else if (type == 11) {
                    colors = GradientColors.purpleOrangeGradient();
                } else if (type == 12) {
                    colors = GradientColors.tealLightBlueGradient();
                } else if (type == 13) {
                    colors = GradientColors.cyanLightGreenGradient();
                }
                // Vertical gradient over the first 150 pixels; MIRROR tiling reflects it back and
                // forth so taller text keeps a smooth band instead of a hard seam. If type matched
                // no branch, colors stays an empty array and the constructor throws, which the catch
                // below swallows.
                Shader textshader = new LinearGradient(0, 0, 0, 150, colors, null, Shader.TileMode.MIRROR);
                matrix = new Matrix();
                matrix.setRotate(180);
                textshader.setLocalMatrix(matrix);
                // software layer so the text shader is drawn
                this.previewText.setLayerType(View.LAYER_TYPE_SOFTWARE, previewText.getPaint());
                // Re-sets the current text, which makes the view lay out and draw again.
                setPreviewText(previewText.getText().toString());
                this.previewText.getPaint().setShader(textshader);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    void setPreviewText(String text) {
        try {
            // Non-empty text replaces the preview; an empty string leaves the current preview text
            // in place. A null argument throws inside the try and is only logged.
            if (!text.equals("")) {
                this.previewText.setText(text);
            } else {
                text = this.previewText.getText().toString();
                this.previewText.setText(text);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onClick(View view) {
        // Ids not listed below fall through the switch and do nothing.
        switch (view.getId()) {
            case R.id.btn_addnewtext: {
                showAddTextDialog();
            }
            break;

            // Each gradient case sets the flag first, because applyGradient ignores calls while
            // shaderEnabled is false, and stores the index that confirm later sends as
            // TEXT_SHADER_POS.
            case R.id.btn_rainbowcolorADDTEXT: {
                shaderEnabled = true;
                shaderPos = 0;
                applyGradient(shaderPos);
            }
            break;

            case R.id.btn_yelloworangecolorADDTEXT: {
                shaderEnabled = true;
                shaderPos = 1;
                applyGradient(shaderPos);
            }
            break;

            case R.id.btn_redbluecolorADDTEXT: {
                shaderEnabled = true;
                shaderPos = 2;
                applyGradient(shaderPos);
            }
            break;


            case R.id.btn_orangepinkcolorADDTEXT: {
                shaderEnabled = true;
                shaderPos = 3;
                applyGradient(shaderPos);
            }
            break;

            case R.id.btn_tealgreycolorADDTEXT: {
                shaderEnabled = true;
                shaderPos = 4;
                applyGradient(shaderPos);
            }
            break;

            case R.id.btn_cyanbluecolorADDTEXT: {
                shaderEnabled = true;
                shaderPos = 5;
                applyGradient(shaderPos);
            }
            break;

            case R.id.btn_yellowgreencolorADDTEXT: {
                shaderEnabled = true;
                shaderPos = 6;
                applyGradient(shaderPos);
            }
            break;

            case R.id.btn_ltbluegreencolorADDTEXT: {
                shaderEnabled = true;
                shaderPos = 7;
                applyGradient(shaderPos);
            }
            break;

            case R.id.btn_dporangebluegreycolorADDTEXT: {
                shaderEnabled = true;
                shaderPos = 8;
                applyGradient(shaderPos);
            }
            break;

            case R.id.btn_dporangepurplecolorADDTEXT: {
                shaderEnabled = true;
                shaderPos = 9;
                applyGradient(shaderPos);
            }
            break;

            case R.id.btn_tealpinkcolorADDTEXT: {
                shaderEnabled = true;
                shaderPos = 10;
                applyGradient(shaderPos);
            }
            break;

            case R.id.btn_purpleorangecolorADDTEXT: {
                shaderEnabled = true;
                shaderPos = 11;
                applyGradient(shaderPos);
            }
            break;

            case R.id.btn_teallightbluecolorADDTEXT: {
                shaderEnabled = true;
                shaderPos = 12;
                applyGradient(shaderPos);
            }
            break;

            case R.id.btn_cyanlightgreencolorADDTEXT: {
                shaderEnabled = true;
                shaderPos = 13;
                applyGradient(shaderPos);
            }
            break;

            // The three tool buttons act as toggles: showing one panel hides the others, and
            // tapping the same button again hides everything.
            case R.id.btn_setstyletext: {
                if (styleScrollView.getVisibility() == View.GONE) {
                    patternScrollView.setVisibility(View.GONE);
                    colorPlatterLayout.setVisibility(View.GONE);
                    multiColorPlatterLayout.setVisibility(View.GONE);
                    styleScrollView.setVisibility(View.VISIBLE);
                } else {
                    styleScrollView.setVisibility(View.GONE);
                    colorPlatterLayout.setVisibility(View.GONE);
                    multiColorPlatterLayout.setVisibility(View.GONE);
                    patternScrollView.setVisibility(View.GONE);
                }
            }
            break;

            // The solid-color palette shows or hides here while the font and pattern strips are
            // hidden in both branches.
            case R.id.btn_setcolortext: {
                if (colorPlatterLayout.getVisibility() == View.GONE) {
                    colorPlatterLayout.setVisibility(View.VISIBLE);
                    patternScrollView.setVisibility(View.GONE);
                    styleScrollView.setVisibility(View.GONE);
                } else {
                    colorPlatterLayout.setVisibility(View.GONE);
                    patternScrollView.setVisibility(View.GONE);
                    styleScrollView.setVisibility(View.GONE);
                }
            }
            break;

            case R.id.btn_setpatterntext: {
                if (patternScrollView.getVisibility() == View.GONE) {
                    patternScrollView.setVisibility(View.VISIBLE);
                    colorPlatterLayout.setVisibility(View.GONE);
                    multiColorPlatterLayout.setVisibility(View.GONE);
                    styleScrollView.setVisibility(View.GONE);
                } else {
                    patternScrollView.setVisibility(View.GONE);
                    colorPlatterLayout.setVisibility(View.GONE);
                    multiColorPlatterLayout.setVisibility(View.GONE);
                    styleScrollView.setVisibility(View.GONE);
                }
            }
            break;

            case R.id.btn_backcolorplatterADDTEXT: {
                colorPlatterLayout.setVisibility(View.GONE);
            }
            break;

            // Steps back from the gradient palette to the solid-color palette, and only when the
            // gradient palette is the one showing.
            case R.id.btn_backmulticolorplatterADDTEXT: {
                if (multiColorPlatterLayout.getVisibility() == View.VISIBLE) {
                    multiColorPlatterLayout.setVisibility(View.GONE);
                    colorPlatterLayout.setVisibility(View.VISIBLE);
                }
            }
            break;

            // Opens the gradient palette in place of the solid-color palette, only when that
            // palette is showing.
            case R.id.btn_multicolorcolorselectADDTEXT: {
                if (colorPlatterLayout.getVisibility() == View.VISIBLE) {
                    colorPlatterLayout.setVisibility(View.GONE);
                    multiColorPlatterLayout.setVisibility(View.VISIBLE);
                }
            }
            break;

            // No result is set on this path, so the caller receives the default cancelled result.
            case R.id.btn_back: {
                this.finish();
            }
            break;

            case R.id.btn_confirm: {
                // Receivers should read each position together with its enabled flag: shaderPos
                // keeps the last gradient index even after a solid color clears shaderEnabled.
                Intent replyIntent_ = new Intent();
                replyIntent_.putExtra("TEXT", this.previewText.getText().toString());
                // Sent as a plain int; with no solid color picked it is 0.
                replyIntent_.putExtra("TEXT_COLOR", this.textColor);
                replyIntent_.putExtra("TEXT_TYPEFACE_POS", this.typefacePos);
                replyIntent_.putExtra("TEXT_PATTERN_POS", this.patternPos);
                replyIntent_.putExtra("TEXT_PATTERN_ENABLED", this.patternEnabled);
                replyIntent_.putExtra("TEXT_SHADER_POS", this.shaderPos);
                replyIntent_.putExtra("TEXT_SHADER_ENABLED", this.shaderEnabled);
                // RESULT_OK with these extras is the only path that hands the edited text back to
                // the caller.
                setResult(RESULT_OK, replyIntent_);
                this.finish();
                return;
            }
        }
    }
}

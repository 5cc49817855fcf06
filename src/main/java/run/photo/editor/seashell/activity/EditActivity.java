/*
 * Hosts the collage editor: a picked image is cropped, masked by a shape resource and added as a
 * ShapeView to editLayout, while text and clip-art stickers go into stickerLayout from the results
 * of child activities. onClick drives one bottom navigation bar that swaps in the shape, frame and
 * effect menus. onActivityResult routes a gallery pick (request 1) into the cropper and the
 * cropped file into addShape, text results (2) into addText, and smiley results (3) into
 * addSmiley. Each added shape is also recorded in the static EditorState.shapeItems list, which
 * blocks the add button at three entries and is cleared in onDestroy. The effect strip is built
 * from sourceBitmap, so loadFirstImage adds a shape before building it.
 */
package run.photo.editor.seashell.activity;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import com.bumptech.glide.Glide;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.lyrebirdstudio.lyrebirdlibrary.EffectFragment;
import com.standlib.crop.CropImage;
import com.standlib.crop.CropImageView;

import run.photo.editor.seashell.R;
import run.photo.editor.seashell.ShapeUtils.ShapeItem;
import run.photo.editor.seashell.ShapeUtils.ShapeView;
import run.photo.editor.seashell.StickUtils.ClipArt;
import run.photo.editor.seashell.StickUtils.StickerTextView;
import run.photo.editor.seashell.StickUtils.StickerView;
import run.photo.editor.seashell.utils.AppConstants;
import run.photo.editor.seashell.utils.BitmapLoader;
import run.photo.editor.seashell.utils.EditorState;
import run.photo.editor.seashell.utils.PathResolver;

public class EditActivity extends RuntimePermissionsActivity implements View.OnClickListener {


    /**
     * Overlay whose image resource applyFrame swaps to show the chosen entry of
     * AppConstants.frames.
     */
    ImageView frameImage;
    ImageView backFrameButton;
    ImageView backEffectButton;
    ImageView backShapeButton;
    /**
     * Output of the latest applyShapeMask call; reset to null at the start of each call and left
     * null when the source is null or allocation fails.
     */
    Bitmap resultBitmap;
    RelativeLayout editLayout;
    /**
     * Most recently added ShapeView; each addShape replaces this reference, and earlier shapes
     * stay only as children of editLayout.
     */
    ShapeView shapeView;
    FrameAdapter frameAdapter;
    ShapeAdapter shapeAdapter;
    ClipArt clipArtView;
    StickerTextView stickerTextView;
    RelativeLayout stickerLayout;
    /**
     * Shape mask scaled to the size of the bitmap last passed to applyShapeMask.
     */
    Bitmap maskBitmap;
    SeekBar opacitySeekBar;
    /**
     * Parsed from the "FINAL_URI" intent extra in onCreate and loaded as the first shape.
     */
    Uri finalUri;
    LinearLayout navigationMenu;
    LinearLayout shapeMenu;
    LinearLayout effectMenu;
    LinearLayout frameMenu;
    LinearLayout layoutOpacityShape;
    LinearLayout addButton;
    LinearLayout shapeNavButton;
    LinearLayout frameNavButton;
    LinearLayout effectNavButton;
    LinearLayout stickerNavButton;
    LinearLayout textNavMenuButton;
    ImageView confirmNavButton;
    /**
     * Index into AppConstants.frames that loadFirstImage uses for the initial frame.
     */
    int frameIndex = 0;
    /**
     * Index into AppConstants.shapes used by addShape for every new shape; nothing in this class
     * changes it from 0.
     */
    int shapeIndex = 0;
    /**
     * Incremented before use, so the first shape gets id 1 and each ShapeView id matches its
     * ShapeItem id.
     */
    int shapeCount = 0;
    RecyclerView recyclerViewFrame;
    RecyclerView recyclerViewShape;
    RecyclerView recyclerViewEffect;
    /**
     * Post-incremented when used, so the first clip art gets id 0.
     */
    int clipArtCount = 0;
    /**
     * Post-incremented when used, so the first text sticker gets id 0.
     */
    int textCount = 0;
    /**
     * Set to -1 when the empty edit area is tapped.
     */
    int selectedIndex = 0;
    /**
     * Once any of these three flags is true, refreshControls hides every item's handles; before
     * any item is added it does nothing.
     */
    boolean hasShape = false;
    boolean hasClipArt = false;
    boolean hasText = false;
    /**
     * Gate for the shape and effect menus; every add and every tap on the edit background clear
     * it.
     */
    boolean imageSelected = false;
    InterstitialAd interstitialAd;
    /**
     * Bitmap last passed to addShape; setupEffectPanel needs it to be non-null and copies it into
     * effectBitmap.
     */
    Bitmap sourceBitmap;
    Bitmap previewBitmap;
    /**
     * Mutable ARGB_8888 copy of sourceBitmap made only while this is null, so later shapes do not
     * replace it until onDestroy resets it.
     */
    Bitmap effectBitmap;
    com.lyrebirdstudio.lyrebirdlibrary.o effectPanel;
    /**
     * Reset to 0 by the add button and by onDestroy.
     */
    int selectedShapeIndex = 0;
    int pendingIndex;
    ImageView backButton;


    /**
     * Must run after setContentView and before anything that touches these fields; every listed
     * control routes its clicks to onClick.
     */
    private void bindViews() {
        frameImage = findViewById(R.id.imageFrame);
        editLayout = findViewById(R.id.relative_edit);
        stickerLayout = findViewById(R.id.relative_stickerview);
        recyclerViewFrame = findViewById(R.id.recyclerViewFrame);
        recyclerViewShape = findViewById(R.id.recyclerViewShape);
        recyclerViewEffect = findViewById(R.id.recyclerViewEffect);
        navigationMenu = findViewById(R.id.layout_navigation_menu);
        shapeMenu = findViewById(R.id.layout_shape);
        frameMenu = findViewById(R.id.layout_frame);
        effectMenu = findViewById(R.id.layout_effect);
        layoutOpacityShape = findViewById(R.id.layout_opacity_shape);
        addButton = findViewById(R.id.btn_addNAVMENU);
        shapeNavButton = findViewById(R.id.btn_shapeNAVMENU);
        frameNavButton = findViewById(R.id.btn_frameNAVMENU);
        effectNavButton = findViewById(R.id.btn_effectNAVMENU);
        stickerNavButton = findViewById(R.id.btn_stickerNAVMENU);
        textNavMenuButton = findViewById(R.id.btn_textNAVMENU);
        confirmNavButton = findViewById(R.id.btn_confirmNAVMENU);
        backButton = findViewById(R.id.btn_back);
        backShapeButton = findViewById(R.id.btn_back_shape);
        backFrameButton = findViewById(R.id.btn_back_frame);
        backEffectButton = findViewById(R.id.btn_back_effect);
        opacitySeekBar = findViewById(R.id.seekbar_opacity_shape);
        addButton.setOnClickListener(this);
        shapeNavButton.setOnClickListener(this);
        frameNavButton.setOnClickListener(this);
        effectNavButton.setOnClickListener(this);
        stickerNavButton.setOnClickListener(this);
        textNavMenuButton.setOnClickListener(this);
        confirmNavButton.setOnClickListener(this);
        backShapeButton.setOnClickListener(this);
        backFrameButton.setOnClickListener(this);
        backEffectButton.setOnClickListener(this);
        navigationMenu.setOnClickListener(this);
        shapeMenu.setOnClickListener(this);
        frameMenu.setOnClickListener(this);
        editLayout.setOnClickListener(this);
        backButton.setOnClickListener(this);
    }

    /**
     * Hides handles on shapes, clip arts and stickers together, so tapping the background or
     * adding an item leaves nothing showing controls.
     */
    final void refreshControls() {
        if (hasText || hasShape || hasClipArt) {
            hideShapeControls();
            hideClipArtControls();
            hideStickerControls();
        }
    }

    /**
     * Called from onCreate only when ads are enabled, after the ad unit id and listener have been
     * set.
     */
    final void loadInterstitialAd() {
        AdRequest adRequest = new AdRequest.Builder().addTestDevice("SEE_YOUR_LOGCAT_TO_GET_YOUR_DEVICE_ID").build();
        interstitialAd.loadAd(adRequest);
    }

    /**
     * Opens the system gallery limited to images; the chosen image returns to onActivityResult
     * with request code 1.
     */
    private void pickImage() {

        try {
            Intent intent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
            intent.setType("image/*");
            startActivityForResult(intent, 1);

        } catch (Exception e) {
            // If starting the picker throws, the trace is printed and nothing else changes.
            e.printStackTrace();
            com.standlib.imagetasklib.bitmaputils.f.a(getApplicationContext(), R.string.error_went_wrong);
        }

    }

    @Override
    public void requestStoragePermissions() {
        String[] permissionArray = new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE};
        // Request code 200 ties this request to onPermissionGranted, which opens the picker.
        checkAndRequestPermissions(permissionArray, 200);
    }

    @Override
    public void onPermissionGranted(int requestCode) {
        // Only code 200 leads to the picker; any other code is ignored.
        if (requestCode == 200) {
            pickImage();
        }
    }

    /**
     * On denial the add action simply ends with no picker and no message.
     */
    @Override
    public void onPermissionDenied(int requestCode) {

    }

    public void setSelectedIndex(int index) {
        selectedIndex = index;
    }

    /**
     * Only direct children of editLayout that are ShapeViews are touched; other child types are
     * skipped.
     */
    public void hideShapeControls() {
        for (int i = 0; i < editLayout.getChildCount(); i++) {
            if (editLayout.getChildAt(i) instanceof ShapeView) {
                ((ShapeView) editLayout.getChildAt(i)).hideControls();
            }
        }
    }

    /**
     * Only direct ClipArt children of stickerLayout are touched.
     */
    public void hideClipArtControls() {
        for (int i = 0; i < stickerLayout.getChildCount(); i++) {
            if (stickerLayout.getChildAt(i) instanceof ClipArt) {
                ((ClipArt) stickerLayout.getChildAt(i)).hideControls();
            }
        }
    }

    /**
     * Only StickerView children of stickerLayout are touched; any exception during the walk is
     * printed and the rest of the children are skipped.
     */
    public void hideStickerControls() {
        try {
            for (int i = 0; i < stickerLayout.getChildCount(); i++) {
                if (stickerLayout.getChildAt(i) instanceof StickerView) {
                    ((StickerView) stickerLayout.getChildAt(i)).setControlItemsHidden();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public int getSelectedIndex() {
        return selectedIndex;
    }

    /**
     * Builds the effect strip adapter only when a source bitmap exists, so it must follow
     * addShape. effectBitmap is copied once and reused on later calls. An OutOfMemoryError while
     * copying leaves effectPanel as it was, so loadFirstImage may then attach a null adapter on a
     * first call.
     */
    public void setupEffectPanel() {
        try {
            if (sourceBitmap != null) {
                if (effectBitmap == null)
                    effectBitmap = sourceBitmap.copy(Bitmap.Config.ARGB_8888, true);

                if (EffectFragment.e_3 == null)
                    EffectFragment.c();

                effectPanel = new com.lyrebirdstudio.lyrebirdlibrary.o(com.lyrebirdstudio.lyrebirdlibrary.e.b, new EditEffectListener(this), R.color.colorWhite, R.color.colorWhite, 100, false);
                effectPanel.a(new EditEffectIndexListener(this));
            }
        } catch (OutOfMemoryError e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // A picked image is not added directly; its URI goes to the cropper, and the cropped
        // result is handled in the branch further below.
        if (requestCode == 1) {
            if (resultCode == RESULT_OK) {
                    try {
                        // A null data intent throws here and is caught, so nothing is added.
                        Uri selectedImageUri = data.getData();
                        startCrop(selectedImageUri);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

            }
        } else if (requestCode == 2) {
            if (resultCode == RESULT_OK) {
                // Missing extras fall back to 0 or false, giving the first typeface, pattern and
                // gradient positions with patterns and gradients off.
                String mString = data.getStringExtra("TEXT");
                int mTextColor = data.getIntExtra("TEXT_COLOR", 0);
                int mTypefacePos = data.getIntExtra("TEXT_TYPEFACE_POS", 0);
                int mPatternPos = data.getIntExtra("TEXT_PATTERN_POS", 0);
                boolean mPatternEnabled = data.getBooleanExtra("TEXT_PATTERN_ENABLED", false);
                int mShaderPos = data.getIntExtra("TEXT_SHADER_POS", 0);
                boolean mShaderEnabled = data.getBooleanExtra("TEXT_SHADER_ENABLED", false);
                addText(mString, mTextColor, mTypefacePos, mPatternPos, mPatternEnabled, mShaderPos, mShaderEnabled);
            }
        } else if (requestCode == 3) {
            if (resultCode == RESULT_OK) {
                String categoryName = data.getStringExtra("CATAGORY_NAME");
                // The category name and position pick a drawable in addSmiley; a missing position
                // defaults to 0.
                int smileyPosition = data.getIntExtra("SELECT_SMILEY_POSITION", 0);
                addSmiley(categoryName, smileyPosition);
            }
        }
        // Tested with a separate if rather than as part of the else-if chain above, so it runs
        // whatever the request code matched there.
        if (requestCode == CropImage.CROP_IMAGE_ACTIVITY_REQUEST_CODE) {
            CropImageView.a_2 result = CropImage.a(data);
            if (resultCode == RESULT_OK) {
                try {
                    Uri resultUri = result.g();
                    // The cropped file path is resolved through PathResolver and decoded by
                    // BitmapLoader, then added as a new shape; any failure is caught and nothing
                    // is added.
                    Bitmap croppedBitmap = BitmapLoader.load(Uri.parse(PathResolver.resolve(getApplicationContext(), resultUri.getPath())));
                    Log.e("TAG", "onActivityResult: load uri");
                    addShape(croppedBitmap);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else if (resultCode == CropImage.CROP_IMAGE_ACTIVITY_RESULT_ERROR_CODE) {
                Toast.makeText(this, R.string.error_went_wrong, Toast.LENGTH_LONG).show();
            }
        }

    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        this.finish();
    }

    /**
     * One handler for every view registered in bindViews, chosen by view id.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_addNAVMENU:
                imageSelected = false;
                selectedShapeIndex = 0;
                // The static list holds one entry per shape, including the first image from
                // loadFirstImage, so two more photos can be added before the limit is reached.
                // Below the limit, the flow runs through the permission request,
                // onPermissionGranted and pickImage.
                if (EditorState.shapeItems.size() == 3) {
                    Log.e("TAG", "onClick: " + EditorState.shapeItems.size());
                    com.standlib.imagetasklib.bitmaputils.f.a(getApplicationContext(), "Sorry, you can't add more than 3 photos");
                } else {
                    requestStoragePermissions();
                }
                break;
            case R.id.btn_shapeNAVMENU:
                // A single child in editLayout refuses the shape and effect menus; they also need
                // imageSelected, which every add and background tap clear.
                if ((editLayout.getChildCount()) == 1) {
                    Toast.makeText(getApplicationContext(), "Please Add More Shape", Toast.LENGTH_SHORT).show();
                } else {
                    if (!imageSelected) {
                        Toast.makeText(getApplicationContext(), "Please Tap to Select Image", Toast.LENGTH_SHORT).show();
                    } else {
                        navigationMenu.setVisibility(View.GONE);
                        shapeMenu.setVisibility(View.VISIBLE);
                    }
                }
                break;
            case R.id.btn_frameNAVMENU:
                navigationMenu.setVisibility(View.GONE);
                frameMenu.setVisibility(View.VISIBLE);
                break;
            case R.id.btn_effectNAVMENU:
                if ((editLayout.getChildCount()) == 1) {
                    Toast.makeText(getApplicationContext(), "Please Add More Shape", Toast.LENGTH_SHORT).show();
                } else {
                    if (!imageSelected) {
                        Toast.makeText(getApplicationContext(), "Please Tap to Select Image", Toast.LENGTH_SHORT).show();
                    } else {
                        navigationMenu.setVisibility(View.GONE);
                        effectMenu.setVisibility(View.VISIBLE);
                    }
                }
                break;
            case R.id.btn_stickerNAVMENU:
                Intent emojiIntent = new Intent(getApplicationContext(), SmileyActivity.class);
                // The chosen smiley returns under request code 3.
                startActivityForResult(emojiIntent, 3);
                break;
            case R.id.btn_textNAVMENU:
                // Handles are hidden before leaving for the text editor, whose result returns
                // under request code 2.
                hideShapeControls();
                hideClipArtControls();
                hideStickerControls();
                Intent intent = new Intent(getApplicationContext(), AddtextActivity.class);
                startActivityForResult(intent, 2);
                break;
            // Builds the save confirmation from native_dialoglayout with its checkbox hidden; it
            // cannot be cancelled by touching outside, so one of the two buttons must be chosen,
            // and YES is handled by EditSaveConfirmListener.
            case R.id.btn_confirmNAVMENU:
               try {
                   AlertDialog.Builder builder = new AlertDialog.Builder(this, R.style.AlertNativeStyle);
                   LayoutInflater inflater = LayoutInflater.from(this);
                   View view = inflater.inflate(R.layout.native_dialoglayout, null);
                   CheckBox checkDontConfirm = view.findViewById(R.id.chk_deletecreation);
                   TextView txt_titleAlert = view.findViewById(R.id.txt_titleAlert);
                   TextView txt_titleMessage = view.findViewById(R.id.txt_titleMessage);
                   txt_titleAlert.setText(R.string.native_confirmationtitle);
                   txt_titleMessage.setText(R.string.native_confirmmessage);
                   checkDontConfirm.setVisibility(View.GONE);
                   // One LayoutParams instance is shared by all three views: a 35-pixel left
                   // margin and 2-pixel top and bottom margins.
                   LinearLayout.LayoutParams paramsTitlemessage = new LinearLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
                   paramsTitlemessage.leftMargin = 35;
                   paramsTitlemessage.topMargin = 2;
                   paramsTitlemessage.bottomMargin = 2;
                   txt_titleAlert.setLayoutParams(paramsTitlemessage);
                   txt_titleMessage.setLayoutParams(paramsTitlemessage);
                   checkDontConfirm.setLayoutParams(paramsTitlemessage);
                   builder.setView(view);
                   builder.setCancelable(false);
                   builder.setPositiveButton("YES", new EditSaveConfirmListener(this));
                   builder.setNegativeButton("CANCEL", new EditDialogCancelListener(this));
                   builder.show();
               } catch (Exception e) {
                   e.printStackTrace();
               }

                break;
            case R.id.btn_back:
                finish();
                break;
            // Tapping the background deselects everything. The navigation bar comes back unless
            // the shape or frame menu is open; the effect menu is not checked here.
            case R.id.relative_edit:
                layoutOpacityShape.setVisibility(View.GONE);
                if ((shapeMenu.getVisibility() == View.VISIBLE) || (frameMenu.getVisibility() == View.VISIBLE)) {
                    navigationMenu.setVisibility(View.GONE);
                } else {
                    navigationMenu.setVisibility(View.VISIBLE);
                }
                imageSelected = false;
                refreshControls();
                setSelectedIndex(-1);
                break;
            // Each back button scrolls its strip to the first item, so the menu reopens at the
            // start, then returns to the navigation bar.
            case R.id.btn_back_frame:
                recyclerViewFrame.scrollToPosition(0);
                frameMenu.setVisibility(View.GONE);
                navigationMenu.setVisibility(View.VISIBLE);
                break;
            case R.id.btn_back_shape:
                recyclerViewShape.scrollToPosition(0);
                shapeMenu.setVisibility(View.GONE);
                navigationMenu.setVisibility(View.VISIBLE);
                break;
            case R.id.btn_back_effect:
                recyclerViewEffect.scrollToPosition(0);
                effectMenu.setVisibility(View.GONE);
                navigationMenu.setVisibility(View.VISIBLE);
                break;
            case R.id.relative_stickerview:
                hideClipArtControls();
                break;
            default:break;
        }
    }

    /**
     * Fullscreen flags are set before setContentView, and bindViews runs before loadFirstImage
     * because loading uses the bound views.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_edit);
        bindViews();
        interstitialAd = new InterstitialAd(this);
        if (getResources().getBoolean(R.bool.isAdVisible)) {
            interstitialAd.setAdUnitId(getString(R.string.INTERSTIAL_ID));
            interstitialAd.setAdListener(new EditAdCloseListener(this));
            loadInterstitialAd();
        }
        try {
            Intent srcIntent = getIntent();
            if (srcIntent != null) {
                // Any exception while reading the extra or loading it is caught, so the editor can
                // open with no shape.
                finalUri = Uri.parse(srcIntent.getStringExtra("FINAL_URI"));
                loadFirstImage(finalUri);
                Log.e("TAG", "onCreate: load uri");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        // Layout managers are set after loadFirstImage has attached the adapters; both frame and
        // shape strips scroll horizontally.
        LinearLayoutManager shapeLayoutManager = new LinearLayoutManager(getApplicationContext(), LinearLayoutManager.HORIZONTAL, false);
        LinearLayoutManager frameLayoutManager = new LinearLayoutManager(getApplicationContext(), LinearLayoutManager.HORIZONTAL, false);
        recyclerViewShape.setLayoutManager(shapeLayoutManager);
        recyclerViewFrame.setLayoutManager(frameLayoutManager);

        // Configured differently but also horizontal.
        LinearLayoutManager effectLayoutManager = new LinearLayoutManager(this);
        effectLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        recyclerViewEffect.setLayoutManager(effectLayoutManager);

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Clears the static shape list so the next editor starts from zero shapes; the bitmaps and
        // flags are reset only when the list was non-empty.
        if (EditorState.shapeItems.size() != 0) {
            EditorState.shapeItems.clear();
            sourceBitmap = null;
            effectBitmap = null;
            imageSelected = false;
            selectedShapeIndex = 0;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        try {
            // Builds a new FrameAdapter into the field on every resume; the strip keeps the
            // adapter set in loadFirstImage.
            frameAdapter = new FrameAdapter(this, AppConstants.frames);
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    /**
     * Launches the crop screen; its result returns to onActivityResult under
     * CropImage.CROP_IMAGE_ACTIVITY_REQUEST_CODE.
     */
    public void startCrop(Uri uri) {
        CropImage.a(uri).a(CropImageView.c_2.ON).e(false).d(true).a(1,1).a(this);
    }

    final void applyFrame(int index) {
        // Throws ArrayIndexOutOfBoundsException if index is outside AppConstants.frames.
        frameImage.setImageResource(AppConstants.frames[index]);
    }

    /**
     * The order matters: addShape sets sourceBitmap, which setupEffectPanel needs before the
     * effect adapter is attached.
     */
    public void loadFirstImage(Uri uri) {
        Log.e("TAG", "LoadFirstImage: load uri");
        Bitmap decodedBitmap = BitmapLoader.load(Uri.parse(PathResolver.resolve(getApplicationContext(), uri.getPath())));
        applyFrame(frameIndex);
        addShape(decodedBitmap);
        frameAdapter = new FrameAdapter(this, AppConstants.frames);
        recyclerViewFrame.setAdapter(frameAdapter);
        // The shape strip gets an adapter only when there is at least one shape resource.
        if (AppConstants.shapes.length > 0) {
            shapeAdapter = new ShapeAdapter(getApplicationContext(), AppConstants.shapes);
            recyclerViewShape.setAdapter(shapeAdapter);
        }
        setupEffectPanel();
        recyclerViewEffect.setAdapter(effectPanel);
    }

    /**
     * Masks the bitmap with the current shapeIndex, wraps it in a ShapeView that shares the
     * activity's opacity bar and menus, and appends it to editLayout. The matching ShapeItem in
     * EditorState keeps the original and shaped bitmaps, so list order follows the order shapes
     * were added. Any exception is printed, and the shape may already be on screen without a
     * ShapeItem.
     */
    private void addShape(Bitmap bitmapImage) {
        hideShapeControls();
        try {
            if (editLayout.getChildCount() != 0) {
                hideShapeControls();
            }
            sourceBitmap = bitmapImage;
            Bitmap maskedBitmap = applyShapeMask(shapeIndex, bitmapImage);
            shapeView = new ShapeView(getApplicationContext(), maskedBitmap, opacitySeekBar, layoutOpacityShape, navigationMenu, shapeMenu, frameMenu, effectMenu);
            editLayout.addView(shapeView);
            shapeCount++;
            // The id is assigned after addView; for example, a second shape gets id 2 for both the
            // view and its ShapeItem.
            shapeView.setId(shapeCount);
            ShapeItem shapeItem = new ShapeItem();
            shapeItem.setImageView(shapeView.getImageView());
            shapeItem.setId(shapeCount);
            shapeItem.setOriginalBitmap(bitmapImage);
            shapeItem.setShapedBitmap(maskedBitmap);
            shapeItem.setShapeIndex(shapeIndex);
            // Here the original and the source bitmap are the same object.
            shapeItem.setSourceBitmap(sourceBitmap);
            EditorState.shapeItems.add(shapeItem);
            hasShape = true;
            refreshControls();
            shapeView.setOnClickListener(new EditShapeClickListener(this));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    // Keeps only the parts of the bitmap covered by the chosen shape mask (DST_IN).
    Bitmap applyShapeMask(int index, Bitmap sourceBitmap) {
        resultBitmap = null;
        if (sourceBitmap != null) {
            try {
                int w = sourceBitmap.getWidth();
                int h = sourceBitmap.getHeight();
                // The result has the source's size, and the mask is scaled to that same size so
                // the two line up pixel for pixel. For example, a 300×200 mask becomes 1080×1080
                // for a 1080×1080 crop.
                resultBitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
                Bitmap tempbitmap = BitmapFactory.decodeResource(getResources(), AppConstants.shapes[index]);
                maskBitmap = Bitmap.createScaledBitmap(tempbitmap, w, h, true);
                Canvas tempCanvas = new Canvas(resultBitmap);
                Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
                paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.DST_IN));
                // The source is drawn first with no paint, then the mask is drawn with DST_IN,
                // which multiplies each pixel's alpha by the mask's alpha. A pixel of alpha 255
                // under mask alpha 0 becomes transparent, and under mask alpha 128 it becomes
                // about half opaque.
                tempCanvas.drawBitmap(sourceBitmap, 0, 0, null);
                tempCanvas.drawBitmap(maskBitmap, 0, 0, paint);
                paint.setXfermode(null);
                paint.setStyle(Paint.Style.STROKE);
            } catch (OutOfMemoryError e) {
                // On OutOfMemoryError the method returns null instead of a partial bitmap.
                e.printStackTrace();
                resultBitmap = null;
            }
        }
        return resultBitmap;
    }

    /**
     * Category names "1" to "8" select one of the eight smiley arrays, and the position indexes
     * into it. An unknown category leaves smileyId null, so unboxing it for getDrawable throws;
     * that exception, or an out-of-range position, is caught and nothing is added.
     */
    private void addSmiley(String categoryName, int smileyPosition) {
        Integer smileyId = null;
        try {
            if (categoryName.equalsIgnoreCase("1")) {
                smileyId = AppConstants.smileyGroup1[smileyPosition];
            } else if (categoryName.equalsIgnoreCase("2")) {
                smileyId = AppConstants.smileyGroup2[smileyPosition];
            } else if (categoryName.equalsIgnoreCase("3")) {
                smileyId = AppConstants.smileyGroup3[smileyPosition];
            } else if (categoryName.equalsIgnoreCase("4")) {
                smileyId = AppConstants.smileyGroup4[smileyPosition];
            } else if (categoryName.equalsIgnoreCase("5")) {
                smileyId = AppConstants.smileyGroup5[smileyPosition];
            } else if (categoryName.equalsIgnoreCase("6")) {
                smileyId = AppConstants.smileyGroup6[smileyPosition];
            } else if (categoryName.equalsIgnoreCase("7")) {
                smileyId = AppConstants.smileyGroup7[smileyPosition];
            } else if (categoryName.equalsIgnoreCase("8")) {
                smileyId = AppConstants.smileyGroup8[smileyPosition];

            }


            Drawable smiley = ContextCompat.getDrawable(getApplicationContext(), smileyId);
            addClipArt(smiley);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Builds a text sticker that shares the activity's opacity bar and menus, then adds it centred
     * in stickerLayout. All styling happens before addView, so a failure such as a missing font
     * asset is caught and nothing is added.
     */
    private void addText(String mString, int mTextColor, int mTypefacePos, int mPatternPos, boolean mPatternEnabled, int mShaderPos, boolean mShaderEnabled) {
        try {

            stickerTextView = new StickerTextView(this, opacitySeekBar, layoutOpacityShape, navigationMenu, shapeMenu, frameMenu, effectMenu);
            stickerTextView.setText(mString);
            stickerTextView.setTextColor(mTextColor);
            // mTypefacePos indexes EditorState.fontNames; the font is loaded from assets under
            // "style/".
            stickerTextView.setTypeface(Typeface.createFromAsset(getAssets(), "style/" + EditorState.fontNames[mTypefacePos]));
            stickerTextView.setPattern(mPatternPos, mPatternEnabled);
            stickerTextView.setGradient(mShaderPos, mShaderEnabled);
            // A fixed 400×250 pixel box, centred in the sticker layer.
            RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(400, 250);
            layoutParams.addRule(RelativeLayout.CENTER_IN_PARENT, RelativeLayout.TRUE);
            stickerLayout.addView(stickerTextView, layoutParams);
            stickerTextView.setId(textCount++);
            hasText = true;
            imageSelected = false;
            refreshControls();
            stickerTextView.setOnClickListener(new EditTextClickListener(this));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Clip art is added with default layout params and gets id clipArtCount before the increment.
     */
    private void addClipArt(Drawable drawable) {
        try {
            clipArtView = new ClipArt(this, drawable, opacitySeekBar, navigationMenu, layoutOpacityShape, shapeMenu, frameMenu, effectMenu);

            stickerLayout.addView(clipArtView);
            imageSelected = false;
            hasClipArt = true;
            clipArtView.setId(clipArtCount++);
            refreshControls();
            clipArtView.setOnClickListener(new EditClipArtClickListener(this));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * The item count comes from the frameIds array passed in, but thumbnails are read from
     * AppConstants.frameThumbnails by position, so that array must be at least as long. A tap
     * passes the bound position to FrameClickListener.
     */
    public class FrameAdapter extends RecyclerView.Adapter<FrameAdapter.FrameViewHolder> {

        Context context;
        Integer[] frameIds;
        EditActivity activity = EditActivity.this;

        public FrameAdapter(Context con, Integer[] list_image) {
            context = con;
            frameIds = list_image;
        }

        @Override
        public FrameViewHolder onCreateViewHolder(ViewGroup parent, final int viewType) {
            View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.gallery_frame_row, parent, false);
            return new FrameViewHolder(itemView);
        }

        @Override
        public void onBindViewHolder(FrameAdapter.FrameViewHolder holder, final int position) {


            // Throws if frameThumbnails is shorter than frameIds.
            holder.imageView.setImageResource(AppConstants.frameThumbnails[position]);

            holder.itemView.setOnClickListener(new FrameClickListener(this, position));
        }

        @Override
        public int getItemCount() {

            return frameIds.length;
        }


        public class FrameViewHolder extends RecyclerView.ViewHolder {

            ImageView imageView;

            public FrameViewHolder(View view) {
                super(view);

                imageView = view.findViewById(R.id.gallery_frame_imageview);
            }
        }
    }


    /**
     * The count comes from shapeIds while Glide loads AppConstants.shapeThumbnails by position, so
     * the thumbnail array must be at least as long. A tap hands the holder, not the bound
     * position, to ShapeClickListener.
     */
    public class ShapeAdapter extends RecyclerView.Adapter<ShapeAdapter.ShapeViewHolder> {

        private Context context;
        private Integer[] shapeIds;
        EditActivity activity = EditActivity.this;

        public ShapeAdapter(Context mContext, Integer[] listFiles) {

            context = mContext;
            shapeIds = listFiles;
        }

        @Override
        public ShapeViewHolder onCreateViewHolder(ViewGroup parent, final int viewType) {
            View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.gallery_shape_row, parent, false);
            return new ShapeViewHolder(itemView);
        }

        @Override
        public void onBindViewHolder(ShapeViewHolder holder, final int position) {
            Glide
                    .with(context)
                    .load(AppConstants.shapeThumbnails[position])
                    .centerCrop().into(holder.imageView);
            holder.itemView.setOnClickListener(new ShapeClickListener(this, holder));
        }

        @Override
        public int getItemCount() {

            return shapeIds.length;
        }

        class ShapeViewHolder extends RecyclerView.ViewHolder {

            ImageView imageView;

            ShapeViewHolder(View itemView) {
                super(itemView);
                imageView = itemView.findViewById(R.id.gallery_shape_imageview);
            }
        }
    }
}

/*
 * Opens the app: the start button goes through the storage permission check to the gallery picker,
 * the picked image goes to the crop library, and the cropped file's path is handed to EditActivity
 * under "FINAL_URI". The creations button opens My Creations directly. At creation, the referring
 * app's host is passed to Tracker.
 */
package run.photo.editor.seashell.activity;

import android.Manifest;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.View;

import com.standlib.crop.CropImage;
import com.standlib.crop.CropImageView;

import run.photo.editor.seashell.R;
import run.photo.editor.seashell.utils.Tracker;

/**
 * Launcher: "Start" picks a photo, crops it square and opens the editor with it; "My Creations"
 * opens the saved images.
 */
public class MainActivity extends RuntimePermissionsActivity implements View.OnClickListener {

    final Tracker tracker = new Tracker();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        findViewById(R.id.btn_start).setOnClickListener(this);
        findViewById(R.id.btn_creations).setOnClickListener(this);
        // A launch from another app names it as android-app://<package>.
        Uri referrer = getReferrer();
        // getReferrer can return null, e.g. when no referrer is known, and then nothing is sent.
        if (referrer != null) {
            tracker.sendPackageName(this, referrer.getHost());
        }
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.btn_start) {
            requestStoragePermissions();
        } else if (v.getId() == R.id.btn_creations) {
            startActivity(new Intent(this, CreationActivity.class));
        }
    }

    @Override
    public void requestStoragePermissions() {
        String[] permissionArray = new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE};
        // Request code 200 is not checked afterwards, since onPermissionGranted opens the picker
        // for any code.
        checkAndRequestPermissions(permissionArray, 200);
    }

    @Override
    public void onPermissionGranted(int requestCode) {
        Intent intent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
        intent.setType("image/*");
        startActivityForResult(intent, 1);
    }

    /**
     * A denial leaves the screen unchanged.
     */
    @Override
    public void onPermissionDenied(int requestCode) {
    }

    /**
     * Request code 1 is the gallery pick, sent on to cropping at 1:1; 203 is the crop result, whose
     * file opens the editor.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled pick or crop ends here with no further action.
        if (resultCode != RESULT_OK || data == null) {
            return;
        }
        if (requestCode == 1 && data.getData() != null) {
            // The picked image's URI goes to the crop library, with this activity receiving the
            // result.
            CropImage.a(data.getData()).a(CropImageView.c_2.ON).e(false).d(true).a(1, 1).a(this);
        } else if (requestCode == CropImage.CROP_IMAGE_ACTIVITY_REQUEST_CODE) {
            CropImageView.a_2 result = CropImage.a(data);
            if (result != null && result.g() != null) {
                Intent intent = new Intent(this, EditActivity.class);
                // The extra holds the result's file path from getPath, not a full URI string.
                intent.putExtra("FINAL_URI", result.g().getPath());
                startActivity(intent);
            }
        }
    }
}

/*
 * Base for activities that need runtime permissions: checkAndRequestPermissions either answers at
 * once through onPermissionGranted or asks the system, whose reply comes back to
 * onRequestPermissionsResult and then to one of the two abstract callbacks.
 */
package run.photo.editor.seashell.activity;

import android.content.pm.PackageManager;
import android.support.v7.app.AppCompatActivity;

/**
 * Asks for runtime permissions and reports the answer through onPermissionGranted or
 * onPermissionDenied with the request code.
 */
public abstract class RuntimePermissionsActivity extends AppCompatActivity {

    public void checkAndRequestPermissions(String[] permissions, int requestCode) {
        for (String permission : permissions) {
            // At the first missing permission the whole array is requested, granted ones included;
            // with an empty array the grant is reported at once.
            if (checkSelfPermission(permission) != PackageManager.PERMISSION_GRANTED) {
                requestPermissions(permissions, requestCode);
                return;
            }
        }
        onPermissionGranted(requestCode);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // An empty answer means the request was cancelled.
        boolean granted = grantResults.length > 0;
        for (int result : grantResults) {
            // Every result must be granted: one denial among three results makes the answer
            // denied.
            granted &= result == PackageManager.PERMISSION_GRANTED;
        }
        if (granted) {
            onPermissionGranted(requestCode);
        } else {
            onPermissionDenied(requestCode);
        }
    }

    public abstract void requestStoragePermissions();

    public abstract void onPermissionGranted(int requestCode);

    public abstract void onPermissionDenied(int requestCode);
}

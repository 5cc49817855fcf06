package run.photo.editor.seashell;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.io.FileOutputStream;

import run.photo.editor.seashell.activity.MainActivity;

/**
 * Starts the app in its host: Robolectric launches MainActivity, and this prints which activity
 * shows and saves a picture of its window as target/screen.png. Run: mvn test -Dtest=HostLauncher
 */
@RunWith(RobolectricTestRunner.class)
public class HostLauncher {

    @Test
    public void start() throws Exception {
        // setupActivity takes the activity through create, start, resume and visible, so the
        // window has views to draw.
        Activity activity = Robolectric.setupActivity(MainActivity.class);
        View window = activity.getWindow().getDecorView();
        // A zero window width or height would make createBitmap throw.
        Bitmap picture = Bitmap.createBitmap(window.getWidth(), window.getHeight(), Bitmap.Config.ARGB_8888);
        window.draw(new Canvas(picture));
        // The path is relative to the working directory, so target/ must already exist there, as
        // it does under a Maven run.
        File file = new File("target/screen.png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            picture.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Showing " + activity.getClass().getSimpleName() + "; picture: " + file.getAbsolutePath());
    }
}

/*
 * Displays the bitmap left in EditorState.savedState and asks for confirmation when the save
 * button is pressed; the YES listener is given this activity to do the saving.
 */
package run.photo.editor.seashell.activity;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.ImageView;

import run.photo.editor.seashell.R;
import run.photo.editor.seashell.utils.AdHelper;
import run.photo.editor.seashell.utils.EditorState;

/**
 * Shows the captured canvas; "Save" asks, then saves it to My Creations.
 */
public class FinalActivity extends AppCompatActivity implements View.OnClickListener {

    Bitmap bitmap;
    AdHelper adHelper;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_final);
        // Read from shared static state rather than from the intent, so it must be set before this
        // screen starts.
        bitmap = EditorState.savedState;
        ((ImageView) findViewById(R.id.img_final)).setImageBitmap(bitmap);
        adHelper = new AdHelper(this);
        findViewById(R.id.btn_save).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // Only the save button has this listener, so any click here is a save request.
        AlertDialog.Builder builder = new AlertDialog.Builder(this, R.style.AlertNativeStyle);
        builder.setTitle(R.string.save);
        builder.setMessage(R.string.save_message);
        builder.setPositiveButton("YES", new FinalDialogClickListener(this));
        // With a null listener the button still closes the dialog.
        builder.setNegativeButton("CANCEL", null);
        builder.show();
    }
}

/*
 * Builds the sticker picker at runtime. onCreate turns the eight sticker arrays into one
 * horizontal row each and tags every image with its group number and position. onClick reads that
 * tag back into the result Intent. The back button shares the same listener, so any tap ends the
 * screen, and only a sticker tap sets RESULT_OK first.
 */
package run.photo.editor.seashell.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import run.photo.editor.seashell.R;
import run.photo.editor.seashell.utils.AppConstants;

/**
 * Sticker picker: one row per sticker group; a tap returns the group number ("1".."8") and the
 * sticker's index in it.
 */
public class SmileyActivity extends AppCompatActivity implements View.OnClickListener {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_smiley);
        findViewById(R.id.btn_back).setOnClickListener(this);
        LinearLayout list = findViewById(R.id.layout_smiley);
        Integer[][] groups = {AppConstants.smileyGroup1, AppConstants.smileyGroup2, AppConstants.smileyGroup3, AppConstants.smileyGroup4,
                AppConstants.smileyGroup5, AppConstants.smileyGroup6, AppConstants.smileyGroup7, AppConstants.smileyGroup8};
        for (int group = 0; group < groups.length; group++) {
            LinearLayout row = new LinearLayout(this);
            for (int position = 0; position < groups[group].length; position++) {
                ImageView sticker = new ImageView(this);
                sticker.setImageResource(groups[group][position]);
                // The group is stored counting from 1 to match the category strings, so the third
                // sticker of smileyGroup2 is tagged {2, 2}.
                sticker.setTag(new int[]{group + 1, position});
                sticker.setOnClickListener(this);
                // A width of 0 with weight 1 splits the row evenly among the group's stickers, and
                // the height is 160 pixels.
                row.addView(sticker, new LinearLayout.LayoutParams(0, 160, 1));
            }
            list.addView(row);
        }
    }

    @Override
    public void onClick(View v) {
        // Any view other than the back button is a sticker carrying the int[] tag set in onCreate.
        // Back sets no result, so the caller gets the default RESULT_CANCELED.
        if (v.getId() != R.id.btn_back) {
            int[] sticker = (int[]) v.getTag();
            Intent data = new Intent();
            data.putExtra("CATAGORY_NAME", String.valueOf(sticker[0]));
            data.putExtra("SELECT_SMILEY_POSITION", sticker[1]);
            setResult(RESULT_OK, data);
        }
        finish();
    }
}

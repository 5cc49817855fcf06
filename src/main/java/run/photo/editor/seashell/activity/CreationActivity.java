/*
 * Lists the files of the creations folder in a three-column grid and lets the user select and
 * delete them. onResume reloads the list from disk through loadImages each time the screen shows.
 * The selected list holds adapter positions, not paths, so it only means something against the
 * list it was taken from: deleteSelected resolves the paths before the list is reloaded, and
 * leaveSelectionMode clears it. Back leaves selection mode first, then shows a loaded
 * interstitial, and otherwise finishes.
 */
package run.photo.editor.seashell.activity;

import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;

import run.photo.editor.seashell.R;
import run.photo.editor.seashell.utils.AdHelper;
import run.photo.editor.seashell.utils.AppConstants;

/**
 * My Creations: the saved images, newest first; a long press starts selecting images to delete.
 */
public class CreationActivity extends AppCompatActivity implements View.OnClickListener {

    boolean selectionMode = false;
    RecyclerView recyclerView;
    String filePath;
    LinearLayout normalBar;
    LinearLayout selectionBar;
    TextView selectedCount;
    GridAdapter adapter;
    InterstitialAd interstitialAd;
    /**
     * Positions in adapter.items of the selected thumbnails, in the order they were tapped.
     */
    final ArrayList<Integer> selected = new ArrayList<>();

    // The images of a folder, newest first.
    static ArrayList<String> loadImages(String folder) {
        // listFiles gives null when the folder is not a directory or cannot be listed, which
        // becomes an empty list. CreationViewActivity uses this method too, so both screens share
        // one order.
        File[] files = new File(folder).listFiles();
        ArrayList<File> images = new ArrayList<>(Arrays.asList(files == null ? new File[0] : files));
        Collections.sort(images, new Comparator<File>() {
            @Override
            public int compare(File a, File b) {
                // Comparing b to a puts the newest first; on equal times names sort in reverse,
                // e.g. b.png before a.png. Every entry of the folder is listed, whatever its type.
                int byTime = Long.compare(b.lastModified(), a.lastModified());
                return byTime != 0 ? byTime : b.getName().compareTo(a.getName());
            }
        });
        ArrayList<String> paths = new ArrayList<>();
        for (File image : images) {
            paths.add(image.getPath());
        }
        return paths;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_creation);
        filePath = AppConstants.creationsFolder(this).getPath();
        normalBar = findViewById(R.id.layout_normalbar);
        selectionBar = findViewById(R.id.layout_selectionbar);
        selectedCount = findViewById(R.id.txt_selectedcount);
        findViewById(R.id.btn_back).setOnClickListener(this);
        findViewById(R.id.btn_delete).setOnClickListener(this);
        recyclerView = findViewById(R.id.recyclerview_creation);
        recyclerView.setLayoutManager(new GridLayoutManager(this, 3));
        adapter = new GridAdapter();
        recyclerView.setAdapter(adapter);
        AdView adView = findViewById(R.id.adView);
        adView.setAdListener(new CreationAdLoggingListener(this));
        adView.loadAd(new AdRequest.Builder().build());
        interstitialAd = AdHelper.interstitial(this, new CreationAdCloseListener(this));
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloading here lets images deleted in the viewer drop out when this screen comes back.
        refresh();
    }

    void refresh() {
        adapter.items = loadImages(filePath);
        adapter.notifyDataSetChanged();
    }

    void toggleSelection(int position) {
        // Boxing with Integer.valueOf makes remove look for the value, where the int overload
        // would remove by index. A position already selected is removed, otherwise it is added.
        if (!selected.remove(Integer.valueOf(position))) {
            selected.add(position);
        }
        selectedCount.setText(getString(R.string.selected_count, selected.size()));
        adapter.notifyDataSetChanged();
    }

    void leaveSelectionMode() {
        selectionMode = false;
        selected.clear();
        selectionBar.setVisibility(View.GONE);
        normalBar.setVisibility(View.VISIBLE);
        adapter.notifyDataSetChanged();
    }

    void deleteSelected() {
        // Paths are looked up before refresh replaces adapter.items, so the positions still point
        // at the thumbnails the user chose.
        for (int position : selected) {
            new File(adapter.items.get(position)).delete();
        }
        // Clearing the selection before refresh keeps old positions from highlighting items in the
        // new list.
        leaveSelectionMode();
        refresh();
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.btn_back) {
            onBackPressed();
        } else if (v.getId() == R.id.btn_delete) {
            AlertDialog.Builder builder = new AlertDialog.Builder(this, R.style.AlertNativeStyle);
            builder.setTitle(R.string.delete_title);
            builder.setMessage(R.string.delete_message);
            // The YES listener is given this activity to act on the confirmation.
            builder.setPositiveButton("YES", new CreationDeleteConfirmListener(this));
            builder.setNegativeButton("CANCEL", new CreationDialogCancelListener(this));
            builder.show();
        }
    }

    @Override
    public void onBackPressed() {
        // In selection mode, back only leaves that mode and keeps the screen open.
        if (selectionMode) {
            leaveSelectionMode();
        } else if (interstitialAd.isLoaded()) {
            interstitialAd.show();
        } else {
            finish();
        }
    }

    /**
     * One thumbnail per saved image; selected ones are highlighted.
     */
    public class GridAdapter extends RecyclerView.Adapter<GridAdapter.ViewHolder> {

        /**
         * The outer activity, kept here for the item listeners.
         */
        final CreationActivity activity = CreationActivity.this;
        ArrayList<String> items = new ArrayList<>();

        @Override
        public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.creation_row, parent, false));
        }

        @Override
        public void onBindViewHolder(ViewHolder holder, int position) {
            Glide.with(getApplicationContext()).load(items.get(position)).centerCrop().into(holder.imageView);
            // Resource 0 clears the background, so a recycled view drops an earlier highlight.
            holder.itemView.setBackgroundResource(selected.contains(position) ? R.color.colorSelected : 0);
            // New listeners are made on each bind so that each one works with the holder being
            // bound.
            holder.itemView.setOnClickListener(new CreationItemClickListener(this, holder));
            holder.itemView.setOnLongClickListener(new CreationItemLongClickListener(this));
        }

        @Override
        public int getItemCount() {
            return items.size();
        }

        public class ViewHolder extends RecyclerView.ViewHolder {

            ImageView imageView;

            ViewHolder(View view) {
                super(view);
                imageView = view.findViewById(R.id.img_creation);
            }
        }
    }
}

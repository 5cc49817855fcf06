/*
 * Shows the creations folder one image per page in a ViewPager, starting at the position the
 * caller passes in. The static images array is the one list that the pager and its pages read; it
 * is rebuilt from disk with CreationActivity.loadImages, so its indexes match the grid as long as
 * the folder has not changed. Deleting reloads the array and makes the adapter rebuild every page.
 * Leaving without an interstitial returns to the existing My Creations screen.
 */
package run.photo.editor.seashell.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

import java.io.File;

import run.photo.editor.seashell.R;
import run.photo.editor.seashell.utils.AdHelper;

/**
 * Pages through the saved images, from the one tapped in My Creations.
 */
public class CreationViewActivity extends AppCompatActivity implements View.OnClickListener {

    /**
     * Static, so it outlives any one activity instance; onCreate and deleteCurrent replace it.
     */
    static String[] images = new String[0];
    String filePath;
    ViewPager viewPager;
    PageAdapter pageAdapter;
    TextView pageInfo;
    InterstitialAd interstitialAd;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_creation_view);
        // The extras "filepath" and "position" come from the caller that opens this viewer.
        filePath = getIntent().getStringExtra("filepath");
        images = CreationActivity.loadImages(filePath).toArray(new String[0]);
        pageInfo = findViewById(R.id.txt_pageinfo);
        findViewById(R.id.btn_back).setOnClickListener(this);
        findViewById(R.id.btn_delete).setOnClickListener(this);
        viewPager = findViewById(R.id.viewpager);
        pageAdapter = new PageAdapter(getSupportFragmentManager());
        viewPager.setAdapter(pageAdapter);
        viewPager.setOnPageChangeListener(new CreationViewPageChangeListener(this));
        // false jumps straight to the page without the scroll animation.
        viewPager.setCurrentItem(getIntent().getIntExtra("position", 0), false);
        updatePageInfo();
        AdView adView = findViewById(R.id.adView);
        adView.setAdListener(new CreationViewAdLoggingListener(this));
        adView.loadAd(new AdRequest.Builder().build());
        interstitialAd = AdHelper.interstitial(this, new CreationViewAdCloseListener(this));
    }

    void updatePageInfo() {
        // A one-based page number over the total, e.g. the first of 5 images gives 1 and 5.
        pageInfo.setText(getString(R.string.page_info, viewPager.getCurrentItem() + 1, images.length));
    }

    // Deletes the shown image and shows the rest; with none left the viewer ends.
    void deleteCurrent() {
        int current = viewPager.getCurrentItem();
        // The file is deleted before the array is reloaded, so the new list no longer holds it.
        new File(images[current]).delete();
        images = CreationActivity.loadImages(filePath).toArray(new String[0]);
        if (images.length == 0) {
            finish();
            return;
        }
        pageAdapter.notifyDataSetChanged();
        // Keeps the same index so the next image takes its place; after deleting the last of 5
        // (index 4), min(4, 3) shows the new last one.
        viewPager.setCurrentItem(Math.min(current, images.length - 1), false);
        updatePageInfo();
    }

    // Back to My Creations, which refreshes its list when it shows again.
    void openNextScreen() {
        Intent intent = new Intent(this, CreationActivity.class);
        // CLEAR_TOP with SINGLE_TOP closes activities above an existing My Creations and brings
        // that instance forward instead of stacking a new one.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        startActivity(intent);
    }

    @Override
    public void onBackPressed() {
        if (interstitialAd.isLoaded()) {
            interstitialAd.show();
        } else {
            // Both calls run: finishing does not stop the startActivity that follows.
            finish();
            openNextScreen();
        }
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.btn_back) {
            onBackPressed();
        } else if (v.getId() == R.id.btn_delete) {
            AlertDialog.Builder builder = new AlertDialog.Builder(this, R.style.AlertNativeStyle);
            builder.setTitle(R.string.delete_title);
            builder.setMessage(R.string.delete_one_message);
            builder.setPositiveButton("YES", new CreationViewDeleteConfirmListener(this));
            builder.setNegativeButton("CANCEL", new CreationViewDialogCancelListener(this));
            builder.show();
        }
    }

    /**
     * One page per image; pages are made anew after a delete.
     */
    class PageAdapter extends FragmentStatePagerAdapter {

        PageAdapter(FragmentManager fragmentManager) {
            super(fragmentManager);
        }

        @Override
        public Fragment getItem(int position) {
            PageFragment fragment = new PageFragment();
            Bundle arguments = new Bundle();
            // The path travels in the arguments so that a page the fragment manager recreates can
            // load its image again.
            arguments.putString("path", images[position]);
            fragment.setArguments(arguments);
            return fragment;
        }

        @Override
        public int getCount() {
            return images.length;
        }

        @Override
        public int getItemPosition(Object object) {
            // POSITION_NONE makes notifyDataSetChanged destroy and recreate every page, which
            // drops pages still pointing at a deleted path.
            return PagerAdapter.POSITION_NONE;
        }
    }

    /**
     * One viewer page: the image loaded from its path.
     */
    public static class PageFragment extends Fragment {

        ImageView imageView;

        @Override
        public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
            View view = inflater.inflate(R.layout.fragment_page, container, false);
            imageView = view.findViewById(R.id.img_page);
            // The application context ties the load to the app rather than to this fragment.
            Glide.with(getActivity().getApplicationContext()).load(getArguments().getString("path"))
                    .listener(new CreationViewImageLoadListener(this)).into(imageView);
            return view;
        }
    }
}

/*
 * Keeps the viewer's page info in step with the pager. When a page is selected, it calls
 * updatePageInfo if the shared static images array is non-empty. Scroll callbacks do nothing.
 */
package run.photo.editor.seashell.activity;

import android.support.v4.view.ViewPager;

class CreationViewPageChangeListener implements ViewPager.OnPageChangeListener{
    final CreationViewActivity activity;

    CreationViewPageChangeListener(CreationViewActivity activity) {

        this.activity = activity;
    }

    @Override
    public void onPageScrolled(int position, float offset, int offsetPixels) {

    }

    @Override
    public void onPageSelected(int i) {
        try {
            // If images is null, the length check throws; the exception is caught and printed, and
            // no update happens.
            if (CreationViewActivity.images.length > 0)
                activity.updatePageInfo();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onPageScrollStateChanged(int i) {

    }
}

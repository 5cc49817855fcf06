/*
 * Glide request listener for one viewer page. When the image is ready, it clears any bitmap set
 * directly on the page's image view. Both callbacks return false, so Glide itself sets the loaded
 * drawable on the target or handles the error.
 */
package run.photo.editor.seashell.activity;

import com.bumptech.glide.load.resource.drawable.GlideDrawable;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;

class CreationViewImageLoadListener implements RequestListener<String, GlideDrawable>{

    final CreationViewActivity.PageFragment fragment;

    CreationViewImageLoadListener(CreationViewActivity.PageFragment pageFragment) {
        fragment = pageFragment;
    }

    @Override
    public boolean onResourceReady(GlideDrawable resource, String s, Target<GlideDrawable> target, boolean fromMemoryCache, boolean firstResource) {
        // Clearing here drops the directly set bitmap just before Glide puts its drawable on the
        // same view.
        fragment.imageView.setImageBitmap(null);
        return false;
    }

    @Override
    public boolean onException(Exception e, String s, Target<GlideDrawable> target, boolean firstResource) {
        return false;
    }
}

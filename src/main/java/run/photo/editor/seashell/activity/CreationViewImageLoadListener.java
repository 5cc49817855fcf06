package run.photo.editor.seashell.activity;

/**
 * Image load callback for a viewer page fragment.
 */
class CreationViewImageLoadListener implements c.b.a.g.f<String,c.b.a.d.d.b.b_2>{

    final CreationViewActivity.Fragment_comman fragment;

    CreationViewImageLoadListener(CreationViewActivity.Fragment_comman f_comman) {
        fragment = f_comman;
    }

    @Override
    public boolean a(c.b.a.d.d.b.b_2 resource, String s, c.b.a.g.b.m<c.b.a.d.d.b.b_2> target, boolean fromMemoryCache, boolean firstResource) {
        // On a successful load the view's old bitmap is cleared first.
        fragment.imageView.setImageBitmap(null);
        // Returning false lets the loader still set the loaded image itself.
        return false;
    }

    @Override
    public boolean a(Exception e, String s, c.b.a.g.b.m<c.b.a.d.d.b.b_2> target, boolean firstResource) {
        // Failures are not handled here; false keeps the loader's default error handling.
        return false;
    }
}

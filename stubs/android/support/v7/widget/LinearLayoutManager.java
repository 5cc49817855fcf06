// Stand-in for the support library's LinearLayoutManager (not served): only holds the orientation.
package android.support.v7.widget;

import android.content.Context;

public class LinearLayoutManager extends RecyclerView.LayoutManager {

    public static final int HORIZONTAL = 0;
    public static final int VERTICAL = 1;

    private int orientation;

    public LinearLayoutManager(Context context) {
        this(context, VERTICAL, false);
    }

    public LinearLayoutManager(Context context, int orientation, boolean reverseLayout) {
        this.orientation = orientation;
    }

    public void setOrientation(int orientation) {
        if (orientation != HORIZONTAL && orientation != VERTICAL) {
            throw new IllegalArgumentException("invalid orientation: " + orientation);
        }
        if (this.orientation != orientation) {
            this.orientation = orientation;
            if (recyclerView != null) {
                recyclerView.rebuild();
            }
        }
    }

    // Obfuscated name the app calls; same as setOrientation.
    public void l(int orientation) {
        setOrientation(orientation);
    }

    public int getOrientation() {
        return orientation;
    }
}

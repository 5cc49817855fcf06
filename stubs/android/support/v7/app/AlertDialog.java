// Stand-in for the support library's AlertDialog (not served): its Builder is the platform one.
package android.support.v7.app;

import android.content.Context;

public class AlertDialog {

    public static class Builder extends android.app.AlertDialog.Builder {

        public Builder(Context c, int themeResId) {
            super(c, themeResId);
        }
    }
}

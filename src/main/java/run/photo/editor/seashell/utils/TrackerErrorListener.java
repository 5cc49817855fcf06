/*
 * Volley error callback for tracker requests that ignores every error, so a failed request never
 * changes any tracker state.
 */
package run.photo.editor.seashell.utils;

import com.android.volley.Response;
import com.android.volley.VolleyError;

// Errors are ignored.
class TrackerErrorListener implements Response.ErrorListener {
    final Tracker tracker;

    TrackerErrorListener(Tracker tracker) {
        this.tracker = tracker;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
    }
}

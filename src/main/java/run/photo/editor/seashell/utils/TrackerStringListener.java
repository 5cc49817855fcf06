package run.photo.editor.seashell.utils;

import com.android.volley.Response;

// Stores the server's response text in the tracker.
class TrackerStringListener implements Response.Listener <String> {
    final Tracker tracker;
    TrackerStringListener(Tracker tracker) {
        this.tracker = tracker;
    }

    @Override
    public void onResponse(String response) {
        // Each response replaces the stored text, so the tracker keeps only the latest reply,
        // never a history.
        tracker.response = response;
    }
}

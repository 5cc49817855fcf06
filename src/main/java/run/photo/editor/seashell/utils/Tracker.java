package run.photo.editor.seashell.utils;

import android.content.Context;

import com.android.volley.Request;
import com.android.volley.toolbox.Volley;

import run.photo.editor.seashell.R;

/**
 * Reports to the tracking server which package sent the user here, and keeps its reply.
 */
public class Tracker {

    public String response;

    // The server's address is the tracker_url setting.
    public void sendPackageName(Context context, String fromPackageName) {
        // The request runs asynchronously, and a new queue is made on each call. response stays
        // unset until the server answers.
        Volley.newRequestQueue(context).add(new PackageNameRequest(this, Request.Method.POST, context.getString(R.string.tracker_url),
                new TrackerStringListener(this), new TrackerErrorListener(this), fromPackageName));
    }
}

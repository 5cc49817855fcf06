/*
 * Checks the launch tracker that MainActivity runs when it is started with an EXTRA_REFERRER from
 * another app. Against a local TrackingServer, the tracker should report the referring package
 * together with the app's own package and store the server's reply. With no server, the earlier
 * reply should stay and the activity should keep running. The request finishes in the background,
 * so both tests wait with Fixtures.waitUntil before checking.
 */
package run.photo.editor.seashell.activity;

import android.content.Intent;
import android.net.Uri;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.util.Collections;

import run.photo.editor.seashell.Fixtures;
import tracking.TrackingServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

@RunWith(RobolectricTestRunner.class)
public class TrackerTest {

    /**
     * An android-app referrer URI that names com.example.source as the launching package.
     */
    static final Intent FROM_SOURCE = new Intent().putExtra(Intent.EXTRA_REFERRER, Uri.parse("android-app://com.example.source"));

    // The tracker_url setting names port 8089 on this machine.
    @Test
    public void aLaunchFromAnotherAppReportsBothPackagesAndKeepsTheReply() throws Exception {
        TrackingServer server = new TrackingServer(8089);
        try {
            MainActivity main = Robolectric.buildActivity(MainActivity.class, FROM_SOURCE).setup().get();
            // Polls until the tracker has stored a reply.
            Fixtures.waitUntil(() -> main.tracker.response != null);
            assertEquals("1", main.tracker.response);
            // The server keys its reports by the referring package, and the list holds the
            // reporting app's package.
            assertEquals(Collections.singletonList("run.photo.editor.seashell"), server.reports.get("com.example.source"));
        } finally {
            // Stopping in finally frees port 8089 for the other test even when an assertion fails.
            server.server.stop(0);
        }
    }

    @Test
    public void withNoServerTheReplyStaysAndTheAppRuns() throws Exception {
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class, FROM_SOURCE);
        // The reply is set before setup, so the test can check that a failed request does not
        // overwrite it.
        controller.get().tracker.response = "earlier";
        controller.setup();
        // A condition that never holds makes the wait run its full course, giving the failing
        // request time to end before the checks.
        Fixtures.waitUntil(() -> false);
        assertEquals("earlier", controller.get().tracker.response);
        assertFalse(controller.get().isFinishing());
    }
}

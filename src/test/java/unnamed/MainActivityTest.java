/*
 * Starts the real main activity with Robolectric and walks from the start screen to settings by
 * view tags. Setup points every service URL at a local server through the static current config
 * and clears the controller singleton, so the activity builds a fresh controller. tearDown clears
 * the singleton again, so no later test inherits this one.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static unnamed.TestWaits.await;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import unnamed.standin.StandInServer;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    private StandInServer server;

    @Before
    public void setUp() throws Exception {
        server = StandInServer.start(0, StandInServer.DEFAULT_FEED);
        SubmitConfig config = new SubmitConfig();
        config.accountBaseUrl = server.baseUrl();
        config.updateBaseUrl = server.baseUrl();
        config.telemetryUrl = server.baseUrl();
        SubmitConfig.current = config;
        SubmitController.instance = null;
    }

    @After
    public void tearDown() {
        SubmitController.instance = null;
        server.stop();
    }

    /**
     * Gives the shown text of the tagged view, or null when the view is absent or not a TextView,
     * so waits can poll before the screen exists.
     */
    private static String text(ComposeHost host, String tag) {
        View view = host.findView(tag);
        return view instanceof TextView ? ((TextView) view).getText().toString() : null;
    }

    @Test
    public void startScreenOffersADocumentOrTheSampleAndTheSettingsButtonOpensSettings() throws Exception {
        try (ActivityController<MainActivity> activity = Robolectric.buildActivity(MainActivity.class).setup()) {
            assertNotNull(SubmitController.instance);
            // The activity's content view holds one ComposeHost as its first child, and every
            // lookup goes through it.
            ComposeHost host = (ComposeHost) ((ViewGroup) activity.get().findViewById(android.R.id.content)).getChildAt(0);

            await("start screen", () -> "Open a document".equals(text(host, "ui.start.open")));
            assertEquals("Try the sample", text(host, "ui.start.sample"));

            host.findView("ui.settings").performClick();

            await("settings screen", () -> host.findView("ui.settings.screen") != null);
            assertEquals("Settings", text(host, "ui.settings.title"));
            // The start button being gone shows that settings replaced the start screen rather
            // than opening over it.
            assertNull(host.findView("ui.start.open"));
        }
    }
}

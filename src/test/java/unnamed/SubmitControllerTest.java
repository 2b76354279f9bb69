/*
 * Checks what SubmitController does when it is built after the start was already passed. setUp
 * starts a local server on any free port (port 0) with the default update feed. config() points
 * the account, update, telemetry and crash-report addresses at that server, so everything the
 * controller sends shows up in its log. tearDown closes Sentry and stops the telemetry engine,
 * which are both global, so the next test begins with them off.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static unnamed.TestWaits.await;
import static unnamed.TestWaits.logHas;

import android.content.Context;
import android.content.SharedPreferences;

import io.sentry.Sentry;

import java.time.LocalDate;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import unnamed.standin.StandInServer;

@RunWith(RobolectricTestRunner.class)
public class SubmitControllerTest {
    private StandInServer server;
    private Context context;
    private SharedPreferences prefs;

    @Before
    public void setUp() throws Exception {
        server = StandInServer.start(0, StandInServer.DEFAULT_FEED);
        context = RuntimeEnvironment.getApplication();
        prefs = context.getSharedPreferences("submit", Context.MODE_PRIVATE);
    }

    @After
    public void tearDown() {
        Sentry.close();
        TelemetryEngine.stop();
        server.stop();
    }

    private SubmitConfig config() {
        SubmitConfig config = new SubmitConfig();
        config.accountBaseUrl = server.baseUrl();
        config.updateBaseUrl = server.baseUrl();
        config.telemetryUrl = server.baseUrl();
        config.telemetryAppId = "test-app";
        config.crashDsn = "http://publickey@127.0.0.1:" + server.port() + "/42";
        return config;
    }

    @Test
    public void startRecordsTheFirstDayFollowsConsentAndChecksForUpdates() throws Exception {
        // The flag is stored as the string "true", and commit() writes it before the constructor
        // reads it. Without this flag, sharing stays off (see UsageSharingTest).
        prefs.edit().putString("submit.startPassed", "true").commit();

        SubmitController controller = new SubmitController(context, config());

        // The first day is stored as today's LocalDate in ISO form, so the test compares it with
        // LocalDate.now() rather than a fixed value.
        assertEquals(LocalDate.now().toString(), prefs.getString("submit.firstDay", null));
        assertTrue(controller.telemetry.started);
        assertTrue(controller.crashReporter.initialized);
        assertTrue(Sentry.isEnabled());
        // 200 tries, each running the main looper and then sleeping 25 ms, give the background
        // sends up to about five seconds.
        await("install and launch signals", 200, () -> logHas(server, "TelemetryDeck.Acquisition.newInstallDetected") && logHas(server, "Submit.launched"));
        await("update feed asked", 200, () -> logHas(server, "update feed served"));
        // A non-null info means the feed was fetched and parsed. Only then does the NONE status
        // below say anything about the default feed.
        await("update state", 200, () -> controller.updater.getState().getValue().info != null);
        assertEquals(UpdateStatus.NONE, controller.updater.getState().getValue().status);
        await("interface strings", 200, () -> !controller.tracker.getStrings().getValue().isEmpty());
    }
}

/*
 * Checks that usage sharing and crash reporting depend on consent. start() builds a controller
 * with purchases turned off and its update, telemetry and crash-report addresses on the local
 * server. signal() pushes an event straight into the controller's signal sink. In the first test,
 * no start has been passed, so an early signal goes nowhere. Opening the sample passes the start,
 * and only the signals after that reach the server. In the second test, a stored refusal keeps
 * everything off until setShareUsage(true) is called. In both tests, the earlier signal and the
 * launch signal are never sent.
 */
package unnamed;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static unnamed.TestWaits.await;
import static unnamed.TestWaits.logHas;

import android.content.Context;
import android.content.SharedPreferences;

import io.sentry.Sentry;

import java.util.Map;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Job;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import unnamed.standin.StandInServer;

/** The consent states: usage sharing waits for the start, and a stored refusal holds until it is taken back. */
@RunWith(RobolectricTestRunner.class)
public class UsageSharingTest {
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

    private SubmitController start() {
        SubmitConfig config = new SubmitConfig();
        config.disablePurchases = true;
        config.updateBaseUrl = server.baseUrl();
        config.telemetryUrl = server.baseUrl();
        config.telemetryAppId = "test-app";
        config.crashDsn = "http://publickey@127.0.0.1:" + server.port() + "/42";
        return new SubmitController(context, config);
    }

    /**
     * Casts the sink's current value to DispatchFunction and calls it with the event name and a
     * one-entry property map.
     */
    private static void signal(SubmitController controller, String name) {
        ((DispatchFunction) controller.signalSink.value).invoke(name, Map.of("names", "1"));
    }

    @Test
    public void sharingStaysOffUntilTheStartIsPassed() throws Exception {
        SubmitController controller = start();
        signal(controller, "names.looked");

        assertFalse(controller.telemetry.started);
        assertFalse(controller.crashReporter.initialized);
        assertFalse(Sentry.isEnabled());

        DocumentViewModel model = controller.tracker;
        // openSample is a suspend function, so it is launched in the controller's own scope and
        // coroutine context. Its Job shows when it has finished.
        Job job = BuildersKt.launch(controller.scope, controller.scope.getCoroutineContext(), CoroutineStart.DEFAULT,
                (scope, continuation) -> model.openSample(continuation));
        // The two-argument await allows 400 tries, about ten seconds.
        await("sample opened", job::isCompleted);

        assertTrue(controller.telemetry.started);
        assertTrue(controller.crashReporter.initialized);
        // The server log holds JSON, so the quoted "type" form matches the event itself and not
        // some other text that contains its name.
        await("signals after the start", () -> logHas(server, "\"type\":\"Submit.sample.opened\"") && logHas(server, "\"type\":\"Submit.checked\""));
        assertFalse(logHas(server, "Submit.names.looked"));
        // Turning sharing on later in the session does not send Submit.launched. In
        // SubmitControllerTest, where the start was passed before the controller was built, it is
        // sent.
        assertFalse(logHas(server, "Submit.launched"));
    }

    @Test
    public void aStoredRefusalHoldsUntilSharingIsTurnedBackOn() throws Exception {
        // The stored refusal is the string "false" under submit.shareUsage, set after the start
        // was already passed.
        prefs.edit().putString("submit.startPassed", "true").putString("submit.shareUsage", "false").commit();
        SubmitController controller = start();
        signal(controller, "names.looked");

        assertFalse(controller.telemetry.started);
        assertFalse(controller.crashReporter.initialized);

        // The assertions that follow run without any await, so turning sharing on starts telemetry
        // and crash reporting at once.
        controller.sharing.setShareUsage(true);
        signal(controller, "copy.made");

        assertTrue(controller.telemetry.started);
        assertTrue(controller.crashReporter.initialized);
        assertTrue(Sentry.isEnabled());
        await("signal after consent", () -> logHas(server, "\"type\":\"Submit.copy.made\""));
        assertFalse(logHas(server, "Submit.names.looked"));
        assertFalse(logHas(server, "Submit.launched"));
    }
}

package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Looper;

import io.sentry.Sentry;

import java.time.LocalDate;
import java.util.function.BooleanSupplier;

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

    private boolean logHas(String text) {
        for (String line : server.log()) {
            if (line.contains(text)) {
                return true;
            }
        }
        return false;
    }

    private static void await(String what, BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 200 && !condition.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(25);
        }
        assertTrue(what, condition.getAsBoolean());
    }

    @Test
    public void startRecordsTheFirstDayFollowsConsentAndChecksForUpdates() throws Exception {
        prefs.edit().putString("submit.startPassed", "true").commit();

        SubmitController controller = new SubmitController(context, config());

        assertEquals(LocalDate.now().toString(), prefs.getString("submit.firstDay", null));
        assertTrue(controller.telemetry.started);
        assertTrue(controller.crashReporter.initialized);
        assertTrue(Sentry.isEnabled());
        await("install and launch signals", () -> logHas("TelemetryDeck.Acquisition.newInstallDetected") && logHas("Submit.launched"));
        await("update feed asked", () -> logHas("update feed served"));
        await("update state", () -> controller.updater.getState().getValue().info != null);
        assertEquals(UpdateStatus.NONE, controller.updater.getState().getValue().status);
        await("interface strings", () -> !controller.tracker.getStrings().getValue().isEmpty());
    }
}

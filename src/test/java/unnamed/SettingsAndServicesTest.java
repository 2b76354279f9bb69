/*
 * Runs the real app against a local server and checks each settings job end to end. It covers the
 * licence texts, the usage-sharing switch, telemetry and crash reports reaching the server, the
 * outbound links and both update notices. Each test calls open with the feed file the server
 * answers with and whether the start flag is preset. Views are found by tag or shown text, and
 * launched intents come from the application's shadow. tearDown closes the activity, Sentry and
 * telemetry and clears the controller singleton.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static unnamed.TestWaits.await;
import static unnamed.TestWaits.logHas;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import io.sentry.Sentry;

import java.nio.file.Path;
import java.nio.file.Paths;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import unnamed.standin.StandInServer;

/** The settings' jobs and the services behind them, each from the running app (MainActivity). */
@RunWith(RobolectricTestRunner.class)
public class SettingsAndServicesTest {
    private StandInServer server;
    private ActivityController<MainActivity> activity;
    private ComposeHost host;

    @After
    public void tearDown() {
        // Guarded because a test can fail inside open before the activity exists.
        if (activity != null) activity.close();
        Sentry.close();
        TelemetryEngine.stop();
        SubmitController.instance = null;
        server.stop();
    }

    /** Starts the app against the stand-in server serving [feed], after the start was passed or not. */
    private void open(Path feed, boolean startPassed) throws Exception {
        server = StandInServer.start(0, feed);
        SubmitConfig config = new SubmitConfig();
        config.accountBaseUrl = server.baseUrl();
        config.updateBaseUrl = server.baseUrl();
        config.telemetryUrl = server.baseUrl();
        config.telemetryAppId = "test-app";
        // The crash DSN names the local server as host and 42 as project, the project the
        // uncaught-error test waits for in the log.
        config.crashDsn = "http://publickey@127.0.0.1:" + server.port() + "/42";
        SubmitConfig.current = config;
        SubmitController.instance = null;
        if (startPassed) {
            // Committed before the activity is built, so the value is in place when the app
            // starts.
            RuntimeEnvironment.getApplication().getSharedPreferences("submit", Context.MODE_PRIVATE)
                    .edit().putString("submit.startPassed", "true").commit();
        }
        activity = Robolectric.buildActivity(MainActivity.class).setup();
        host = (ComposeHost) ((ViewGroup) activity.get().findViewById(android.R.id.content)).getChildAt(0);
        // A forced-update feed shows no settings button, so either view marks the first screen as
        // ready.
        await("first screen", () -> host.findView("ui.settings") != null || host.findView("ui.update.required") != null);
    }

    /** Taps the view tagged [tagOrText] (or the first button in it), else what reads it or the row around that, as a finger would. */
    private void tap(String tagOrText) throws InterruptedException {
        await(tagOrText, () -> target(host, tagOrText) != null);
        target(host, tagOrText).performClick();
        // Idling the main looper runs whatever the click posted before the next step reads the
        // screen.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Searches depth first in child order. A view with the tag yields itself or, going down
     * through last children, the first view with a click listener. If none has one, it yields null
     * and the search continues among its siblings. A text view reading the text yields its nearest
     * clickable ancestor.
     */
    private static View target(View view, String tagOrText) {
        if (tagOrText.equals(view.getTag())) {
            View inside = view;
            while (!inside.hasOnClickListeners() && inside instanceof ViewGroup && ((ViewGroup) inside).getChildCount() > 0) {
                inside = ((ViewGroup) inside).getChildAt(((ViewGroup) inside).getChildCount() - 1);
            }
            return inside.hasOnClickListeners() ? inside : null;
        }
        if (view instanceof TextView && ((TextView) view).getText().toString().equals(tagOrText)) {
            for (View row = view; row != null; row = row.getParent() instanceof View ? (View) row.getParent() : null) {
                if (row.hasOnClickListeners()) return row;
            }
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = target(((ViewGroup) view).getChildAt(i), tagOrText);
                if (found != null) return found;
            }
        }
        return null;
    }

    /**
     * Each call takes and removes the next recorded launch, so it returns null when the last tap
     * started nothing.
     */
    private static Intent opened() {
        Application app = RuntimeEnvironment.getApplication();
        return shadowOf(app).getNextStartedActivity();
    }

    @Test
    public void licencesOpenFromSettingsWithTheirTextsAndBothScreensClose() throws Exception {
        open(StandInServer.DEFAULT_FEED, false);
        tap("ui.settings");
        tap("Licences");

        await("licences", () -> host.findView("ui.licenses") != null);
        // Each string is an opening phrase that one bundled notice must show inside the licences
        // view.
        for (String opening : new String[] {"QuickJS Javascript Engine", "Apache License", "The Legion of the Bouncy Castle",
                "Daniel Jilg", "Copyright (c) 2019 Sentry", "# Third-Party Software Notices"}) {
            assertTrue(opening, shows(host.findViewWithTag("ui.licenses"), opening));
        }

        // Close goes back one screen at a time: from licences to settings, then from settings to
        // the start.
        tap("ui.close");
        await("back in settings", () -> host.findView("ui.settings.screen") != null && host.findView("ui.licenses") == null);
        tap("ui.close");
        await("back at the start", () -> host.findView("ui.start.open") != null && host.findView("ui.settings.screen") == null);
    }

    /**
     * True when the view or any descendant is a text view whose text contains the string, not only
     * equals it, so a long notice matches by its opening.
     */
    private static boolean shows(View view, String text) {
        if (view instanceof TextView && ((TextView) view).getText().toString().contains(text)) return true;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                if (shows(((ViewGroup) view).getChildAt(i), text)) return true;
            }
        }
        return false;
    }

    @Test
    public void theSharingSwitchStopsTelemetryAndCrashReports() throws Exception {
        open(StandInServer.DEFAULT_FEED, true);
        SubmitController controller = SubmitController.instance;
        // Telemetry is running before the switch is touched, so the checks below show the switch
        // stopping it.
        assertTrue(controller.telemetry.started);
        tap("ui.settings");

        tap("ui.settings.shareUsage");

        // The tag sits on the row, so the check box is searched for inside it.
        await("switch off", () -> !((CheckBox) findCheckBox(host.findView("ui.settings.shareUsage"))).isChecked());
        // The choice is stored as the string "false" in the controller's preferences, and
        // telemetry, the crash reporter and the Sentry SDK all end up off.
        assertEquals("false", controller.prefs.preferences.getString("submit.shareUsage", null));
        assertFalse(controller.telemetry.started);
        assertFalse(controller.crashReporter.initialized);
        assertFalse(Sentry.isEnabled());
    }

    private static View findCheckBox(View view) {
        if (view instanceof CheckBox) return view;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = findCheckBox(((ViewGroup) view).getChildAt(i));
                if (found != null) return found;
            }
        }
        return null;
    }

    @Test
    public void signalsFromTheScreensReachTheServer() throws Exception {
        open(StandInServer.DEFAULT_FEED, true);
        tap("ui.settings");
        tap("How to do this in Word");

        // The launch event comes from opening the app and the other from the tapped link; the app
        // id checked is the one set in open.
        await("signals", () -> logHas(server, "\"type\":\"Submit.launched\"") && logHas(server, "\"type\":\"Submit.word.opened\""));
        assertTrue(logHas(server, "\"appID\":\"test-app\""));
    }

    @Test
    public void anUncaughtErrorIsReportedWithoutPathsOrAddresses() throws Exception {
        open(StandInServer.DEFAULT_FEED, true);
        // The exception escapes a plain thread, so only an installed uncaught-exception handler
        // can report it; its message holds a Windows path and an e-mail address.
        Thread worker = new Thread(() -> {
            throw new IllegalStateException("cannot open C:\\Users\\jane\\thesis final.docx for jane@example.org");
        });
        worker.start();
        worker.join();

        await("crash report", () -> logHas(server, "crash report for project 42"));
        String report = String.join("\n", server.log());
        // Path and address are replaced inside the reported value, and the name they contain
        // appears in no logged line.
        assertTrue(report, report.contains("\"value\":\"cannot open <path>.docx for <email>\""));
        assertFalse(report, report.contains("jane"));
    }

    @Test
    public void settingsLinksOpenTheirPagesMailAndStore() throws Exception {
        open(StandInServer.DEFAULT_FEED, false);
        tap("ui.settings");
        // Each row holds the visible label, the expected action, the data as a string and the
        // target package, which is null unless the link must open in a given app.
        String[][] links = {
            {"Terms of use", Intent.ACTION_VIEW, "https://site.example/terms", null},
            {"Privacy policy", Intent.ACTION_VIEW, "https://site.example/privacy/", null},
            {"Contact", Intent.ACTION_SENDTO, "mailto:support@site.example", null},
            {"How to do this in Word", Intent.ACTION_VIEW, "https://site.example/word/", null},
            {"Zotero companion", Intent.ACTION_VIEW, "market://details?id=com.rectoly.zotero", "com.android.vending"},
        };
        for (String[] link : links) {
            tap(link[0]);
            Intent intent = opened();
            assertNotNull(link[0], intent);
            assertEquals(link[0], link[1], intent.getAction());
            // String.valueOf turns missing data into "null", so a link opened without a URI fails
            // the comparison rather than throwing.
            assertEquals(link[0], link[2], String.valueOf(intent.getData()));
            assertEquals(link[0], link[3], intent.getPackage());
        }
    }

    @Test
    public void aNewerBuildShowsTheUpdateNotice() throws Exception {
        // The feed decides the update case: here a newer build is offered while the start screen
        // stays usable.
        open(Paths.get("stubs", "console", "update-newer.json"), false);
        await("update notice", () -> host.findView("ui.update") != null);
        assertNotNull(host.findView("ui.start.open"));

        tap("ui.update.open");
        assertEquals("market://details?id=com.rectoly.submit", String.valueOf(opened().getData()));
    }

    @Test
    public void aBuildBelowTheMinimumGetsOnlyTheForcedUpdateWhoseButtonOpensTheStore() throws Exception {
        open(Paths.get("stubs", "console", "update-required.json"), false);
        await("forced update", () -> host.findView("ui.update.required") != null);
        assertNull(host.findView("ui.settings"));
        assertNull(host.findView("ui.start.open"));
        // The forced screen hides both settings and the start button, and its message names the
        // version to update to.
        assertTrue(shows(host, "This version of Submit no longer works. Please update to 1.1."));

        tap("ui.update.required");
        Intent intent = opened();
        assertEquals(Intent.ACTION_VIEW, intent.getAction());
        assertEquals("market://details?id=com.rectoly.submit", String.valueOf(intent.getData()));
    }
}

/*
 * Runs the document view model through a controller pointed at a local server, after loading an
 * in-memory .docx through the path a shared file takes. Names tests set the names text and call
 * the lookup. They find the outcome only in the telemetry lines the server logged, so they wait on
 * that log rather than on model state.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static unnamed.TestWaits.await;

import android.content.Context;

import java.io.ByteArrayOutputStream;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Job;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import unnamed.standin.StandInServer;

/** The document model's rules: names one a line and the buckets their lookup is counted in; the copy's file name. */
@RunWith(RobolectricTestRunner.class)
public class DocumentRulesTest {
    private StandInServer server;
    private SubmitController controller;
    private DocumentViewModel model;

    @Before
    public void setUp() throws Exception {
        server = StandInServer.start(0, StandInServer.DEFAULT_FEED);
        Context context = RuntimeEnvironment.getApplication();
        // The flag is committed synchronously before the controller is built, so it is already
        // stored when the controller starts.
        context.getSharedPreferences("submit", Context.MODE_PRIVATE).edit().putString("submit.startPassed", "true").commit();
        SubmitConfig config = new SubmitConfig();
        config.disablePurchases = true;
        config.accountBaseUrl = server.baseUrl();
        config.updateBaseUrl = server.baseUrl();
        config.telemetryUrl = server.baseUrl();
        config.telemetryAppId = "test-app";
        controller = new SubmitController(context, config);
        model = controller.tracker;
        // Strings arrive asynchronously after construction, and waiting for a non-empty list keeps
        // tests off a half-started model.
        await("interface strings", () -> !model.getStrings().getValue().isEmpty());
    }

    @After
    public void tearDown() {
        TelemetryEngine.stop();
        server.stop();
    }

    /**
     * Launches the suspend block on the controller's own scope and polls until the job completes,
     * so whatever state the block leaves is final when run returns.
     */
    private void run(Function2<CoroutineScope, Continuation<? super Unit>, Object> block) throws InterruptedException {
        Job job = BuildersKt.launch(controller.scope, controller.scope.getCoroutineContext(), CoroutineStart.DEFAULT, block);
        await("job", job::isCompleted);
    }

    /** Opens a shared .docx of one paragraph under the given name. */
    private void open(String name) throws Exception {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        // Closing the zip stream before toByteArray writes the archive's central directory;
        // reading the bytes inside the try would give an incomplete archive.
        try (ZipOutputStream zip = new ZipOutputStream(out)) {
            zip.putNextEntry(new ZipEntry("word/document.xml"));
            zip.write(("<w:document xmlns:w=\"http://schemas.openxmlformats.org/wordprocessingml/2006/main\"><w:body>"
                    + "<w:p><w:r><w:t>A study by Ann Body.</w:t></w:r></w:p></w:body></w:document>").getBytes(StandardCharsets.UTF_8));
        }
        byte[] docx = out.toByteArray();
        run((scope, c) -> model.processDocument(docx, name, SharedSource.INSTANCE, "share", c));
        // Every later check needs a loaded document, so a failed load stops the test here.
        assertTrue(model.getStatus().getValue() instanceof LoadedDocument);
    }

    private void lookUp(String names) throws InterruptedException {
        model.getNamesText().setValue(names);
        run((scope, c) -> model.lookupNames(true, c));
    }

    /**
     * A line counts only if it carries both the names.looked event type and the exact properties
     * payload, so one bucket's line cannot satisfy another bucket's wait.
     */
    private boolean signalled(String payload) {
        return server.log().stream().anyMatch(line -> line.contains("\"type\":\"Submit.names.looked\"") && line.contains(payload));
    }

    @Test
    public void namesAreOnePerLineAndTheLookupCountsThemInBuckets() throws Exception {
        open("Chapter");
        model.getNamesText().setValue(" Ann Body \n\n\tBen Coe\r\n");
        // Blanks around names, empty lines, a leading tab and the carriage return of a CRLF ending
        // are all dropped.
        assertEquals(List.of("Ann Body", "Ben Coe"), model.parseNames());

        // The paragraph contains exactly one of the names used below, so the lookups of 1, 3, 4
        // and 10 names land in buckets 1 not found, 2-3 found, 4-9 found and 10+ not found.
        lookUp("Zed Quux");
        lookUp("Ann Body\nBen Coe\nCy Dee");
        lookUp("A1\nA2\nA3\nAnn Body");
        lookUp("A1\nA2\nA3\nA4\nA5\nA6\nA7\nA8\nA9\nB1");
        await("names.looked, 1", () -> signalled("{\"names\":\"1\",\"found\":\"false\"}"));
        await("names.looked, 2-3", () -> signalled("{\"names\":\"2-3\",\"found\":\"true\"}"));
        await("names.looked, 4-9", () -> signalled("{\"names\":\"4-9\",\"found\":\"true\"}"));
        await("names.looked, 10+", () -> signalled("{\"names\":\"10+\",\"found\":\"false\"}"));
    }

    @Test
    public void theCopysFileNameIsTheDocumentsNameMadeSafe() throws Exception {
        open("Ch:1/Draft*?\t");
        // Colon, slash, asterisk, question mark and tab each appear as a space in the expected
        // name, leaving four blanks before the suffix.
        assertEquals("Ch 1 Draft    (submission copy).docx", model.buildFileName());

        open("  " + "a".repeat(200));
        // Here the leading blanks are gone, the 200 letters are cut to 120 and the expected name
        // has no suffix.
        assertEquals("a".repeat(120) + ".docx", model.buildFileName());

        model.setOptions(new CopyRequest(true, true, false, true));
        // With these copy options the expected name no longer comes from the document's name.
        assertEquals("Anonymous manuscript.docx", model.buildFileName());
    }
}

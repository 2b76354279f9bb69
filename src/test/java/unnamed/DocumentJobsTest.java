package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static unnamed.TestWaits.await;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;
import java.util.zip.ZipOutputStream;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;

import unnamed.standin.StandInServer;

/** Each document job once, from MainActivity's screen: the sample, a shared or picked .docx, results, names, copy, language. */
@RunWith(RobolectricTestRunner.class)
public class DocumentJobsTest {
    private static final String CHAPTER = "<w:p><w:r><w:t xml:space=\"preserve\">We interviewed </w:t></w:r>"
            + "<w:ins w:id=\"1\" w:author=\"Ann Body\"><w:r><w:t xml:space=\"preserve\">forty </w:t></w:r></w:ins>"
            + "<w:r><w:t>teachers.</w:t></w:r></w:p>";

    private final Locale locale = Locale.getDefault();
    private StandInServer server;
    private ActivityController<MainActivity> activity;

    @Before
    public void setUp() throws Exception {
        server = StandInServer.start(0, StandInServer.DEFAULT_FEED);
        SubmitConfig config = new SubmitConfig();
        config.accountBaseUrl = server.baseUrl();
        config.updateBaseUrl = server.baseUrl();
        config.telemetryUrl = server.baseUrl();
        config.telemetryAppId = "test-app";
        SubmitConfig.current = config;
        SubmitController.instance = null;
        activity = Robolectric.buildActivity(MainActivity.class).setup();
        await("start screen", () -> shows("Try the sample"));
    }

    @After
    public void tearDown() {
        activity.close();
        Locale.setDefault(locale);
        TelemetryEngine.stop();
        SubmitController.instance = null;
        server.stop();
    }

    private ComposeHost host() {
        return (ComposeHost) ((ViewGroup) activity.get().findViewById(android.R.id.content)).getChildAt(0);
    }

    private boolean shows(String tagOrText) {
        return host().findView(tagOrText) != null;
    }

    private void tap(String tagOrText) {
        View view = host().findView(tagOrText);
        assertTrue("no view " + tagOrText, view != null);
        view.performClick();
    }

    private void openSample() throws InterruptedException {
        tap("ui.start.sample");
        await("the sample's results", () -> shows("ui.group.noSuchCaption"));
    }

    /** A content Uri serving [bytes], as a files app would. */
    private Uri served(String name, byte[] bytes) {
        Uri uri = Uri.parse("content://unnamed.test/" + name);
        shadowOf(activity.get().getContentResolver()).registerInputStreamSupplier(uri, () -> new ByteArrayInputStream(bytes));
        return uri;
    }

    private void share(String name, byte[] bytes) {
        activity.newIntent(new Intent(Intent.ACTION_SEND).setType(MainActivity.DOCX).putExtra(Intent.EXTRA_STREAM, served(name, bytes)));
    }

    private static byte[] zip(String name, byte[] data) throws Exception {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try (ZipOutputStream zip = new ZipOutputStream(out)) {
            zip.putNextEntry(new ZipEntry(name));
            zip.write(data);
        }
        return out.toByteArray();
    }

    private static byte[] docx(String body) throws Exception {
        return zip("word/document.xml", ("<w:document xmlns:w=\"http://schemas.openxmlformats.org/wordprocessingml/2006/main\"><w:body>"
                + body + "</w:body></w:document>").getBytes(StandardCharsets.UTF_8));
    }

    private boolean logged(String text) {
        return server.log().stream().anyMatch(line -> line.contains(text));
    }

    @Test
    public void theSampleOpensWithWhatItHolds() throws Exception {
        openSample();

        assertEquals("Sample thesis", ((TextView) host().findView("ui.documentName")).getText().toString());
        for (String group : List.of("insertions", "deletions", "comments", "highlighted", "broken", "noSuchCaption", "properties", "reviewers")) {
            assertTrue(group, shows("ui.group." + group));
        }
        assertTrue(shows("This is the sample document."));
        assertTrue(shows("Jordan Lee"));
        assertEquals("true", SubmitController.instance.prefs.preferences.getString("submit.startPassed", null));
    }

    @Test
    public void sharedAndPickedDocumentsOpenAndTheOnesThatCantSayWhy() throws Exception {
        share("Chapter.docx", docx(CHAPTER));
        await("the shared document's results", () -> shows("Tracked insertions (1)"));
        assertEquals("Chapter", ((TextView) host().findView("ui.documentName")).getText().toString());

        share("notes.docx", "plain notes".getBytes(StandardCharsets.UTF_8));
        await("unreadable", () -> shows("This file can’t be read as a Word document (.docx)."));

        share("huge.docx", zip("word/document.xml", new byte[13 << 20]));
        await("too large", () -> shows("This document is too large to check."));

        // A picked file that is gone by the time it is read.
        tap("ui.start.open");
        ShadowActivity shadow = shadowOf(activity.get());
        ShadowActivity.IntentForResult picker = shadow.getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_OPEN_DOCUMENT, picker.intent.getAction());
        shadow.receiveResult(picker.intent, Activity.RESULT_OK, new Intent().setData(Uri.parse("content://unnamed.test/gone.docx")));
        await("missing", () -> shows("The document can no longer be found. Please open it again."));
    }

    @Test
    public void aGroupOpensAndItsOccurrenceShowsItsParagraph() throws Exception {
        openSample();
        String hit = "…Figure 1, and the regional breakdown is shown in Figure 3.";
        assertNull(host().findView(hit));

        tap("References to missing figures or tables (1)");
        await("the group's occurrence", () -> shows(hit));
        tap(hit);

        await("the paragraph", () -> shows("Mean scores by distance are shown in Figure 1, and the regional breakdown is shown in Figure 3."));
        await("paragraph.opened", () -> logged("\"type\":\"Submit.paragraph.opened\""));
        tap("ui.dialog.close");
        tap("References to missing figures or tables (1)");
        await("the group closed", () -> !shows(hit) && !shows("ui.dialog.close"));
    }

    @Test
    public void namesAreLookedUpInTheText() throws Exception {
        openSample();
        ((EditText) host().findView("ui.names")).setText("Jordan Lee");
        tap("ui.names.search");

        await("the names found", () -> shows("Found 4 times in the text. One name in the file matches."));
    }

    @Test
    public void theSamplesCopyIsMadeSavedAndSent() throws Exception {
        openSample();
        tap("ui.copy");
        await("copy screen", () -> shows("ui.copy.make"));
        tap("ui.copy.make");
        await("the copy's report", () -> shows("ui.copy.save"));
        assertTrue(shows("Tracked changes accepted: 3"));

        tap("ui.copy.save");
        ShadowActivity shadow = shadowOf(activity.get());
        await("the save dialog", () -> shadow.peekNextStartedActivityForResult() != null);
        ShadowActivity.IntentForResult save = shadow.getNextStartedActivityForResult();
        assertEquals("Sample thesis (submission copy).docx", save.intent.getStringExtra(Intent.EXTRA_TITLE));
        Uri target = Uri.parse("content://unnamed.test/saved.docx");
        ByteArrayOutputStream saved = new ByteArrayOutputStream();
        shadowOf(activity.get().getContentResolver()).registerOutputStreamSupplier(target, () -> saved);
        shadow.receiveResult(save.intent, Activity.RESULT_OK, new Intent().setData(target));
        await("saved", () -> shows("Saved."));
        List<String> names = new ArrayList<>();
        try (ZipInputStream copy = new ZipInputStream(new ByteArrayInputStream(saved.toByteArray()))) {
            for (ZipEntry entry; (entry = copy.getNextEntry()) != null; ) {
                names.add(entry.getName());
                String part = new String(copy.readAllBytes(), StandardCharsets.UTF_8);
                assertTrue(entry.getName(), !part.contains("<w:ins ") && !part.contains("<w:commentReference"));
            }
        }
        assertTrue(names.toString(), names.contains("word/document.xml") && !names.contains("word/comments.xml"));

        tap("ui.copy.send");
        Intent chooser = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT, Intent.class);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals("Sample thesis (submission copy).docx", send.getParcelableExtra(Intent.EXTRA_STREAM, Uri.class).getLastPathSegment());
    }

    @Test
    public void aSharedDocumentsCopyIsKeptOnlyWithPro() throws Exception {
        share("Chapter.docx", docx(CHAPTER));
        await("the shared document's results", () -> shows("ui.copy"));
        tap("ui.copy");
        await("copy screen", () -> shows("ui.copy.make"));
        tap("ui.copy.make");

        await("get Pro", () -> shows("ui.copy.pro"));
        assertTrue(shows("Tracked changes accepted: 1"));
        assertNull(host().findView("ui.copy.save"));
    }

    @Test
    public void aLanguageChangeReloadsTheStringsAndReadsTheDocumentAgain() throws Exception {
        openSample();
        DocumentViewModel model = SubmitController.instance.tracker;
        Object read = model.getStatus().getValue();
        assertEquals("en", model.language);

        Locale.setDefault(Locale.GERMANY);
        activity.recreate();

        await("strings for de", () -> "de".equals(model.language));
        await("the sample read again", () -> model.getStatus().getValue() instanceof LoadedDocument && model.getStatus().getValue() != read);
        await("its results", () -> shows("ui.group.noSuchCaption"));
        assertNotSame(read, model.getStatus().getValue());
    }
}

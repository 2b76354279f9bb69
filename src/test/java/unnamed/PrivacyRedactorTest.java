/*
 * Calls the redactor's static helpers directly with the crash-report policy and compares exact
 * output strings.
 */
package unnamed;

import static org.junit.Assert.assertEquals;

import java.util.List;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Crash reports' redaction patterns (ChangeHandler kinds 10-18 write the replacements). */
@RunWith(RobolectricTestRunner.class)
public class PrivacyRedactorTest {
    private static String redact(String text) {
        return PrivacyRedactor.redactText(text, RedactionPolicy.CRASH_REPORT);
    }

    @Test
    public void textKeepsOnlyPlaceholders() {
        // What each pattern keeps: a path keeps only its extension, a web URL its scheme and host,
        // a content URI its authority, and a bare ftp host with no path passes unchanged.
        assertEquals("write <email> now", redact("write jane.doe@uni.example.org now"));
        assertEquals("<path>.docx broke", redact("C:\\Users\\Jane\\Desktop\\draft v2.docx broke"));
        assertEquals("<path>.pdf", redact("file:///storage/emulated/0/Download/notes.pdf"));
        assertEquals("see https://example.org/<redacted> and ftp://host.example",
                redact("see https://example.org/jane?q=1 and ftp://host.example"));
        assertEquals("content://com.android.providers.downloads/<redacted>",
                redact("content://com.android.providers.downloads/document/12"));
        assertEquals("cites <doi> here", redact("cites 10.1234/abc.def-5 here"));
        assertEquals("opened <file>.docx and <file>.PDF", redact("opened thesis-final.docx and Notes.PDF"));
        // The secret values go, while the header name, the Bearer word and the parameter name
        // stay.
        assertEquals("Authorization: Bearer <key>, api_key=<key>", redact("Authorization: Bearer abcdefghijkl, api_key=ABCDEFGH12345"));
    }

    @Test
    public void nestedValuesAndHomeFolders() {
        // Maps and lists are walked; the number 3 comes back as it was, and the map key is not
        // rewritten.
        Object redacted = PrivacyRedactor.redactValue(Map.of("file", List.of("draft.docx", 3)), RedactionPolicy.CRASH_REPORT);
        assertEquals(Map.of("file", List.of("<file>.docx", 3)), redacted);
        // A Unix home folder collapses to a tilde, while a Windows profile keeps its prefix with
        // only the user folder replaced.
        assertEquals("~/work", PrivacyRedactor.redactHomePath("/home/jane/work"));
        assertEquals("C:\\Users\\<user>\\work", PrivacyRedactor.redactHomePath("C:\\Users\\jane\\work"));
    }
}

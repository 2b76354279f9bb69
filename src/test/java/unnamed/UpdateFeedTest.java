/*
 * Runs UpdateApiParser.parseUpdateInfo on JSON bodies and checks the result field by field. The
 * parse helper wraps a platform entry as platforms.submit-android, so each test writes only the
 * entry. Each field is checked on its own: a bad value becomes null, or is dropped from the
 * messages, while the other fields are still kept. A body with no platforms object, or one that is
 * not JSON, throws IllegalStateException. A missing platform, or an entry that is not an object,
 * gives the shared AppUpdateInfo.EMPTY. compareVersions orders versions by number.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;

import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The update feed's checks (UpdateApiParser) and how versions compare. */
@RunWith(RobolectricTestRunner.class)
public class UpdateFeedTest {
    private static AppUpdateInfo parse(String entry) {
        return UpdateApiParser.parseUpdateInfo("{\"platforms\":{\"submit-android\":" + entry + "}}", "submit-android");
    }

    @Test
    public void eachFieldIsCheckedOnItsOwn() {
        AppUpdateInfo bad = parse("{\"minimumVersion\":\" 1.2 \",\"minimumBuild\":\"3\",\"latestVersion\":\"1.x\",\"latestBuild\":-1,"
                + "\"url\":\"https://\",\"message\":{\"en\":\"  Update, please.  \",\"de\":\"\",\"fr\":5}}");
        assertEquals("1.2", bad.minimumVersion);
        assertNull(bad.minimumBuild);
        assertNull(bad.latestVersion);
        assertNull(bad.latestBuild);
        assertNull(bad.url);
        assertEquals(Map.of("en", "Update, please."), bad.messages);

        // Here minimumVersion is a number, not a string, so it is refused. The 600-character
        // message is cut to 500 characters.
        AppUpdateInfo good = parse("{\"minimumVersion\":2,\"latestVersion\":\"2.0\",\"latestBuild\":7,\"url\":\"market://details?id=com.rectoly.submit\","
                + "\"message\":{\"en\":\"" + "x".repeat(600) + "\"}}");
        assertNull(good.minimumVersion);
        assertEquals(Integer.valueOf(7), good.latestBuild);
        assertEquals("market://details?id=com.rectoly.submit", good.url);
        assertEquals(500, good.messages.get("en").length());

        // The URL rules: "market:" with nothing after it, an ftp scheme and a space in the path
        // are each refused, while a plain https address is kept.
        assertNull(parse("{\"url\":\"market:\"}").url);
        assertNull(parse("{\"url\":\"ftp://updates.example/x\"}").url);
        assertNull(parse("{\"url\":\"https://updates.example/a b\"}").url);
        assertEquals("https://updates.example/get", parse("{\"url\":\"https://updates.example/get\"}").url);
    }

    @Test
    public void aBodyWithoutPlatformsIsRefusedAndAMissingPlatformIsEmpty() {
        assertThrows(IllegalStateException.class, () -> UpdateApiParser.parseUpdateInfo("{\"latestBuild\":2}", "submit-android"));
        assertThrows(IllegalStateException.class, () -> UpdateApiParser.parseUpdateInfo("not json", "submit-android"));
        assertSame(AppUpdateInfo.EMPTY, UpdateApiParser.parseUpdateInfo("{\"platforms\":{\"other\":{}}}", "submit-android"));
        // assertSame shows that an array entry gives back the EMPTY instance itself, not just an
        // equal empty value.
        assertSame(AppUpdateInfo.EMPTY, parse("[]"));
    }

    @Test
    public void versionsCompareAsNumbers() {
        // "9" sorts after "10" as text but before it as a number, so -1 proves the comparison is
        // numeric.
        assertEquals(-1, UpdateApiParser.compareVersions("9", "10"));
        // The spaces around " 9 " are trimmed before the comparison.
        assertEquals(1, UpdateApiParser.compareVersions("10", " 9 "));
        assertEquals(0, UpdateApiParser.compareVersions("3", "3"));
    }
}

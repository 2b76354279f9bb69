package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.content.Intent;
import android.net.Uri;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ShareIntentTest {
    @Test
    public void sharedDocumentIsTheStreamExtra() {
        Uri uri = Uri.parse("content://files/thesis.docx");
        Intent share = new Intent(Intent.ACTION_SEND).putExtra(Intent.EXTRA_STREAM, uri);
        assertEquals(uri, AndroidCompat.getStreamUri(share));
        assertNull(AndroidCompat.getStreamUri(new Intent(Intent.ACTION_SEND)));
    }
}

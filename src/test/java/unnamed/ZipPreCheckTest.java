package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import java.io.ByteArrayOutputStream;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.charset.StandardCharsets;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * ScriptBridge's check of a .docx before the script reads it: the end record, ZIP64 and the 12 MiB
 * limit on the declared sizes of the .xml and .rels parts. The archives here are only a central
 * directory and its end records, which is all the check reads.
 */
@RunWith(RobolectricTestRunner.class)
public class ZipPreCheckTest {
    private static final long LIMIT = 12L * 1024 * 1024;
    private final ScriptBridge bridge = new ScriptBridge(new ScriptLoader(1, null));

    @After
    public void tearDown() {
        bridge.close();
    }

    private DocumentInspection inspect(byte[] zip) throws InterruptedException {
        return BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, c) -> bridge.inspectDocument(zip, "en", c));
    }

    private static long tooLarge(DocumentInspection result) {
        assertTrue(String.valueOf(result), result instanceof DocumentInspection.TooLarge);
        return ((DocumentInspection.TooLarge) result).getTotal();
    }

    /**
     * Central directory headers for name/size pairs. A size over 0xFFFFFFFF goes into a ZIP64 extra field;
     * 0xFFFFFFFF itself is written as it is, saturated with no ZIP64 field.
     */
    private static byte[] directory(Object... namesAndSizes) {
        ByteBuffer b = ByteBuffer.allocate(4096).order(ByteOrder.LITTLE_ENDIAN);
        for (int i = 0; i < namesAndSizes.length; i += 2) {
            byte[] name = ((String) namesAndSizes[i]).getBytes(StandardCharsets.UTF_8);
            long size = (Long) namesAndSizes[i + 1];
            boolean zip64 = size > 0xFFFFFFFFL;
            b.putInt(0x02014b50).putShort((short) 45).putShort((short) 45).putShort((short) 0).putShort((short) 8)
                    .putInt(0).putInt(0).putInt(0)
                    .putInt((int) (zip64 ? 0xFFFFFFFFL : size))
                    .putShort((short) name.length).putShort((short) (zip64 ? 12 : 0)).putShort((short) 0)
                    .putShort((short) 0).putShort((short) 0).putInt(0).putInt(0).put(name);
            if (zip64) {
                b.putShort((short) 1).putShort((short) 8).putLong(size);
            }
        }
        byte[] out = new byte[b.position()];
        b.flip().get(out);
        return out;
    }

    private static byte[] endRecord(int count, long size, long offset, byte[] comment) {
        ByteBuffer b = ByteBuffer.allocate(22 + comment.length).order(ByteOrder.LITTLE_ENDIAN);
        b.putInt(0x06054b50).putShort((short) 0).putShort((short) 0).putShort((short) count).putShort((short) count)
                .putInt((int) size).putInt((int) offset).putShort((short) comment.length).put(comment);
        return b.array();
    }

    private static byte[] zip(int count, byte[] directory, byte[] comment) {
        return concat(directory, endRecord(count, directory.length, 0, comment));
    }

    private static byte[] concat(byte[]... parts) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        for (byte[] part : parts) {
            out.writeBytes(part);
        }
        return out.toByteArray();
    }

    @Test
    public void onlyXmlAndRelsPartsCountAndTheLimitIsTwelveMebibytes() throws Exception {
        // Exactly at the limit, with a large picture that doesn't count: the script gets the file.
        byte[] atLimit = directory("word/document.xml", LIMIT - 1000, "_rels/.RELS", 1000L, "word/media/image1.png", 100_000_000L);
        assertFalse(inspect(zip(3, atLimit, new byte[0])) instanceof DocumentInspection.TooLarge);

        // A second entry under the same name adds its size.
        byte[] over = concat(atLimit, directory("word/document.xml", 1L));
        assertEquals(LIMIT + 1, tooLarge(inspect(zip(4, over, new byte[0]))));
    }

    @Test
    public void zip64RecordsAndSizesAreRead() throws Exception {
        byte[] cd = directory("word/document.xml", 5L << 30, "[Content_Types].xml", 2000L);
        long zip64At = cd.length;
        ByteBuffer zip64 = ByteBuffer.allocate(56 + 20).order(ByteOrder.LITTLE_ENDIAN);
        zip64.putInt(0x06064b50).putLong(44).putShort((short) 45).putShort((short) 45).putInt(0).putInt(0)
                .putLong(2).putLong(2).putLong(cd.length).putLong(0);
        zip64.putInt(0x07064b50).putInt(0).putLong(zip64At).putInt(1);
        byte[] archive = concat(cd, zip64.array(), endRecord(0xFFFF, 0xFFFFFFFFL, 0xFFFFFFFFL, new byte[0]));

        assertEquals((5L << 30) + 2000, tooLarge(inspect(archive)));
    }

    @Test
    public void theEndRecordIsFoundBehindItsComment() throws Exception {
        byte[] cd = directory("word/document.xml", LIMIT + 1);
        // The comment holds an end record pointing nowhere, whose own comment would run past the file.
        byte[] comment = concat("note ".getBytes(StandardCharsets.US_ASCII), endRecord(1, 0, 4, new byte[0]));
        comment[5 + 20] = (byte) 0xFF;
        comment[5 + 21] = (byte) 0xFF;
        assertEquals(LIMIT + 1, tooLarge(inspect(zip(1, cd, comment))));

    }

    @Test
    public void aSaturatedSizeWithoutItsZip64FieldIsUnreadable() throws Exception {
        assertSame(DocumentInspection.Empty.INSTANCE, inspect(zip(1, directory("word/document.xml", 0xFFFFFFFFL), new byte[0])));
    }
}

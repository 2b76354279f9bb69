package unnamed;

/**
 * Stands in for a merged helper class. Its library member: decodeBase64 is Okio's
 * ByteString.decodeBase64 (base64 or base64url), the bytes or null. Its Compose snapshot members
 * belong to that stand-in.
 */
public final class CoreUtils {
    private CoreUtils() {
    }

    public static byte[] decodeBase64(String text) {
        okio.ByteString bytes = okio.ByteString.decodeBase64(text);
        return bytes == null ? null : bytes.toByteArray();
    }
}

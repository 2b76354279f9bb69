/*
 * Wraps an in-memory byte array as binary content that reports its length and media type, and
 * falls back to octet-stream when no type is given.
 */
package unnamed;

public final class ByteArrayBody extends BinaryContent {
    public final Object content;
    public final MediaType mediaType;
    public final long contentLength;

    public ByteArrayBody(MediaType contentType, final Object content) {
        this.content = content;
        MediaType mediaType = contentType;
        if (mediaType == null) {
            mediaType = ApplicationTypes.OCTET_STREAM;
        }
        this.mediaType = mediaType;
        // The length is fixed here, at construction. Content must be a byte[], or the cast throws
        // ClassCastException; a null content throws NullPointerException.
        this.contentLength = ((byte[]) content).length;
    }

    @Override
    public final Long getContentLength() {
        return this.contentLength;
    }

    @Override
    public final MediaType getMediaType() {
        return this.mediaType;
    }

    @Override
    public final byte[] getBytes() {
        return (byte[]) this.content;
    }
}

/*
 * Maps an integer kind to a value on each create call: new wrapper or record objects, INSTANCE
 * constants, null, or the bytes of a bundled sample document.
 */
package unnamed;

import java.net.URL;
import kotlin.Unit;
import kotlin.io.TextStreamsKt;

// Returns the value selected by kind.
public final class ObjectFactory implements Thunk {
    /**
     * Fixed at construction, so every create call on one factory takes the same branch.
     */
    public final int kind;

    public ObjectFactory(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object create() {
        return switch (kind) {
            case 0 -> new IntWrapper(0);
            case 1 -> new LongWrapper(1L);
            case 2 -> null;
            case 3 -> new EmptyRecord();
            case 4 -> new KeyedEntry(PrimaryKey.INSTANCE, 0);
            case 5 -> new KeyedEntry(SecondaryKey.INSTANCE, 0);
            case 6 -> new BlankRecord();
            case 7 -> {
                // The leading slash resolves the path from the classpath root, looked up through
                // SubmitController's class.
                URL r = SubmitController.class.getResource("/sample/sample-thesis.docx");
                // A missing resource yields null instead of throwing; otherwise the whole file is
                // read into a byte array.
                yield r != null ? TextStreamsKt.readBytes(r) : null;
            }
            case 8 -> new FloatWrapper(0.0F);
            // Kinds 2, 9 and 10 all return null, just like a missing sample file.
            case 9, 10 -> null;
            case 11 -> SharedDefault.INSTANCE;
            case 12 -> EmptyDefault.INSTANCE;
            case 13 -> StaticDefault.INSTANCE;
            case 14 -> new FreshRecord();
            // Any other kind, negatives included, falls back to Unit.INSTANCE.
            default -> Unit.INSTANCE;
        };
    }
}

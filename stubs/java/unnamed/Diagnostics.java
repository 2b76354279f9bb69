package unnamed;

import java.util.NoSuchElementException;

/**
 * Stands in for the throw helpers that R8 merged under one name: each throws the exception the
 * library code threw in place. Built with a kind, it is also the alignment function
 * Arrangement.spacedBy takes (see AlignmentLambda), as PaywallScreen and SettingsProPanel build it.
 */
public class Diagnostics extends AlignmentLambda {
    public Diagnostics(int kind) {
        super(kind);
    }

    /** NoSuchElementException (an iterator past its end). */
    public static void noSuchElement() {
        throw new NoSuchElementException();
    }

    /** IndexOutOfBoundsException (protobuf lists). */
    public static void fail(String message) {
        throw new IndexOutOfBoundsException(message);
    }

    /** IllegalStateException. */
    public static void invalidState(String message) {
        throw new IllegalStateException(message);
    }

    /** IllegalArgumentException. */
    public static void invalidInput(String message) {
        throw new IllegalArgumentException(message);
    }

    /** IllegalArgumentException. */
    public static void throwIllegalArgument(String message) {
        throw new IllegalArgumentException(message);
    }
}

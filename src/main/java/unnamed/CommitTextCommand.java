/*
 * Edit command that inserts text into an EditingBuffer and then places a collapsed cursor relative
 * to the inserted text. If a composition is active, the text replaces the composition; otherwise
 * it replaces the selection.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;
import kotlin.ranges.RangesKt;

public final class CommitTextCommand implements EditCommand {
    public final AnnotatedText text;
    /**
     * A positive value counts forward from the cursor; zero or a negative value counts back from
     * the start of the inserted text.
     */
    public final int newCursorPosition;

    public CommitTextCommand(AnnotatedText text, int newCursorPosition) {
        this.text = text;
        this.newCursorPosition = newCursorPosition;
    }

    public CommitTextCommand(String text, int newCursorPosition) {
        this(new AnnotatedText(text), newCursorPosition);
    }

    @Override
    public final void applyTo(EditingBuffer buffer) {
        int composingStart = buffer.compositionStart;
        AnnotatedText annotatedText = this.text;
        int cursor = -1;
        // compositionStart of -1 means no composition is active, so the selection range is
        // replaced instead.
        if (composingStart != -1) {
            int composingEnd = buffer.compositionEnd;
            buffer.replace(annotatedText.text, composingStart, composingEnd);
        } else {
            int selectionStart = buffer.selectionStart;
            int selectionEnd = buffer.selectionEnd;
            buffer.replace(annotatedText.text, selectionStart, selectionEnd);
        }
        int selectionStart = buffer.selectionStart;
        int selectionEnd = buffer.selectionEnd;
        // The base stays -1 unless the selection is collapsed after the replace.
        if (selectionStart == selectionEnd) {
            cursor = selectionEnd;
        }
        int length = this.newCursorPosition;
        // With base 10 and text "abc": a value of 1 gives 10, 0 gives 10 - 3 = 7, and -2 gives 5.
        // The result is then clamped to 0..buffer length.
        int position = RangesKt.coerceIn(length > 0 ? cursor + length - 1 : cursor + length - annotatedText.text.length(), 0, buffer.gapBuffer.length());
        buffer.setSelection(position, position);
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof CommitTextCommand)) {
            return false;
        }
        CommitTextCommand commitTextCommand = (CommitTextCommand) obj;
        // Only the plain string and the cursor value are compared, so any annotations on the text
        // do not affect equality or the hash.
        return Intrinsics.areEqual(this.text.text, commitTextCommand.text.text) && this.newCursorPosition == commitTextCommand.newCursorPosition;
    }

    @Override
    public final int hashCode() {
        return (this.text.text.hashCode() * 31) + this.newCursorPosition;
    }

    @Override
    public final String toString() {
        return "CommitTextCommand(text='" + this.text.text + "', newCursorPosition=" + this.newCursorPosition + ')';
    }
}

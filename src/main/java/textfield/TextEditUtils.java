/*
 * Edits an EditingBuilder's buffer and selection: clearPrefix deletes [0, end) after moving the
 * selection via adjustSelection, and collapseToEnd puts a caret after the last character.
 */
package textfield;

import j0.T0_2;

import org.jetbrains.annotations.NotNull;

import p1.P_2;

public final class TextEditUtils {
    /**
     * A negative end throws, and with "hello" and a caret at 5, clearPrefix(b, 2) leaves "llo"
     * with the caret at 3.
     */
    public static final void clearPrefix(@NotNull EditingBuilder editingBuilder, int end) {
        String str = "";
        int length = "".length();
        if (0 > end) {
            throw new IllegalArgumentException(O3.c_2.g(end, "Expected start=0 <= end=").toString());
        }
        if (0 > length) {
            throw new IllegalArgumentException(O3.c_2.g(length, "Expected textStart=0 <= textEnd=").toString());
        }
        // The selection moves before the buffer changes, because adjustSelection expects offsets
        // from the old text.
        editingBuilder.adjustSelection(0, end, length);
        T0_2 textBuffer = editingBuilder.buffer;
        textBuffer.a(0, end, str, 0, length);
    }

    public static final void collapseToEnd(@NotNull EditingBuilder editingBuilder) {
        T0_2 textBuffer = editingBuilder.buffer;
        int length = textBuffer.length();
        int length2 = textBuffer.length() + 1;
        if (length < 0 || length >= length2) {
            String message = "Expected " + length + " to be in [0, " + length2 + ")";
            throw new IllegalArgumentException(message.toString());
        }
        editingBuilder.selection = P_2.a(length, length);
    }
}

/*
 * Appendable text builder over a T0_2 buffer made from a c_2 value, where each edit first calls
 * adjustSelection. That call logs the edit to the lazily made r_2 history and the optional S0_2
 * listener. It then moves the selection, two ints packed in a long via P_2.a, using offsets from
 * before the edit.
 */
package textfield;

import sF.c_2;

import j0.S0_2;
import j0.T0_2;
import j0.r_2;

import org.jetbrains.annotations.NotNull;

import p1.O_2;
import p1.P_2;

public final class EditingBuilder implements Appendable {

    @NotNull
    public final T0_2 buffer;
    public final S0_2 changeListener;
    public r_2 history;
    public long selection;

    public EditingBuilder(c_2 textFieldValue, r_2 editHistory, S0_2 logger, int flags) {
        // (flags & 2) discards editHistory and (flags & 8) discards logger, so flags 10 discards
        // both.
        this(textFieldValue, (flags & 2) != 0 ? null : editHistory, (flags & 8) != 0 ? null : logger);
    }

    public final r_2 getHistory() {
        r_2 editHistory = history;
        // Made on first use, so adjustSelection always has a history to record into.
        if (editHistory == null) {
            editHistory = new r_2(null);
            history = editHistory;
        }
        return editHistory;
    }

    // Moves the selection to follow a replacement of [start, end) by delta characters.
    public final void adjustSelection(int start, int end, int delta) {
        getHistory().f(start, end, delta);
        S0_2 logger = changeListener;
        if (logger != null) {
            logger.c(start, end, delta);
        }
        int min = Math.min(start, end);
        int max = Math.max(start, end);
        long range = selection;
        int start2 = O_2.f(range);
        int end2 = O_2.e(range);
        // A selection wholly before the edit is left unchanged.
        if (end2 < min) {
            return;
        }
        int shift = 0;
        if (start2 > min || max > end2) {
            if (start2 > min && end2 < max) {
                // A selection inside the replaced range collapses to the end of the new text.
                start2 = min + delta;
                end2 = start2;
            } else if (start2 < max) {
                // When the edit starts before the selection and ends in it, the start goes after
                // the new text and the end shifts by the length change.
                if (min < start2) {
                    start2 = min + delta;
                    end2 = ((delta - (max - min)) + end2);
                } else {
                    // When the edit starts in the selection and runs past it, the selection is cut
                    // at the edit start.
                    end2 = min;
                }
            } else {
                // A selection after the edit shifts by the length change, so [10,12] with [2,5)
                // replaced by one char gives [8,10].
                shift = delta - (max - min);
                start2 += shift;
                end2 += shift;
            }
        } else {
            // When the edit is inside the selection, a caret at 5 with one char inserted there
            // moves to 6, while a range keeps its start and only moves its end.
            shift = delta - (max - min);
            if (start2 == end2) {
                start2 += shift;
            }
            end2 += shift;
        }
        selection = P_2.a(start2, end2);
    }

    @Override // java.lang.Appendable
    @NotNull
    public final Appendable append(char c) {
        T0_2 textBuffer = buffer;
        adjustSelection(textBuffer.length(), buffer.length(), 1);
        T0_2.b(textBuffer, buffer.length(), buffer.length(), String.valueOf(c));
        return this;
    }

    @Override // java.lang.Appendable
    @NotNull
    public final Appendable append(CharSequence csq, int start, int end) {
        // A null sequence appends nothing and leaves the selection alone.
        if (csq != null) {
            T0_2 textBuffer = buffer;
            adjustSelection(textBuffer.length(), buffer.length(), end - start);
            T0_2.b(textBuffer, buffer.length(), buffer.length(), csq.subSequence(start, end));
        }
        return this;
    }

    @Override
    @NotNull
    public final String toString() {
        return buffer.toString();
    }

    @Override // java.lang.Appendable
    @NotNull
    public final Appendable append(CharSequence charSequence) {
        if (charSequence != null) {
            T0_2 textBuffer = buffer;
            adjustSelection(textBuffer.length(), buffer.length(), charSequence.length());
            textBuffer.a(buffer.length(), buffer.length(), charSequence, 0, charSequence.length());
        }
        return this;
    }

    private EditingBuilder(c_2 textFieldValue, r_2 editHistory, S0_2 logger) {
        this.changeListener = logger;
        this.buffer = new T0_2(textFieldValue);
        // A given history is wrapped in a new r_2 rather than stored as is.
        this.history = editHistory != null ? new r_2(editHistory) : null;
        this.selection = textFieldValue.b;
    }

    public interface SelectionSource {
        int getCount();

        long getFirst();

        long getLast();
    }
}

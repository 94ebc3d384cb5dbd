/*
 * Turns a change from oldValue to newValue into one l0.d_2 sent to editCommandSink.b, choosing its
 * contents from selectionSource's count.
 */
package textfield;

import sF.c_2;
import textfield.i_2;

import org.jetbrains.annotations.NotNull;

import p1.O_2;
import p1.P_2;

public final class HighlightPainter {
    public static final void appendSelectionSpan(@NotNull i_2 editCommandSink, @NotNull c_2 oldValue, @NotNull c_2 newValue, @NotNull EditingBuilder.SelectionSource selectionSource, boolean allowMerge) {
        if (selectionSource.getCount() > 1) {
            // More than one entry sends the full old and new text, and a count of 0 or less sends
            // nothing.
            editCommandSink.b(new l0.d_2(oldValue.b, oldValue.a.toString(), 0, 32, false, newValue.a.toString(), newValue.b, 0L));
        } else if (selectionSource.getCount() == 1) {
            long first = selectionSource.getFirst();
            long last = selectionSource.getLast();
            // With exactly one entry, nothing is sent when O_2.c holds for both first and last.
            if (O_2.c(first) && O_2.c(last)) {
                return;
            }
            editCommandSink.b(new l0.d_2(oldValue.b, P_2.c(first, oldValue), O_2.f(first), 32, allowMerge, P_2.c(last, newValue), newValue.b, 0L));
        }
    }
}

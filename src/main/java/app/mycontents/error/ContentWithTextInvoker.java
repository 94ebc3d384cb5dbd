/*
 * Function that calls ErrorReasonSection with the captured modifier, error reason, value and
 * ZA.c_2 state, passing its first argument on as the k_2.
 */
package app.mycontents.error;

import Cz.b_2;

import kotlin.jvm.functions.Function2;
import androidx.compose.ui.f_2;

import kotlin.Unit;
import w0.k_2;

public final class ContentWithTextInvoker implements Function2 {
    public final int changed;
    public final f_2 modifier;
    public final String errorReason;
    public final int value;
    public final ZA.c_2 lazyListState;

    public ContentWithTextInvoker(f_2 modifier, String errorReason, int value, ZA.c_2 lazyListState, int changed) {
        this.modifier = modifier;
        this.errorReason = errorReason;
        this.value = value;
        this.lazyListState = lazyListState;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        k_2 composer = (k_2) obj;
        ((Integer) obj2).intValue();
        // The second argument must be a non-null Integer, since it is unboxed, though its value is
        // unused; changed gets bit 0 set, for example 6 becomes 7, before b_2.j.
        int changedBitmap = b_2.j(this.changed | 1);
        MyContentsErrorReasonComposables.ErrorReasonSection(this.modifier, this.errorReason, this.value, this.lazyListState, composer, changedBitmap);
        return Unit.INSTANCE;
    }
}

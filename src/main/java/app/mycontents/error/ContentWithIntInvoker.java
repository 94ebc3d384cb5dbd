/*
 * Function that calls ErrorReasonHeader with the captured modifier, value and explanation key,
 * passing its first argument on as the k_2; the second argument must be a non-null Integer, since
 * it is unboxed, but its value is unused.
 */
package app.mycontents.error;

import Cz.b_2;

import kotlin.jvm.functions.Function2;
import androidx.compose.ui.f_2;

import kotlin.Unit;
import w0.k_2;

public final class ContentWithIntInvoker implements Function2 {
    public final int changed;
    public final f_2 modifier;
    public final int value;
    public final String explanationKey;

    public ContentWithIntInvoker(f_2 modifier, int value, String explanationKey, int changed) {
        this.modifier = modifier;
        this.value = value;
        this.explanationKey = explanationKey;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        k_2 composer = (k_2) obj;
        ((Integer) obj2).intValue();
        // Bit 0 is forced on before b_2.j: a stored changed of 4 becomes 5, and 5 stays 5.
        int changedBitmap = b_2.j(this.changed | 1);
        MyContentsErrorReasonComposables.ErrorReasonHeader(this.modifier, this.value, this.explanationKey, composer, changedBitmap);
        return Unit.INSTANCE;
    }
}

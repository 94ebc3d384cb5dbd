/*
 * Calls ImpressionEffects.trackLazyListImpressions with the stored table, arguments and content
 * whenever it is invoked with a Composer.
 */
package app.compose.lambda;

import Z.F_2;

import androidx.compose.runtime.Composer;

import java.util.Arrays;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class CopyArgsInvoker implements Function2 {
    public final F_2 table;
    public final Object[] args;
    public final Function1 content;
    public final int flags;

    public CopyArgsInvoker(F_2 table, Object[] args, Function1 content, int flags) {
        this.table = table;
        this.args = args;
        this.content = content;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object composer, Object changedFlags) {
        Composer c = (Composer) composer;
        Object[] arr = this.args;
        // Each call hands the callee a fresh copy of the argument array, never the stored one.
        Object[] copy = Arrays.copyOf(arr, arr.length);
        // The lowest bit is set on the stored flags before they go through Cz.b_2.j.
        int flags = Cz.b_2.j(this.flags | 1);
        ImpressionEffects.trackLazyListImpressions(table, copy, content, c, flags);
        return Unit.INSTANCE;
    }
}

/*
 * Re-invokes one of two composable functions with stored values when called with a Composer, and
 * ignores its second argument. Mode 0 goes to ImpressionEffects.trackLazyGridImpressions and every
 * other mode goes to ProfileScreenKt.HashtagLabel. Both branches return Unit.
 */
package app.compose.lambda;

import a0.W_2;

import androidx.compose.runtime.Composer;

import java.util.Arrays;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import profile2.ProfileScreenKt;

public final class ComposeLambdaWrapper implements Function2 {
    // Selects which composable this restart lambda re-invokes.
    public final int mode;
    /**
     * The Object fields are cast per mode. In mode 0, receiver is a W_2, args an Object[] and
     * content a Function1. Otherwise receiver is a String, args a Function0 and content an f_2,
     * and a mismatch throws ClassCastException.
     */
    public final Object receiver;
    public final Object args;
    public final Object content;
    public final int flags;

    public ComposeLambdaWrapper(Object receiver, Object args, Object content, int flags, int mode) {
        this.mode = mode;
        this.receiver = receiver;
        this.args = args;
        this.content = content;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object composer, Object changedObj) {
        Composer c = (Composer) composer;
        switch (mode) {
            case 0: {
                Object[] arr = (Object[]) this.args;
                // Passes a copy, so the callee never receives the stored array itself.
                Object[] copy = Arrays.copyOf(arr, arr.length);
                // Sets the lowest bit of the stored flags before passing them through Cz.b_2.j, as
                // the default branch does too.
                int flags = Cz.b_2.j(this.flags | 1);
                ImpressionEffects.trackLazyGridImpressions((W_2) receiver, copy, (Function1) content, c, flags);
                return Unit.INSTANCE;
            }
            default: {
                int flags = Cz.b_2.j(this.flags | 1);
                ProfileScreenKt.HashtagLabel(flags, (Function0) this.args, (androidx.compose.ui.f_2) this.content, (String) this.receiver, c);
                return Unit.INSTANCE;
            }
        }
    }
}

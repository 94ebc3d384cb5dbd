/*
 * Zero-argument function that passes its captured boolean to the captured one-argument callback
 * and returns Unit, discarding whatever the callback returns.
 */
package app.profile.compose;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class BooleanInvoker implements Function0 {
    public final Function1 callback;
    public final boolean value;
    public BooleanInvoker(boolean value, Function1 callback) {
        this.callback = callback;
        this.value = value;
    }
    @Override
    public final Object invoke() {
        // Boxed because Function1 takes an Object argument.
        Boolean boxedValue = this.value;
        this.callback.invoke(boxedValue);
        return Unit.INSTANCE;
    }
}

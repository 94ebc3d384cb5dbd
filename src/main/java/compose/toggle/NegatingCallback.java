package compose.toggle;

import kotlin.jvm.functions.Function1;

import kotlin.Unit;

// Ignores its argument and passes the negated flag to the wrapped callback.
public final class NegatingCallback implements Function1 {
    public final Function1 callback;
    public final boolean negate;

    public NegatingCallback(boolean negate, Function1 callback) {
        this.callback = callback;
        this.negate = negate;
    }

    @Override
    public final Object invoke(Object obj) {
        this.callback.invoke(Boolean.valueOf(!this.negate));
        return Unit.INSTANCE;
    }
}

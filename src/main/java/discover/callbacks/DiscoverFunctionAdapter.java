/*
 * Adapts a Kotlin Function1 dispatcher to java.util.function.Function.
 */
package discover.callbacks;

import java.util.function.Function;

import kotlin.jvm.functions.Function1;

import app.dispatch3.LambdaDispatcher2;

public final class DiscoverFunctionAdapter
implements Function {
    public final Function1 action;

    public DiscoverFunctionAdapter(LambdaDispatcher2 action) {
        this.action = action;
    }

    @Override
    public final Object apply(Object object) {
        // The result is cast to Integer, so a non-Integer result throws ClassCastException.
        return (Integer) this.action.invoke(object);
    }
}

/*
 * Adapts a Kotlin Function1 to java.util.function.Consumer by forwarding each accepted value.
 */
package app.functional2;

import kotlin.jvm.functions.Function1;
import java.util.function.Consumer;

public final class FunctionConsumer implements Consumer {
    public final Function1 function;

    public FunctionConsumer(Function1 function1) {
        this.function = function1;
    }

    @Override // java.util.function.Consumer
    public final void accept(Object obj) {
        // Any result of the function is discarded, since accept returns nothing.
        this.function.invoke(obj);
    }
}

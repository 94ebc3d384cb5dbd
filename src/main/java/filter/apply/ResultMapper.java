/*
 * Wraps a Kotlin Function1 as a java.util.function.Function whose result type is checked according
 * to kind.
 */
package filter.apply;

import java.util.List;
import java.util.function.Function;
import kotlin.jvm.functions.Function1;

public final class ResultMapper implements Function {
    public final int kind;
    public final Function1 function;

    public ResultMapper(int i, Function1 function1) {
        this.kind = i;
        this.function = function1;
    }

    @Override // java.util.function.Function
    public final Object apply(Object obj) {
        // Kind 0 casts the result to Integer and any other kind casts it to List. The value itself
        // is returned unchanged, null passes through, and a result of another type throws
        // ClassCastException.
        switch (this.kind) {
            case 0:
                return (Integer) this.function.invoke(obj);
            default:
                return (List) this.function.invoke(obj);
        }
    }
}

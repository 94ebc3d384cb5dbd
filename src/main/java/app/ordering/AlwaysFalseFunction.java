/*
 * Shared stateless Kotlin two-argument function that ignores both arguments and always returns
 * Boolean.FALSE.
 */
package app.ordering;

public final class AlwaysFalseFunction implements kotlin.jvm.functions.Function2 {

    public static final AlwaysFalseFunction INSTANCE = new AlwaysFalseFunction();

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return Boolean.FALSE;
    }

}

/*
 * Runs the wrapped function to get a scope; an a_2 result is replaced by its h().
 */
package EA;

public final class i_2 implements kotlin.jvm.functions.Function0 {
    public final kotlin.jvm.functions.Function0 a;

    public i_2(kotlin.jvm.functions.Function0 computable) {
        a = computable;
    }

    @Override
    public final Object invoke() {
        // The cast throws ClassCastException if the wrapped function returns anything that is not
        // an l_2.
        l_2 scope = (l_2) a.invoke();
        return scope instanceof a_2 ? ((a_2) scope).h() : scope;
    }
}

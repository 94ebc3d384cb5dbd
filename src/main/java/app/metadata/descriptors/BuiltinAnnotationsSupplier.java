/*
 * On each invoke, reads two fixed static values, passes them to the stored scope's i method and
 * returns that result without caching it.
 */
package app.metadata.descriptors;

import JA.n_2;

public final class BuiltinAnnotationsSupplier implements kotlin.jvm.functions.Function0 {
    public final n_2.a_2 scope;

    public BuiltinAnnotationsSupplier(n_2.a_2 scope) {
        this.scope = scope;
    }

    @Override
    public final Object invoke() {
        EA.d_2 kinds = EA.d_2.m;
        EA.k_2 filter = EA.k_2.a;
        dA.c_2 location = dA.c_2.FROM_BUILTINS;
        return this.scope.i(kinds, filter);
    }
}

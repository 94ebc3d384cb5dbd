/*
 * Runs one of two deferred jobs chosen by kind. For kind 0 it casts target to n_2 and argument to
 * pA.f_2 and returns a lookup result passed through sz.F_2.v0. For any other kind it calls target
 * as a Function1 with the CoverTemplateDomain's value and returns Unit.
 */
package app.metadata.descriptors;

import JA.n_2;

import app.domain.CoverTemplateDomain;

public final class LazyCallbackInvoker implements kotlin.jvm.functions.Function0 {
    public final int kind;
    public final Object target;
    public final Object argument;

    public LazyCallbackInvoker(int kind, Object target, Object argument) {
        this.kind = kind;
        this.target = target;
        this.argument = argument;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                n_2 descriptor = (n_2) this.target;
                return sz.F_2.v0(descriptor.w.a.e.k(descriptor.L, (pA.f_2) this.argument));
            // Target and argument must match the kind, because a mismatch throws
            // ClassCastException at the cast.
            default:
                ((kotlin.jvm.functions.Function1) this.target).invoke_2(((CoverTemplateDomain) this.argument).value);
                return kotlin.Unit.INSTANCE;
        }
    }
}

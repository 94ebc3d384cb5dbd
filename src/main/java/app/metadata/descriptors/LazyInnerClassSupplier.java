/*
 * Chooses by kind. Kind 0 calls the scope's g.f with the scope's enclosing instance this$0. Any
 * other kind builds a new inner a_2 bound to a Pz.H_2 target, so each such invoke yields a
 * distinct object.
 */
package app.metadata.descriptors;

import JA.n_2;

public final class LazyInnerClassSupplier implements kotlin.jvm.functions.Function0 {
    public final int kind;
    public final Object target;

    public LazyInnerClassSupplier(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                n_2.a_2 scope = (n_2.a_2) this.target;
                return scope.g.f(scope.this$0);
            default:
                return ((Pz.H_2) this.target).new a_2();
        }
    }
}

/*
 * On each invoke, takes the stored descriptor's t context, calls context.a.e.e with the
 * descriptor's w and the context's b, and returns that result passed through sz.F_2.v0,
 * recomputing it every time.
 */
package app.metadata.descriptors;

import JA.K_2;

public final class ExpandedTypeSupplier implements kotlin.jvm.functions.Function0 {
    public final K_2 descriptor;

    public ExpandedTypeSupplier(K_2 descriptor) {
        this.descriptor = descriptor;
    }

    @Override
    public final Object invoke() {
        K_2 descriptor = this.descriptor;
        HA.q_2 context = descriptor.t;
        return sz.F_2.v0(context.a.e.e(descriptor.w, context.b));
    }
}

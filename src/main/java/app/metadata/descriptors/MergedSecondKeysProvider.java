/*
 * Same as MergedFirstKeysProvider but with the key set of entries.b and owner.p(); each invoke
 * recomputes the result, and a non-Iterable from p() fails at the cast.
 */
package app.metadata.descriptors;

import JA.z_2;

public final class MergedSecondKeysProvider implements kotlin.jvm.functions.Function0 {
    public final z_2.b_2 entries;
    public final z_2 owner;

    public MergedSecondKeysProvider(z_2.b_2 entries, z_2 owner) {
        this.entries = entries;
        this.owner = owner;
    }

    @Override
    public final Object invoke() {
        return sz.b0_2.g(this.entries.b.keySet(), (Iterable) this.owner.p());
    }
}

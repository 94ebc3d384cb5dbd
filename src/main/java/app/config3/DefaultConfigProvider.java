/*
 * Stateless singleton no-argument function whose every invoke returns the same static value read
 * from another class.
 */
package app.config3;

import java.util.Set;

public final class DefaultConfigProvider implements kotlin.jvm.functions.Function0 {
    public static final DefaultConfigProvider instance = new DefaultConfigProvider();

    @Override
    public final Object invoke() {
        Set<oA.a_2.a_3> kinds = nA.p_2.b;
        return sz.H_2.a;
    }
}

/*
 * Holds two computations in one class, chosen by kind. Kind 0 returns g().c() of a z0_2. Any other
 * kind returns b0_2.g applied to an iA.q_2's b() and d().
 */
package EA;

import LA.z0_2;

import iA.C_2;

import sz.b0_2;

public final class s_2 implements kotlin.jvm.functions.Function0 {
    public final int a;
    public final Object b;

    public s_2(Object value, int kind) {
        a = kind;
        b = value;
    }

    @Override
    public final Object invoke() {
        switch (a) {
            case 0:
                return ((z0_2) this.b).g().c();
            default:
                {
                    // For any non-zero kind the value must be an iA.q_2, or this cast throws.
                    C_2 holder = (iA.q_2) this.b;
                    return b0_2.g(holder.b(), (Iterable) holder.d());
                }
        }
    }
}

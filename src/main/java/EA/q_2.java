/*
 * Returns sz.v_2.k of xA.h_2.e(owner.b) when owner.c is true, and H_2.a otherwise.
 */
package EA;

import sz.H_2;

public final class q_2 implements kotlin.jvm.functions.Function0 {
    public final r_2 a;

    public q_2(r_2 a) {
        this.a = a;
    }

    @Override
    public final Object invoke() {
        r_2 owner = this.a;
        return owner.c ? sz.v_2.k(xA.h_2.e(owner.b)) : H_2.a;
    }
}

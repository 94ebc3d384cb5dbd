/*
 * Passes owner.b's f result to owner.i. Mask 3 has bit 1 set, so the null filter is replaced by
 * d_2.m.
 */
package EA;

public final class t_2 implements kotlin.jvm.functions.Function0 {
    public final u_2 a;

    public t_2(u_2 a) {
        this.a = a;
    }

    @Override
    public final Object invoke() {
        u_2 owner = this.a;
        return owner.i(o_2.a_2.a(owner.b, null, 3));
    }
}

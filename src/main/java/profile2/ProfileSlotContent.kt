/*
 * Calls slot with p1 and 0 on each l call, except when p2's bits under 0x11 equal 16 and p1.i()
 * holds; then p1.D() runs instead.
 */
package profile2

class ProfileSlotContent(
    @JvmField val slot: kotlin.jvm.functions.Function2<in w0.k_2, in Int, rz.I_2>
) : Fz.q_2<a0.w_2, w0.k_2, Int, rz.I_2> {

    override fun l(p0: a0.w_2, p1: w0.k_2, p2: Int): rz.I_2 {
        if ((p2 and 0x11) == 16 && p1.i()) {
            p1.D()
        } else {
            slot.invoke(p1, 0)
        }
        return rz.I_2.a
    }
}

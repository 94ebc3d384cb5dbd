/*
 * Casts to Uq.f_2, which throws otherwise, and converts its e using BUFFER.
 */
package app.common2

fun <T> Uq.e_2<T>.toFlowable3(
): Jy.h_2<T> {
    return (this as Uq.f_2<T>).e.toFlowable(Jy.a_2.BUFFER)
}

/*
 * Predicate chosen by kind: kind 0 tests whether a pair's first number exceeds its second after
 * both are converted to Long, others test Optional presence.
 */
package comment.list

import java.util.Optional

internal class ReservationFilter(private val kind: Int) : Function1<Any?, Any?> {
    override fun invoke(p1: Any?): Any? {
        when(kind){
            0->{
                (p1 as Pair<*,*>).apply {
                    // Fractions are truncated first, so (2.9, 2) gives 2 > 2, false.
                    return (first as Number).toLong() > (second as Number).toLong()
                }}
            else->{
                return (p1 as Optional<*>).isPresent}}
    }
}

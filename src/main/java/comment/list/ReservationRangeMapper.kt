/*
 * Function chosen by kind: kind 0 returns whether a pair's first number, as Long, exceeds its
 * second; any other kind maps an Optional's value through a Firestore mapper wrapper.
 */
package comment.list

import app.datastore.LiveDataMapper
import app.firestore3.FirestoreMapper
import java.util.Optional

internal class ReservationRangeMapper(private val kind: Int) : Function1<Any?, Any?> {
    override fun invoke(p1: Any?): Any? {
        when(kind){
            0->{
                (p1 as Pair<*,*>).apply {
                    return (first as Number).toLong() > (second as Number).toLong()
                }}
            else->{
                // Optional.map leaves an empty Optional empty and turns a null mapping result into
                // empty.
                return (p1 as Optional<*>).map(
                    FirestoreMapper(1,
                        LiveDataMapper(27)
                        ))}}
    }
}

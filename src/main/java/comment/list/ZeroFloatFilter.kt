/*
 * Kind 0 reads a BidirectionalList's maxCursor; any other kind tests a Float for exact zero, where
 * NaN gives false.
 */
package comment.list

import app.model7.BidirectionalList

internal class ZeroFloatFilter(private val kind: Int) : Function1<Any?, Any?> {
    override fun invoke(p1: Any?): Any? {
        when(kind){
            0->{
                return (p1 as BidirectionalList<*>).maxCursor}
            else->{
                return  (p1 as Float) == 0f }}
    }
}

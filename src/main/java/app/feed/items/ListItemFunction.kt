/*
 * Single function object whose behaviour is chosen by the constructor index; each case casts its
 * argument to the type that case expects, so a wrong argument type throws ClassCastException.
 */
package app.feed.items

import app.convert.getOrNull
import app.model7.ProductExhibition
import app.rtmp.RtmpStreamInfo
import java.util.Optional

class ListItemFunction(private val caseIndex: Int) : Function1<Any?, Any?> {
    override fun invoke(p1: Any?): Any? {
        return when (caseIndex) {
            0 -> {
                p1 as Throwable
                Jy.A_2.j(false)
            }
            1 -> {
                val e = (p1 as ProductExhibition)
                !e.imageUrl.isNullOrEmpty()
            }
            2 -> getOrNull(p1 as Optional<RtmpStreamInfo>)
            3 -> {
                p1 as Int?
                Unit
            }
            else -> {
                val e = (p1 as Optional<*>)
                // Returns true only when the Optional holds no value.
                !e.isPresent()
            }
        }
    }
}

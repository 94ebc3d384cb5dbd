/*
 * Picks a mapping by id and casts the untyped input to the type that branch expects, so a
 * mismatched input throws ClassCastException.
 */
package app.booster.dao

import android.os.Parcelable
import co.dalleno.booster.data.source.local.model.RaldaNixMoreInfoCacheEntity
import com.facebook.appevents.AppEventsLogger
import app.model4.ItemState
import java.util.Optional
import state.SwitchState
import user.UserProfile
import user.UserUpdate

/** Applies one of several mappings, selected by [id]. */
class MappingFunction(private val id: Int) : (Any) -> Any? {
    override fun invoke(p1: Any): Any? {
        return when (id) {
            0 -> (p1 as RaldaNixMoreInfoCacheEntity).cursor
            // An empty Optional stays empty, and a present entity maps to its cursor.
            1 -> (p1 as Optional<*>).map { (it as RaldaNixMoreInfoCacheEntity).cursor }
            2 -> (p1 as UserUpdate).value
            3 -> {
                // Drops the first element: Triple(a, b, c) becomes Pair(b, c).
                val triple = p1 as Triple<*, *, *>
                Pair(triple.second, triple.third)
            }
            4 -> (p1 as ItemState).value
            5 -> if (p1 as Boolean) SwitchState.ENABLED else SwitchState.DISABLED
            6 -> (p1 as Optional<*>).isPresent
            // An empty Optional gives null, and a present value must be Parcelable or the cast
            // throws.
            7 -> (p1 as Optional<*>).orElse(null) as Parcelable?
            else -> {
                AppEventsLogger.setUserID((p1 as UserProfile).userId)
                Unit
            }
        }
    }
}

/*
 * A navigation action that passes one MapParam to its destination and picks how to store it each
 * time the argument Bundle is read. Its equality and hash depend on mapParam alone.
 */
package app.streamer.fragment

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import show.grip.domain.model.MapParam
import java.io.Serializable

class ActionToSettingMapNavDestFragment(val mapParam: MapParam) : NavDirections {

    override val actionId: Int
        get() = 2131361974

    override val arguments: Bundle
        get() = Bundle().apply {
            // Parcelable is tried before Serializable. A MapParam type that is neither makes every
            // read of arguments throw instead of returning a Bundle.
            if (Parcelable::class.java.isAssignableFrom(MapParam::class.java)) {
                putParcelable("mapParam", mapParam as Parcelable)
            } else if (Serializable::class.java.isAssignableFrom(MapParam::class.java)) {
                putSerializable("mapParam", mapParam as Serializable)
            } else {
                throw UnsupportedOperationException("${MapParam::class.java.name} must implement Parcelable or Serializable or must be an Enum.")
            }
        }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ActionToSettingMapNavDestFragment) return false
        return mapParam == other.mapParam
    }

    override fun hashCode(): Int {
        return mapParam.hashCode()
    }

    override fun toString(): String {
        return "ActionToSettingMapNavDestFragment(mapParam=$mapParam)"
    }
}

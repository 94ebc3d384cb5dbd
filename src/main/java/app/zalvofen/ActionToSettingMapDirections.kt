/*
 * Navigation directions that carry one MapParam: actionId gives the fixed action to navigate by,
 * and arguments builds a new Bundle on each read, storing mapParam under the key "mapParam".
 */
package app.zalvofen

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import java.io.Serializable
import show.grip.domain.model.MapParam

data class ActionToSettingMapDirections(val mapParam: MapParam) : NavDirections {
    override val actionId: Int
        get() = 2131361974

    override val arguments: Bundle
        get() {
            val result = Bundle()
            // The check is made on the declared class, so Parcelable wins when MapParam implements
            // both interfaces; if it implements neither, reading arguments throws.
            if (Parcelable::class.java.isAssignableFrom(MapParam::class.java)) {
                result.putParcelable("mapParam", this.mapParam as Parcelable)
            } else if (Serializable::class.java.isAssignableFrom(MapParam::class.java)) {
                result.putSerializable("mapParam", this.mapParam as Serializable)
            } else {
                throw UnsupportedOperationException(MapParam::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
            }
            return result
        }

    override fun toString(): String = "ActionToSettingMapNavDestFragment(mapParam=$mapParam)"
}

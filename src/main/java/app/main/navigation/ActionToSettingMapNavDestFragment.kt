/*
 * Directions carrying a single MapParam under the key "mapParam" for a constant action id.
 */
package app.main.navigation

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import show.grip.domain.model.MapParam
import java.io.Serializable

data class ActionToSettingMapNavDestFragment(
    val mapParam: MapParam
) : NavDirections {
    override val actionId: Int get() = 2131361974

    @Suppress("CAST_NEVER_SUCCEEDS")
    override val arguments: Bundle get() {
        val result = Bundle()
        // The Parcelable check runs first, then Serializable; if MapParam is neither, reading
        // arguments throws UnsupportedOperationException instead of yielding a Bundle without the
        // value.
        if (Parcelable::class.java.isAssignableFrom(MapParam::class.java)) {
            result.putParcelable("mapParam", this.mapParam as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(MapParam::class.java)) {
            result.putSerializable("mapParam", this.mapParam as Serializable)
        } else {
            throw UnsupportedOperationException(MapParam::class.java.name +
                    " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
    }
}

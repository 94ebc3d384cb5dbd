/*
 * Describes navigation to the settings map destination with a MapParam argument. It exposes a
 * fixed action id and builds a fresh argument bundle each time arguments is read.
 */
package app.callbacks3

import show.grip.R
import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import show.grip.domain.model.MapParam
import java.io.Serializable

data class SettingMapNavAction(
    val mapParam: MapParam
) : NavDirections {
    override val actionId: Int = R.id.action_app_setting_map
    override val arguments: Bundle
        get() {
            val result = Bundle()
            // Picks the Bundle method by what MapParam implements, checking Parcelable before
            // Serializable. If it implements neither, reading arguments throws
            // UnsupportedOperationException.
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

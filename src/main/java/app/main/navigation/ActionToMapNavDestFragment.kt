/*
 * Describes navigation to the map destination, passing its MapParam in a new Bundle under the key
 * "mapParam" each time arguments is read.
 */
package app.main.navigation

import show.grip.R

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import show.grip.domain.model.MapParam
import java.io.Serializable

data class ActionToMapNavDestFragment(
    val mapParam: MapParam
) : NavDirections {
    override val actionId: Int = R.id.action_to_map_nav_dest_fragment

    override val arguments: Bundle get() {
        val result = Bundle()
        // The storage is picked from the MapParam class, not from the instance: Parcelable first,
        // then Serializable. If the class implements neither, reading arguments throws
        // UnsupportedOperationException rather than returning an empty bundle.
        if (Parcelable::class.java.isAssignableFrom(MapParam::class.java)) {
            result.putParcelable("mapParam", this.mapParam as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(MapParam::class.java)) {
            result.putSerializable("mapParam", this.mapParam as Serializable)
        } else {
            throw UnsupportedOperationException(
                MapParam::class.java.getName() + " must implement Parcelable or Serializable or must be an Enum."
            )
        }

        return result
    }
}

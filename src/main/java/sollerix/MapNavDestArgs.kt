/*
 * Rebuilds the single MapParam navigation argument from a Bundle. fromBundle first requires the
 * key, then checks that MapParam can be stored in a Bundle at all, and finally rejects a null
 * value. A successful call therefore always yields a non-null mapParam.
 */
package sollerix

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import java.io.Serializable
import show.grip.domain.model.MapParam

data class MapNavDestArgs(
    val mapParam: MapParam
) : NavArgs {

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): MapNavDestArgs {
            bundle.setClassLoader(MapNavDestArgs::class.java.classLoader)
            if (!bundle.containsKey("mapParam")) {
                throw IllegalArgumentException("Required argument \"mapParam\" is missing and does not have an android:defaultValue")
            }
            val mapParam: MapParam?
            when {
                // The type test looks at the declared MapParam class, so it gives the same answer
                // on every call. The raw value is then cast, and a value of another type fails
                // that cast with ClassCastException.
                Parcelable::class.java.isAssignableFrom(MapParam::class.java) ||
                        Serializable::class.java.isAssignableFrom(MapParam::class.java) -> {
                    mapParam = bundle.get("mapParam") as MapParam?
                }
                else -> {
                    throw UnsupportedOperationException(MapParam::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
            }
            // A key present with a null value reaches this point and is rejected here.
            if (mapParam == null) {
                throw IllegalArgumentException("Argument \"mapParam\" is marked as non-null but was passed a null value.")
            }
            return MapNavDestArgs(mapParam)
        }
    }

    override fun toString() =
        "MapNavDestFragmentArgs(mapParam=$mapParam)"
}

/*
 * Holds the setting-map fragment's single required map parameter and rebuilds it from a Bundle.
 * fromBundle checks, in order, that the "mapParam" key exists, that MapParam is Parcelable or
 * Serializable, and that the stored value is non-null. A missing key or null value throws
 * IllegalArgumentException; an unsupported type throws UnsupportedOperationException.
 */
package app.settings2

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import show.grip.domain.model.MapParam
import java.io.Serializable

data class SettingSolleRix(val mapParam: MapParam) : NavArgs {
    override fun toString(): String {
        return "SettingMapNavDestFragmentArgs(mapParam=$mapParam)"
    }

    @Suppress("CanBeVal", "LocalVariableName")
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): SettingSolleRix {
            // The class loader must be set before get so the bundle can rebuild the MapParam
            // class.
            bundle.classLoader = SettingSolleRix::class.java.classLoader
            val `__mapParam`: MapParam?
            if (bundle.containsKey("mapParam")) {
                if (Parcelable::class.java.isAssignableFrom(MapParam::class.java) || Serializable::class.java.isAssignableFrom(
                        MapParam::class.java
                    )
                ) {
                    // A key that is present but holds null is rejected instead of being passed to
                    // the constructor.
                    `__mapParam` =
                        bundle.get("mapParam") as MapParam? ?: throw IllegalArgumentException(
                            "Argument \"mapParam\" is marked as non-null but was passed a null value."
                        )
                } else {
                    throw UnsupportedOperationException(MapParam::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"mapParam\" is missing and does not have an android:defaultValue")
            }
            return SettingSolleRix(__mapParam)
        }
    }
}

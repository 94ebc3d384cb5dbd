/*
 * Navigation arguments holding a LiveType, rebuilt from a Bundle by fromBundle, which falls back
 * to LIVE when the "type" key is absent.
 */
package app.live.nav

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import show.grip.domain.model.LiveType
import java.io.Serializable

data class GripShowStreamerPermissionsFragmentArgs(
    val type: LiveType = LiveType.LIVE,
) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): GripShowStreamerPermissionsFragmentArgs {
            // The class loader is set before reading, so that a Parcelable LiveType can be
            // unparcelled with this class's loader.
            bundle.classLoader = GripShowStreamerPermissionsFragmentArgs::class.java.classLoader
            val tmpType =
                if (bundle.containsKey("type")) {
                    if (Parcelable::class.java.isAssignableFrom(LiveType::class.java) ||
                        Serializable::class.java.isAssignableFrom(LiveType::class.java)
                    ) {
                        // A present key mapped to null is rejected rather than defaulted, so
                        // callers must either omit the key or pass a value.
                        bundle.get("type") as LiveType?
                            ?: throw IllegalArgumentException("Argument \"type\" is marked as non-null but was passed a null value.")
                    } else {
                        throw UnsupportedOperationException(LiveType::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                    }
                } else {
                    LiveType.LIVE
                }
            return GripShowStreamerPermissionsFragmentArgs(type = tmpType)
        }
    }
}

/*
 * Carries one required ContentParam between navigation destinations. toBundle stores it under the
 * key contentParam and fromBundle reads it back from that same key, so both must use the same
 * name.
 */
package app.live.callbacks

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import show.grip.presentation.contentplay.ContentParam
import java.io.Serializable

data class LiveFragmentArgs(
    val contentParam: ContentParam,
) : NavArgs {

    // Written as ClipFragmentArgs.toBundle: ContentFragment passes these args to LiveFragment.
    fun toBundle(): Bundle {
        val result = Bundle()
        result.putParcelable("contentParam", this.contentParam)
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): LiveFragmentArgs {
            // The class loader is set before reading, so the stored ContentParam can be rebuilt
            // with this app's classes when the bundle is unparcelled.
            bundle.setClassLoader(LiveFragmentArgs::class.java.classLoader)
            // A missing key and a key holding null both throw IllegalArgumentException, so a null
            // contentParam is never returned.
            return if (bundle.containsKey("contentParam")) {
                LiveFragmentArgs(
                    contentParam =
                        if (Parcelable::class.java.isAssignableFrom(ContentParam::class.java)) {
                            bundle.get("contentParam")
                                ?.let { it as ContentParam }
                                ?: throw IllegalArgumentException("Argument \"contentParam\" is marked as non-null but was passed a null value.")
                        } else if (Serializable::class.java.isAssignableFrom(ContentParam::class.java)) {
                            bundle.get("contentParam")
                                ?.let { it as ContentParam }
                                ?: throw IllegalArgumentException("Argument \"contentParam\" is marked as non-null but was passed a null value.")
                        } else {
                            throw UnsupportedOperationException(ContentParam::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                        },
                )
            } else {
                throw IllegalArgumentException("Required argument \"contentParam\" is missing and does not have an android:defaultValue")
            }
        }
    }
}

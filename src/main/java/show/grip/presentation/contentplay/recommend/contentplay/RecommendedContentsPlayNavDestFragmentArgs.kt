/*
 * Reads the required "param" argument out of a navigation Bundle. Missing or null values throw
 * IllegalArgumentException.
 */
package show.grip.presentation.contentplay.recommend.contentplay

import android.os.Bundle
import android.os.Parcelable

import androidx.navigation.NavArgs

import java.io.Serializable

import show.grip.presentation.contentplay.recommend.contentplay.RecommendedContentsPlayNavDestFragment.Param

data class RecommendedContentsPlayNavDestFragmentArgs(val param: Param) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): RecommendedContentsPlayNavDestFragmentArgs {
            // Uses this class's loader so the Param parcel can be rebuilt from the bundle.
            bundle.classLoader = RecommendedContentsPlayNavDestFragmentArgs::class.java.classLoader
            if (!bundle.containsKey("param")) {
                throw IllegalArgumentException(
                    "Required argument \"param\" is missing and does not have an android:defaultValue"
                )
            }
            // Param is Parcelable, so this branch is the one taken, and the value is read with an
            // unchecked cast.
            val param = if (Parcelable::class.java.isAssignableFrom(Param::class.java) || Serializable::class.java.isAssignableFrom(Param::class.java)) {
                bundle["param"] as Param?
            } else {
                throw UnsupportedOperationException(
                    Param::class.java.name + " must implement Parcelable or Serializable or must be an Enum."
                )
            }
            // Even when the key is present, the value it holds can be null, which a non-null
            // argument must reject.
            if (param == null) {
                throw IllegalArgumentException(
                    "Argument \"param\" is marked as non-null but was passed a null value."
                )
            }

            return RecommendedContentsPlayNavDestFragmentArgs(param)
        }
    }
}

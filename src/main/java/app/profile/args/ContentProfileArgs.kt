/*
 * Holds the two navigation arguments of a content profile dialog and rebuilds them from a Bundle.
 * fromBundle reads contentId as a string and contentType as a stored object. It throws
 * IllegalArgumentException when either key is missing or maps to null. toString prints both fields
 * under the label ContentProfileDialogFragmentArgs.
 */
package app.profile.args

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import java.io.Serializable
import show.grip.domain.model.ContentType

data class ContentProfileArgs(val contentId: String, val contentType: ContentType) : NavArgs {
    override fun toString(): String =
        "ContentProfileDialogFragmentArgs(contentId=$contentId, contentType=$contentType)"

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): ContentProfileArgs {
            val __contentId: String
            // The class loader is set before any read so that a Parcelable or Serializable
            // contentType can be unpacked using this app's classes.
            bundle.classLoader = ContentProfileArgs::class.java.classLoader
            if (bundle.containsKey("contentId")) {
                __contentId = bundle.getString("contentId")
                    ?: throw IllegalArgumentException("Argument \"contentId\" is marked as non-null but was passed a null value.")
            } else
                throw IllegalArgumentException("Required argument \"contentId\" is missing and does not have an android:defaultValue");
            val __type: ContentType
            if (bundle.containsKey("contentType")) {
                // Both checks test the ContentType class itself, not the stored value, so the
                // result is the same on every call. UnsupportedOperationException fires only if
                // ContentType is neither Parcelable nor Serializable.
                if (Parcelable::class.java.isAssignableFrom(ContentType::class.java) || Serializable::class.java.isAssignableFrom(
                        ContentType::class.java
                    )
                ) {
                    __type =
                        bundle.get("contentType") as ContentType? ?: throw IllegalArgumentException(
                            "Argument \"contentType\" is marked as non-null but was passed a null value."
                        )
                } else
                    throw UnsupportedOperationException(
                        "${ContentType::class.java.name}" + " must implement Parcelable or Serializable or must be an Enum."
                    )
            } else
                throw IllegalArgumentException("Required argument \"contentType\" is missing and does not have an android:defaultValue");
            return ContentProfileArgs(__contentId, __type)
        }
    }
}

/*
 * Carries the play screen's required ContentParam to and from a navigation Bundle under the key
 * contentParam. toBundle writes it as a Parcelable, and fromBundle rejects a missing or null
 * value.
 */
package app.content.mapping

import android.os.Bundle
import android.os.Parcelable
import app.adapter.NavArgsBundleReader
import androidx.navigation.NavArgs
import show.grip.presentation.contentplay.ContentParam
import java.io.Serializable

data class ContentFragmentArgs(
    val contentParam: ContentParam
) : NavArgs {
    fun toBundle(): Bundle {
        val result = Bundle()
        result.putParcelable("contentParam", this.contentParam)
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): ContentFragmentArgs {
            if (!NavArgsBundleReader.hasArgument(bundle, "bundle", ContentFragmentArgs::class.java, "contentParam")) {
                throw IllegalArgumentException("Required argument \"contentParam\" is missing and does not have an android:defaultValue")
            }

            // This throws only when ContentParam is neither Parcelable nor Serializable, which
            // depends on the type itself and not on the bundle.
            if (!Parcelable::class.java.isAssignableFrom(ContentParam::class.java) &&
                !Serializable::class.java.isAssignableFrom(ContentParam::class.java)) {
                throw UnsupportedOperationException("${ContentParam::class.java.name} must implement Parcelable or Serializable or must be an Enum.")
            }

            // The cast runs before the null check, so a value of another type under this key fails
            // with ClassCastException.
            val contentParam = bundle["contentParam"] as ContentParam?

            requireNotNull(contentParam) { "Argument \"contentParam\" is marked as non-null but was passed a null value." }

            return ContentFragmentArgs(contentParam)
        }
    }
}

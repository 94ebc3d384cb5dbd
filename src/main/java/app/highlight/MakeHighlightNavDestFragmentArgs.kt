/*
 * Rebuilds the make-highlight screen's arguments from a Bundle that holds one required
 * ContentKeyWithCover under content. A missing or null value throws IllegalArgumentException, and
 * a type that is neither Parcelable nor Serializable throws UnsupportedOperationException.
 */
package app.highlight

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import app.adapter.NavArgsBundleReader
import java.io.Serializable
import show.grip.domain.model.ContentKeyWithCover

data class MakeHighlightNavDestFragmentArgs(
    val content: ContentKeyWithCover
) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): MakeHighlightNavDestFragmentArgs {
            // The presence check through NavArgsBundleReader runs first. A missing key therefore
            // gets its own error instead of falling through to the null check at the end.
            if (!NavArgsBundleReader.hasArgument(
                    bundle,
                    "bundle",
                    MakeHighlightNavDestFragmentArgs::class.java,
                    "content"
                )
            ) {
                throw IllegalArgumentException("Required argument \"content\" is missing and does not have an android:defaultValue")
            } else if (!Parcelable::class.java.isAssignableFrom(ContentKeyWithCover::class.java) && !Serializable::class.java.isAssignableFrom(
                    ContentKeyWithCover::class.java)) {
                throw UnsupportedOperationException("${ContentKeyWithCover::class.java.name} must implement Parcelable or Serializable or must be an Enum.")
            } else {
                // bundle.get also gives null for an entry stored as null, which is caught below.
                // The cast fails if the stored value has another type.
                var parcelizeIssue: ContentKeyWithCover?
                parcelizeIssue = bundle.get("content") as ContentKeyWithCover?
                return if (parcelizeIssue == null) {
                    throw IllegalArgumentException("Argument \"content\" is marked as non-null but was passed a null value.")
                } else {
                    MakeHighlightNavDestFragmentArgs(content = parcelizeIssue)
                }
            }
        }
    }
}

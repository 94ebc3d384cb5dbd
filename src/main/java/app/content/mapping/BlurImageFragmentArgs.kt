/*
 * Carries the blur screen's one required argument, the image URL, to and from a navigation Bundle
 * under the key imageUrl.
 */
package app.content.mapping

import android.os.Bundle
import app.adapter.NavArgsBundleReader
import androidx.navigation.NavArgs

data class BlurImageFragmentArgs(
    val imageUrl: String
) : NavArgs {
    fun toBundle(): Bundle {
        val result = Bundle()
        result.putString("imageUrl", this.imageUrl)
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): BlurImageFragmentArgs {
            // Throws when the argument is absent. requireNotNull then rejects a key that is
            // present but holds null, so the returned args never hold a null URL.
            if (!NavArgsBundleReader.hasArgument(bundle, "bundle", BlurImageFragmentArgs::class.java, "imageUrl")) {
                throw IllegalArgumentException("Required argument \"imageUrl\" is missing and does not have an android:defaultValue")
            }

            val imageUrl = bundle.getString("imageUrl")

            requireNotNull(imageUrl) { "Argument \"imageUrl\" is marked as non-null but was passed a null value." }

            return BlurImageFragmentArgs(imageUrl)
        }
    }
}

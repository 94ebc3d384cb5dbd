/*
 * Carries the single required Param navigation argument and converts it to and from a Bundle under
 * the key "param". fromBundle throws on a missing key, on a null value, or when Param is neither
 * Parcelable nor Serializable.
 */
package show.grip.presentation.comment.content

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import java.io.Serializable

data class ContentCommentListFragmentArgs(
    val param: show.grip.presentation.comment.content.ContentCommentListFragment.Param
) : NavArgs {
    // Written as ContentCommentDialogFragmentArgs.toBundle: the comment dialog passes these args.
    fun toBundle(): Bundle {
        val result = Bundle()
        // putParcelable requires Param to be Parcelable; fromBundle reads it back under the same
        // key.
        result.putParcelable("param", this.param)
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): show.grip.presentation.comment.content.ContentCommentListFragmentArgs {
            // The class loader must be set before reading so the Bundle can rebuild the
            // app-defined Param class when unparcelling.
            bundle.setClassLoader(show.grip.presentation.comment.content.ContentCommentListFragmentArgs::class.java.classLoader)
            val __param : show.grip.presentation.comment.content.ContentCommentListFragment.Param?
            if (bundle.containsKey("param")) {
                // This type check is made on the Param class itself, not on the stored value, so
                // it gives the same result for every bundle.
                if (Parcelable::class.java.isAssignableFrom(show.grip.presentation.comment.content.ContentCommentListFragment.Param::class.java) ||
                    Serializable::class.java.isAssignableFrom(show.grip.presentation.comment.content.ContentCommentListFragment.Param::class.java)) {
                    __param = bundle.get("param") as show.grip.presentation.comment.content.ContentCommentListFragment.Param?
                } else {
                    throw UnsupportedOperationException(show.grip.presentation.comment.content.ContentCommentListFragment.Param::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                // A present key holding null is rejected just like a missing key.
                if (__param == null) {
                    throw IllegalArgumentException("Argument \"param\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"param\" is missing and does not have an android:defaultValue")
            }
            return show.grip.presentation.comment.content.ContentCommentListFragmentArgs(__param)
        }
    }
}

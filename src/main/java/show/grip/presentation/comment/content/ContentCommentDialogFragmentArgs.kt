/*
 * Holds the navigation argument of ContentCommentDialogFragment, a single non-null Param, and
 * converts it to and from a Bundle. toBundle and fromBundle must both use the key "param".
 */
package show.grip.presentation.comment.content

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import java.io.Serializable

data class ContentCommentDialogFragmentArgs(
    @JvmField
    val param: ContentCommentDialogFragment.Param,
    ) : NavArgs {
    // Written as ClipFragmentArgs.toBundle: newInstance and the play screen pass these args.
    fun toBundle(): Bundle {
        val result = Bundle()
        result.putParcelable("param", this.param)
        return result
    }

    @Suppress("CanBeVal", "LocalVariableName")
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): ContentCommentDialogFragmentArgs {
            // The class loader is set so the Param parcel can be unmarshalled with this app's
            // classes.
            bundle.setClassLoader(ContentCommentDialogFragmentArgs::class.java.classLoader)
            // A missing key fails fast, because the argument has no default value.
            if (!bundle.containsKey("param")) {
                throw IllegalArgumentException("Required argument \"param\" is missing and does not have an android:defaultValue")
            }
            // read from bundle
            if (!Parcelable::class.java.isAssignableFrom(ContentCommentDialogFragment.Param::class.java) &&
                !Serializable::class.java.isAssignableFrom(ContentCommentDialogFragment.Param::class.java)) {
                // This check runs on the Param class, not on the stored value. The class must be
                // Parcelable or Serializable for bundle.get to return it.
                throw UnsupportedOperationException(ContentCommentDialogFragment.Param::class.java.name +
                    " must implement Parcelable or Serializable or must be an Enum.")
            }
            // A key stored with a null value still passes the containsKey check above, so the
            // result is checked for null again below.
            val x : ContentCommentDialogFragment.Param? = bundle.get("param") as ContentCommentDialogFragment.Param?
            if(x == null) {
                throw IllegalArgumentException("Argument \"param\" is marked as non-null but was passed a null value.")
            }

            return ContentCommentDialogFragmentArgs(
                x
                )
        }
    }
}

/*
 * Rebuilds the feed content-play screen's navigation arguments from a Bundle. fromBundle first
 * asks NavArgsBundleReader whether "param" is present. It then checks that Param can be carried in
 * a bundle and that the stored value is non-null, throwing otherwise.
 */
package show.grip.presentation.contentplay.feed.fragment

import app.adapter.NavArgsBundleReader
import android.os.Bundle
import android.os.Parcelable
import java.io.Serializable
import androidx.navigation.NavArgs

data class FeedContentPlayNavDestFragmentArgs(
  val param: FeedContentPlayNavDestFragment.Param,
) : NavArgs {
  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): FeedContentPlayNavDestFragmentArgs {
      if (!NavArgsBundleReader.hasArgument(
          bundle,
          "bundle",
          FeedContentPlayNavDestFragmentArgs::class.java,
          "param"
        )
      ) {
        throw IllegalArgumentException(
            "Required argument \"param\" is missing and does not have an android:defaultValue"
        )
      }
      // The check is on the declared Param type, not on the stored value, so it passes or fails
      // the same way for every bundle.
      if (Parcelable::class.java.isAssignableFrom(FeedContentPlayNavDestFragment.Param::class.java) ||
          Serializable::class.java.isAssignableFrom(FeedContentPlayNavDestFragment.Param::class.java)
      ) {
        // A missing or null entry gives null here and ends in the exception, while a value of
        // another type fails the cast with ClassCastException.
        val param = bundle.get("param") as FeedContentPlayNavDestFragment.Param? ?: throw IllegalArgumentException(
            "Argument \"param\" is marked as non-null but was passed a null value."
        )
        return FeedContentPlayNavDestFragmentArgs(param)
      } else {
        throw UnsupportedOperationException(FeedContentPlayNavDestFragment.Param::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
      }
    }
  }
}

/*
 * Reads the search screen's required preferred search type back out of a navigation bundle.
 * Callers go through fromBundle, which either returns a filled instance or throws, and never
 * substitutes a default.
 */
package app.search

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import show.grip.domain.model.SearchType
import java.io.Serializable

data class SearchNavArgs(
  val preferredSearchType: SearchType
) : NavArgs {
  override fun toString(): String =
      "SearchNavDestFragmentArgs(preferredSearchType=" + preferredSearchType + ")"

  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): SearchNavArgs {
      // The class loader is set before any get so that the bundle can unmarshal the stored object
      // with this module's classes.
      bundle.classLoader = SearchNavArgs::class.java.classLoader
      val __preferredSearchType : SearchType?
      if (bundle.containsKey("preferredSearchType")) {
        if (Parcelable::class.java.isAssignableFrom(SearchType::class.java) ||
            Serializable::class.java.isAssignableFrom(SearchType::class.java)) {
          __preferredSearchType = bundle.get("preferredSearchType") as SearchType?
        } else {
          throw UnsupportedOperationException(SearchType::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        // A key that is present but holds null is rejected just like a missing key, with a
        // different message.
        if (__preferredSearchType == null) {
          throw IllegalArgumentException("Argument \"preferredSearchType\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"preferredSearchType\" is missing and does not have an android:defaultValue")
      }
      return SearchNavArgs(__preferredSearchType)
    }
  }
}

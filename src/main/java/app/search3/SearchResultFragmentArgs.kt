/*
 * Holds the two navigation arguments of the search result screen, a query string and a SearchType,
 * and rebuilds them from a Bundle. fromBundle requires both keys to be present with non-null
 * values and throws IllegalArgumentException otherwise. Equality, hashing and toString depend only
 * on these two values.
 */
package app.search3

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import java.io.Serializable
import show.grip.domain.model.SearchType

class SearchResultFragmentArgs(
    val query: String,
    val searchType: SearchType,
) : NavArgs {

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): SearchResultFragmentArgs {
            // Sets the class loader the bundle uses when it unparcels stored objects, so that a
            // Parcelable SearchType can be read back.
            bundle.classLoader = SearchResultFragmentArgs::class.java.classLoader
            val __query: String?
            if (bundle.containsKey("query")) {
                // A key that is present but holds null is rejected the same way as a missing key,
                // only with a different message.
                __query = bundle.getString("query")
                if (__query == null) {
                    throw IllegalArgumentException("Argument \"query\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"query\" is missing and does not have an android:defaultValue")
            }
            val __searchType: SearchType?
            if (bundle.containsKey("searchType")) {
                // This check tests the SearchType class, not the stored value, so its outcome is
                // the same on every call. An enum passes because enums are Serializable. Otherwise
                // UnsupportedOperationException is thrown even though the key exists.
                if (Parcelable::class.java.isAssignableFrom(SearchType::class.java) ||
                    Serializable::class.java.isAssignableFrom(SearchType::class.java)
                ) {
                    // The cast throws ClassCastException if the value stored under this key is of
                    // another type.
                    __searchType = bundle.get("searchType") as SearchType?
                } else {
                    throw UnsupportedOperationException(
                        SearchType::class.java.name +
                                " must implement Parcelable or Serializable or must be an Enum."
                    )
                }
                if (__searchType == null) {
                    throw IllegalArgumentException("Argument \"searchType\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"searchType\" is missing and does not have an android:defaultValue")
            }
            return SearchResultFragmentArgs(__query, __searchType)
        }
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other == null || this::class != other::class) return false

        other as SearchResultFragmentArgs

        if (query != other.query) return false
        if (searchType != other.searchType) return false

        return true
    }

    override fun hashCode(): Int {
        // Example: a query hash h and a searchType hash s give 31 * h + s. This uses the same two
        // fields that equals compares, so equal arguments get equal hashes.
        var result = query.hashCode()
        result = 31 * result + searchType.hashCode()
        return result
    }

    override fun toString(): String {
        return "SearchResultFragmentArgs(query=$query, searchType=$searchType)"
    }
}

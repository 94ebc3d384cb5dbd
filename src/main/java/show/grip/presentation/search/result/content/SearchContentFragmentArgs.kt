/*
 * Rebuilds the content tab's argument from its Bundle, throwing IllegalArgumentException when
 * "query" is absent or holds null.
 */
package show.grip.presentation.search.result.content

import android.os.Bundle
import androidx.navigation.NavArgs

/** The search content tab's argument: the query, put under "query" by the search result pages. */
data class SearchContentFragmentArgs(
    val query: String,
) : NavArgs {

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): SearchContentFragmentArgs {
            bundle.classLoader = SearchContentFragmentArgs::class.java.classLoader
            if (!bundle.containsKey("query")) {
                throw IllegalArgumentException("Required argument \"query\" is missing and does not have an android:defaultValue")
            }
            // This runs only once containsKey has passed, so a null here means "query" was put
            // with a null value rather than left out.
            val query = bundle.getString("query")
                ?: throw IllegalArgumentException("Argument \"query\" is marked as non-null but was passed a null value.")
            return SearchContentFragmentArgs(query)
        }
    }
}

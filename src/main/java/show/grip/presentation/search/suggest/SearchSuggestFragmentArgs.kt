/*
 * Rebuilds the suggest page's argument from its Bundle. The typed text is required and must not be
 * null, and either failure throws IllegalArgumentException.
 */
package show.grip.presentation.search.suggest

import android.os.Bundle
import androidx.navigation.NavArgs

/** The suggest page's argument: the typed text, put under "userInputText" by the search screen's pages. */
data class SearchSuggestFragmentArgs(
    val userInputText: String,
) : NavArgs {

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): SearchSuggestFragmentArgs {
            bundle.classLoader = SearchSuggestFragmentArgs::class.java.classLoader
            if (!bundle.containsKey("userInputText")) {
                throw IllegalArgumentException("Required argument \"userInputText\" is missing and does not have an android:defaultValue")
            }
            // containsKey has already passed, so null means "userInputText" was put with a null
            // value. An empty string passes both checks and is kept.
            val userInputText = bundle.getString("userInputText")
                ?: throw IllegalArgumentException("Argument \"userInputText\" is marked as non-null but was passed a null value.")
            return SearchSuggestFragmentArgs(userInputText)
        }
    }
}

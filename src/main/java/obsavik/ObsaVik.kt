/*
 * Holds the user's input text passed as a navigation argument and rebuilds it from a Bundle. It
 * requires the "userInputText" key with a non-null String.
 */
package obsavik

import android.os.Bundle
import androidx.navigation.NavArgs

data class ObsaVik(
    val userInputText: String
) : NavArgs {

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): ObsaVik {
            bundle.setClassLoader(ObsaVik::class.java.classLoader)
            if (!bundle.containsKey("userInputText")) {
                throw IllegalArgumentException("Required argument \"userInputText\" is missing and does not have an android:defaultValue")
            }
            val userInputText: String? = bundle.getString("userInputText")
            // A present key is not enough: a key mapped to null also throws here, so userInputText
            // is never null after this point.
            if (userInputText == null) {
                throw IllegalArgumentException("Argument \"userInputText\" is marked as non-null but was passed a null value.")
            }
            return ObsaVik(userInputText)
        }
    }

    override fun toString() =
        "SearchSuggestFragmentArgs(userInputText=$userInputText)"
}

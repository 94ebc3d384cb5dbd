/*
 * Reads the tips dialog's argument from a Bundle. fromBundle throws IllegalArgumentException when
 * "contentId" is absent and also when it is present but null, so every returned instance holds a
 * non-null id.
 */
package tipsargs

import android.os.Bundle
import androidx.navigation.NavArgs

/** The tips dialog's argument: the content whose tips it shows, under "contentId". */
data class TipsDialogFragmentArgs(
    val contentId: String,
) : NavArgs {
    companion object {
        /**
         * JvmStatic lets Java callers invoke fromBundle directly on the class.
         */
        @JvmStatic
        fun fromBundle(bundle: Bundle): TipsDialogFragmentArgs {
            bundle.classLoader = TipsDialogFragmentArgs::class.java.classLoader
            if (!bundle.containsKey("contentId")) {
                throw IllegalArgumentException("Required argument \"contentId\" is missing and does not have an android:defaultValue")
            }
            val contentId = bundle.getString("contentId")
                ?: throw IllegalArgumentException("Argument \"contentId\" is marked as non-null but was passed a null value.")
            return TipsDialogFragmentArgs(contentId)
        }
    }
}

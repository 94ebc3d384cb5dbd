/*
 * Reads the answer input dialog's two required string arguments from a navigation Bundle into an
 * immutable args object. fromBundle throws IllegalArgumentException if either key is absent or
 * holds null, and the message names the argument.
 */
package answer.input.nav

import android.os.Bundle
import app.adapter.NavArgsBundleReader
import androidx.navigation.NavArgs

/**
 * Both properties are non-null, so any instance built through fromBundle always carries a
 * contentId and a gameId.
 */
data class AnswerInputDialogFragmentArgs(
    val contentId: String,
    val gameId: String,
) : NavArgs {
    companion object {
        /**
         * contentId presence is checked through NavArgsBundleReader, while gameId is checked with
         * containsKey directly. In both cases a missing key and a key stored as null produce
         * different messages.
         */
        @JvmStatic
        fun fromBundle(bundle: Bundle) =
            AnswerInputDialogFragmentArgs(
                contentId =
                    if (NavArgsBundleReader.hasArgument(
                            bundle,
                            "bundle",
                            AnswerInputDialogFragmentArgs::class.java,
                            "contentId",
                        )
                    ) {
                        // A key that is present but stored with a null value fails here, not at
                        // the missing-argument branch.
                        bundle.getString("contentId")
                            ?: throw IllegalArgumentException(
                                "Argument \"contentId\" is marked as non-null but was passed a null value.",
                            )
                    } else {
                        throw IllegalArgumentException("Required argument \"contentId\" is missing and does not have an android:defaultValue")
                    },
                gameId =
                    if (bundle.containsKey("gameId")) {
                        bundle.getString("gameId")
                            ?: throw IllegalArgumentException(
                                "Argument \"gameId\" is marked as non-null but was passed a null value.",
                            )
                    } else {
                        throw IllegalArgumentException("Required argument \"gameId\" is missing and does not have an android:defaultValue")
                    },
            )
    }
}

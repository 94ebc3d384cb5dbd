/*
 * Rebuilds the game-and-chat input dialog's navigation arguments from a Bundle. `contentId`,
 * `isGalnoTo`, `shouldSelectGame` and `showGameSelect` are required. The other three booleans
 * default to false when their keys are absent. `fromBundle` checks the keys in a fixed order and
 * throws IllegalArgumentException naming the first one that fails, so callers must supply all the
 * required keys before navigating. As a data class, instances compare by value.
 */
package app.dispatch8

import android.os.Bundle
import androidx.navigation.NavArgs

data class GameAndChatInputDialogFragmentArgs(
    val contentId: String,
    val isGalnoTo: Boolean,
    val shouldSelectGame: Boolean,
    val showGameSelect: Boolean,
    val isGripLiveService: Boolean = false,
    val isSponsorship: Boolean = false,
    val createdWithButton: Boolean = false,
) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): GameAndChatInputDialogFragmentArgs {
            // Points the bundle at this class's loader so that any parcelled values are
            // unmarshalled with the app's classes.
            bundle.classLoader = GameAndChatInputDialogFragmentArgs::class.java.classLoader
            val containsKey: Boolean = bundle.containsKey("contentId")
            if (containsKey) {
                // A key that is present but holds null gets a different error message from a key
                // that is absent.
                val contentId: String? = bundle.getString("contentId")
                if (contentId != null) {
                    if (bundle.containsKey("isGalnoTo")) {
                        // `isGalnoTo` is checked before construction, while `shouldSelectGame` and
                        // `showGameSelect` are checked as the constructor arguments are evaluated
                        // in order. For example, if both are missing, only the `shouldSelectGame`
                        // error is raised.
                        return GameAndChatInputDialogFragmentArgs(
                            contentId = contentId,
                            isGalnoTo = bundle.getBoolean("isGalnoTo"),
                            shouldSelectGame = if (bundle.containsKey("shouldSelectGame")) {
                                bundle.getBoolean("shouldSelectGame")
                            } else {
                                throw IllegalArgumentException("Required argument \"shouldSelectGame\" is missing and does not have an android:defaultValue")
                            },
                            showGameSelect = if (bundle.containsKey("showGameSelect")) {
                                bundle.getBoolean("showGameSelect")
                            } else {
                                throw IllegalArgumentException("Required argument \"showGameSelect\" is missing and does not have an android:defaultValue")
                            },
                            isGripLiveService = if (bundle.containsKey("isGripLiveService")) {
                                bundle.getBoolean("isGripLiveService")
                            } else {
                                false
                            },
                            isSponsorship = if (bundle.containsKey("isSponsorship")) {
                                bundle.getBoolean("isSponsorship")
                            } else {
                                false
                            },
                            createdWithButton = if (bundle.containsKey("createdWithButton")) {
                                bundle.getBoolean("createdWithButton")
                            } else {
                                false
                            },
                        )
                    }
                    // Reached only when `contentId` is present and non-null but `isGalnoTo` is
                    // absent.
                    throw IllegalArgumentException("Required argument \"isGalnoTo\" is missing and does not have an android:defaultValue")
                }
                throw IllegalArgumentException("Argument \"contentId\" is marked as non-null but was passed a null value.")
            }
            // Reached when the `contentId` key is absent altogether, even if every other key is
            // present.
            throw IllegalArgumentException("Required argument \"contentId\" is missing and does not have an android:defaultValue")
        }
    }
}

/*
 * Rebuilds the comment input dialog's arguments from a Bundle, checking each key in a fixed order
 * and throwing on the first one that is missing or invalid. Theme and input type must be present
 * and non-null, defaultText must be present but may hold null, and isEnableTimeTag is read as a
 * plain boolean.
 */
package show.grip.presentation.inputtext.inputComment

import android.os.Bundle
import android.os.Parcelable
import java.io.Serializable
import comment.list.CommentColorScheme
import androidx.navigation.NavArgs

data class CommentInputDialogFragmentArgs(
    val commentTheme: CommentColorScheme,
    val inputType: CommentInputDialogViewModel.InputType,
    val defaultText: String?,
    val isEnableTimeTag: Boolean,
) : NavArgs {
    companion object {

        @JvmStatic
        fun fromBundle(bundle: Bundle): CommentInputDialogFragmentArgs {
            // The class loader is set before any read, so Parcelable values such as the InputType
            // subclasses can be unmarshalled with this app's classes.
            bundle.classLoader = CommentInputDialogFragmentArgs::class.java.classLoader
            val commentTheme: CommentColorScheme?
            if (bundle.containsKey("commentTheme")) {
                // Checks at runtime that the type can be stored in a Bundle at all; an enum passes
                // through the Serializable branch, because Java enums are Serializable.
                if (Parcelable::class.java.isAssignableFrom(CommentColorScheme::class.java) ||
                    Serializable::class.java.isAssignableFrom(CommentColorScheme::class.java)
                ) {
                    commentTheme = bundle.get("commentTheme") as CommentColorScheme?
                } else {
                    throw UnsupportedOperationException(
                        CommentColorScheme::class.java.name + " must implement Parcelable or Serializable or must be an Enum."
                    )
                }
            } else {
                throw IllegalArgumentException("Required argument \"commentTheme\" is missing and does not have an android:defaultValue")
            }
            // The key may be present with a null value, and the cast above lets that through, so
            // the null case is rejected here.
            if (commentTheme == null) {
                throw IllegalArgumentException("Argument \"commentTheme\" is marked as non-null but was passed a null value.")
            }
            val inputType: CommentInputDialogViewModel.InputType
            if (bundle.containsKey("inputType")) {
                if (Parcelable::class.java.isAssignableFrom(CommentInputDialogViewModel.InputType::class.java) ||
                    Serializable::class.java.isAssignableFrom(CommentInputDialogViewModel.InputType::class.java)
                ) {
                    // These are the same checks as for commentTheme, but the null case is handled
                    // by an elvis throw instead of a separate test.
                    inputType = bundle.get("inputType") as CommentInputDialogViewModel.InputType? ?: throw IllegalArgumentException(
                        "Argument \"inputType\" is marked as non-null but was passed a null value."
                    )
                } else {
                    throw UnsupportedOperationException(
                        CommentInputDialogViewModel.InputType::class.java.name + " must implement Parcelable or Serializable or must be an Enum."
                    )
                }
            } else {
                throw IllegalArgumentException("Required argument \"inputType\" is missing and does not have an android:defaultValue")
            }
            if (bundle.containsKey("defaultText")) {
                // Only the key's presence is required; when the key maps to null, getString
                // returns null and defaultText stays null.
                val defaultText = bundle.getString("defaultText")
                if (bundle.containsKey("isEnableTimeTag")) {
                    // The key is known to exist here, so getBoolean falls back to false only when
                    // the stored value is not a boolean.
                    return CommentInputDialogFragmentArgs(commentTheme, inputType, defaultText, bundle.getBoolean("isEnableTimeTag"))
                } else {
                    throw IllegalArgumentException("Required argument \"isEnableTimeTag\" is missing and does not have an android:defaultValue")
                }
            } else {
                throw IllegalArgumentException("Required argument \"defaultText\" is missing and does not have an android:defaultValue")
            }
        }
    }
}

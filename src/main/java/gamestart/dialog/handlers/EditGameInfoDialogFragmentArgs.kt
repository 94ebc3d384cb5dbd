/*
 * Navigation arguments for the edit-game-info dialog, rebuilt from a Bundle by fromBundle with
 * contentId and gameType both required and non-null.
 */
package gamestart.dialog.handlers

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import co.dalleno.common.type.GameType
import java.io.Serializable

/** 게임 정보 수정 다이얼로그 인자 */
data class EditGameInfoDialogFragmentArgs(
    val contentId: String,
    val gameType: GameType
) : NavArgs {

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): EditGameInfoDialogFragmentArgs {
            // Uses this class's class loader so that a Parcelable or Serializable gameType can be
            // unpacked.
            bundle.classLoader = EditGameInfoDialogFragmentArgs::class.java.classLoader
            // A missing key and a null value throw IllegalArgumentException with different
            // messages: containsKey checks presence and the elvis checks null.
            if (!bundle.containsKey("contentId")) throw IllegalArgumentException("Required argument \"contentId\" is missing and does not have an android:defaultValue")
            // If the gameType key exists but GameType is neither Parcelable nor Serializable, an
            // UnsupportedOperationException is thrown instead.
            return EditGameInfoDialogFragmentArgs(
                bundle.getString("contentId")
                    ?: throw IllegalArgumentException("Argument \"contentId\" is marked as non-null but was passed a null value."),
                if (!bundle.containsKey("gameType")) throw IllegalArgumentException("Required argument \"gameType\" is missing and does not have an android:defaultValue")
                else if (Parcelable::class.java.isAssignableFrom(GameType::class.java) || Serializable::class.java.isAssignableFrom(
                        GameType::class.java
                    )
                ) bundle.get("gameType") as GameType?
                    ?: throw IllegalArgumentException("Argument \"gameType\" is marked as non-null but was passed a null value.")
                else throw UnsupportedOperationException("${GameType::class.java.name} must implement Parcelable or Serializable or must be an Enum.")
            )
        }
    }

}

/*
 * Builds the walk-through navigation arguments from a Bundle. fromBundle checks contentId,
 * contentType, gameType and isGripper in that order. The first one that is missing or null throws
 * IllegalArgumentException, so later arguments go unchecked.
 */
package walkthrough.args

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import app.adapter.NavArgsBundleReader
import co.dalleno.common.type.GameType
import java.io.Serializable
import show.grip.domain.model.ContentType

data class WalkThroughArgs(val contentId: String,val contentType: ContentType,val gameType: GameType,val isGripper: Boolean) : NavArgs {

override fun toString(): String {
        return "WalkThroughDialogFragmentArgs(contentId=" + contentId + ", contentType=" + contentType + ", gameType=" + gameType + ", isGripper=" + isGripper + ")"
        }

companion object {


@JvmStatic
fun fromBundle(bundle: Bundle): WalkThroughArgs {
        val contentId: String
        // contentId's presence is tested with NavArgsBundleReader.hasArgument rather than
        // containsKey. A key that is present but holds null still fails with the non-null message.
        if (NavArgsBundleReader.hasArgument(bundle,"bundle",WalkThroughArgs::class.java,"contentId")) {
        contentId = bundle.getString("contentId") ?: throw IllegalArgumentException("Argument \"contentId\" is marked as non-null but was passed a null value.")
        } else {
        throw IllegalArgumentException("Required argument \"contentId\" is missing and does not have an android:defaultValue")
        }
        return if (bundle.containsKey("contentType")) {
        // ContentType must be Parcelable or Serializable, otherwise UnsupportedOperationException
        // is thrown; enums pass because Java enums are Serializable.
        if (!Parcelable::class.java.isAssignableFrom(ContentType::class.java) && !Serializable::class.java.isAssignableFrom(ContentType::class.java)) {
        throw UnsupportedOperationException(ContentType::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
        } else {
        // A stored value of another type fails here with ClassCastException rather than with the
        // argument exceptions.
        val contentType = bundle["contentType"] as ContentType?
        if (contentType == null) {
        throw IllegalArgumentException("Argument \"contentType\" is marked as non-null but was passed a null value.")
        } else if (bundle.containsKey("gameType")) {
        if (!Parcelable::class.java.isAssignableFrom(GameType::class.java) && !Serializable::class.java.isAssignableFrom(GameType::class.java)) {
        throw UnsupportedOperationException(GameType::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
        } else {
        val gameType = bundle["gameType"] as GameType?
        if (gameType == null) {
        throw IllegalArgumentException("Argument \"gameType\" is marked as non-null but was passed a null value.")
        } else if (bundle.containsKey("isGripper")) {
        // getBoolean runs only after containsKey succeeds, so a missing isGripper throws instead
        // of quietly becoming false.
        WalkThroughArgs(contentId,contentType,gameType,bundle.getBoolean("isGripper"))
        } else {
        throw IllegalArgumentException("Required argument \"isGripper\" is missing and does not have an android:defaultValue")
        }
        }
        } else {
        throw IllegalArgumentException("Required argument \"gameType\" is missing and does not have an android:defaultValue")
        }
        }
        } else {
        throw IllegalArgumentException("Required argument \"contentType\" is missing and does not have an android:defaultValue")
        }
        }
        }
    }

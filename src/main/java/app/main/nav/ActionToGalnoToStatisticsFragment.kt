/*
 * Describes a navigation action to the live cast statistics destination, bundling the content id,
 * its ContentType and two boolean flags under keys matching the property names.
 */
package app.main.nav

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import java.io.Serializable
import show.grip.R
import show.grip.domain.model.ContentType

data class ActionToGalnoToStatisticsFragment(
    val contentId: String,
    val contentType: ContentType,
    val fromGalnoTo: Boolean,
    val isBroadcastRecorded: Boolean
) : NavDirections {
    override val actionId: Int get() {
        return R.id.action_to_live_cast_statistics_fragment
    }

    override val arguments get() = Bundle().also { bundle ->
        bundle.putString("contentId", contentId)
        // ContentType is written as Parcelable if possible, else as Serializable; a type that is
        // neither makes every read of arguments throw UnsupportedOperationException.
        if (Parcelable::class.java.isAssignableFrom(ContentType::class.java))
            bundle.putParcelable("contentType", contentType as Parcelable)
        else if (Serializable::class.java.isAssignableFrom(ContentType::class.java))
            bundle.putSerializable("contentType", contentType as Serializable)
        else throw UnsupportedOperationException(ContentType::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
        // Both flags are always written, so the destination receives explicit values even when
        // they are false.
        bundle.putBoolean("fromGalnoTo", fromGalnoTo)
        bundle.putBoolean("isBroadcastRecorded", isBroadcastRecorded)
    }
}

/*
 * Navigation directions to the statistics fragment. They carry a content id, a content type and
 * two flags, which are written into the Bundle that the Navigation component reads together with
 * the action id.
 */
package app.handlers

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import show.grip.R
import show.grip.domain.model.ContentType
import java.io.Serializable

data class ToGalnoToStatisticsAction(
    val contentId: String,
    val contentType: ContentType,
    val fromGalnoTo: Boolean,
    val isBroadcastRecorded: Boolean,
) : NavDirections {
    override val actionId = R.id.action_toGalnoToStatisticsFragment
    /**
     * A new Bundle is built on every read, so changing one does not affect later reads.
     */
    override val arguments: Bundle
        get() {
            val result = Bundle()
            result.putString("contentId", this.contentId)
            // The Bundle method is picked at runtime: Parcelable first, then Serializable (an enum
            // takes this branch, since enums are Serializable). Any other ContentType throws
            // UnsupportedOperationException when arguments is read.
            if (Parcelable::class.java.isAssignableFrom(ContentType::class.java)) {
                result.putParcelable("contentType", this.contentType as Parcelable)
            } else if (Serializable::class.java.isAssignableFrom(ContentType::class.java)) {
                result.putSerializable("contentType", this.contentType as Serializable)
            } else {
                throw UnsupportedOperationException(ContentType::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
            }
            result.putBoolean("fromGalnoTo", this.fromGalnoTo)
            result.putBoolean("isBroadcastRecorded", this.isBroadcastRecorded)
            return result
        }

    override fun toString(): String =
        "ActionToGalnoToStatisticsFragment(contentId=$contentId, contentType=$contentType, fromGalnoTo=$fromGalnoTo, isBroadcastRecorded=$isBroadcastRecorded)"
}

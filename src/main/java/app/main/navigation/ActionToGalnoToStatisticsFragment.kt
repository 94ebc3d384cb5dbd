/*
 * Describes one navigation to the statistics destination as a NavDirections value. The constructor
 * captures the content id, the content type and the recorded flag, and the arguments getter builds
 * a fresh Bundle from them on every read. equals, hashCode and toString are written by hand over
 * the same four values, so two instances built from equal inputs compare equal.
 */
package app.main.navigation

import show.grip.R

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import show.grip.domain.model.ContentType
import java.io.Serializable

class ActionToGalnoToStatisticsFragment(
    val contentId: String,
    val contentType: ContentType,
    val isBroadcastRecorded: Boolean
) : NavDirections {
    override val actionId: Int = R.id.action_to_live_cast_statistics_fragment
    /**
     * This is fixed at false and is not a constructor parameter, yet it is still written to the
     * bundle and compared in equals, so every instance sends fromGalnoTo=false.
     */
    val fromGalnoTo = false

    override val arguments: Bundle get() {
        val result = Bundle()
        result.putString("contentId", contentId)
        // The storage is chosen from the ContentType class, not from the instance, and Parcelable
        // is tested first, so a type implementing both is stored as a Parcelable. If the type
        // implements neither, reading arguments throws UnsupportedOperationException.
        if (Parcelable::class.java.isAssignableFrom(ContentType::class.java)) {
            result.putParcelable("contentType", this.contentType as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(ContentType::class.java)) {
            result.putSerializable("contentType", this.contentType as Serializable)
        } else {
            throw UnsupportedOperationException(ContentType::class.java.getName() + " must implement Parcelable or Serializable or must be an Enum.")
        }

        result.putBoolean("fromGalnoTo", this.fromGalnoTo)
        result.putBoolean("isBroadcastRecorded", this.isBroadcastRecorded)
        return result
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ActionToGalnoToStatisticsFragment) return false
        if (contentId != other.contentId) return false
        if (contentType != other.contentType) return false
        if (fromGalnoTo != other.fromGalnoTo) return false
        return isBroadcastRecorded == other.isBroadcastRecorded
    }

    override fun hashCode(): Int {
        // Each field is folded in with a multiply by 31, in the same order that equals compares
        // them, so equal instances always get equal hashes.
        var result = contentId.hashCode() * 31
        result = (contentType.hashCode() + result) * 31
        result = (fromGalnoTo.hashCode() + result) * 31
        return isBroadcastRecorded.hashCode() + result
    }

    override fun toString(): String = StringBuilder("ActionToGalnoToStatisticsFragment(contentId=").append(contentId)
        .append(", contentType=").append(contentType)
        .append(", fromGalnoTo=").append(fromGalnoTo)
        .append(", isBroadcastRecorded=").append(isBroadcastRecorded).append(")").toString()
}

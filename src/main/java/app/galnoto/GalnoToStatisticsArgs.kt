/*
 * Holds the four navigation arguments for a statistics screen and rebuilds them from a Bundle.
 * fromBundle reads each key in turn. It throws IllegalArgumentException when a required key is
 * absent or a non-null value is null. It throws UnsupportedOperationException when ContentType is
 * neither Parcelable nor Serializable. equals, hashCode and toString cover all four fields.
 */
package app.galnoto

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import show.grip.domain.model.ContentType
import java.io.Serializable

class GalnoToStatisticsArgs(
    open val contentId: String,
    open val contentType: ContentType,
    open val fromGalnoTo: Boolean,
    open val isBroadcastRecorded: Boolean,
) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): GalnoToStatisticsArgs {
            // Sets the class loader before any read so that a Parcelable or Serializable
            // ContentType can be unmarshalled from the bundle.
            bundle.setClassLoader(GalnoToStatisticsArgs::class.java.classLoader)
            if(!bundle.containsKey("contentId")) throw IllegalArgumentException("Required argument \"contentId\" is missing and does not have an android:defaultValue")
            val contentId: String?
            contentId = bundle.getString("contentId")
            if(contentId == null) throw IllegalArgumentException("Argument \"contentId\" is marked as non-null but was passed a null value.")
            if(!bundle.containsKey("contentType")) throw IllegalArgumentException("Required argument \"contentType\" is missing and does not have an android:defaultValue")
            if(!Parcelable::class.java.isAssignableFrom(ContentType::class.java) && !Serializable::class.java.isAssignableFrom(ContentType::class.java)) {
                throw UnsupportedOperationException((ContentType::class.java.name + " must implement Parcelable or Serializable or must be an Enum."))
            }
            else {
                // Uses the untyped get with a cast, so a stored value of another type fails with
                // ClassCastException rather than with the argument errors.
                val contentType = bundle.get("contentType") as ContentType?
                if(contentType == null) throw IllegalArgumentException("Argument \"contentType\" is marked as non-null but was passed a null value.")
                if(!bundle.containsKey("fromGalnoTo")) throw IllegalArgumentException("Required argument \"fromGalnoTo\" is missing and does not have an android:defaultValue")
                val fromGalnoTo = bundle.getBoolean("fromGalnoTo")
                // isBroadcastRecorded is the only optional argument; a missing key yields false.
                val isBroadcastRecorded = if(bundle.containsKey("isBroadcastRecorded")) bundle.getBoolean("isBroadcastRecorded") else false
                return GalnoToStatisticsArgs(contentId, contentType, fromGalnoTo, isBroadcastRecorded)
            }
        }
    }

    override fun equals(obj: Any?): Boolean {
        if(this === obj)
            return true
        var other: GalnoToStatisticsArgs? = obj as? GalnoToStatisticsArgs ?: return false
        if(this.contentId != other!!.contentId) return false
        // contentType is compared by reference (!==), not with equals, so only the same instance
        // matches.
        if(this.contentType !== other.contentType) return false
        if(this.fromGalnoTo != other.fromGalnoTo) return false
        return this.isBroadcastRecorded == other.isBroadcastRecorded
    }

    override fun hashCode(): Int {
        // Folds the fields in declaration order with multiplier 31, adding each before the next
        // multiply, so instances that pass equals get equal hashes.
        var result: Int = this.contentId.hashCode() * 31
        result = (this.contentType.hashCode() + result) * 31
        result = (this.fromGalnoTo.hashCode() + result) * 31
        return this.isBroadcastRecorded.hashCode() + result
    }

    override fun toString(): String {
        return "GalnoToStatisticsFragmentArgs(contentId=" + this.contentId + ", contentType=" + this.contentType + ", fromGalnoTo=" + this.fromGalnoTo + ", isBroadcastRecorded=" + this.isBroadcastRecorded + ")"
    }
}

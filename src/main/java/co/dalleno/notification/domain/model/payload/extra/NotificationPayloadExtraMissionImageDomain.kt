/*
 * Holds one image's url, width and height, and writes them to a Parcel as a string followed by two
 * ints.
 */
package co.dalleno.notification.domain.model.payload.extra

import android.os.Parcel
import android.os.Parcelable

import androidx.annotation.Keep

@Keep
data class NotificationPayloadExtraMissionImageDomain(
    val url: String,
    val width: Int,
    val height: Int
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    /**
     * These fields are written inline in the mission parcel's stream, so adding a field here
     * shifts every later read there.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(this.url)
        dest.writeInt(this.width)
        dest.writeInt(this.height)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<NotificationPayloadExtraMissionImageDomain> =
            object : Parcelable.Creator<NotificationPayloadExtraMissionImageDomain> {
                override fun createFromParcel(parcel: Parcel): NotificationPayloadExtraMissionImageDomain {
                    // Reads url, width and height in the order they were written. The !! throws if
                    // the Parcel holds a null string where url is expected.
                    return NotificationPayloadExtraMissionImageDomain(parcel.readString()!!, parcel.readInt(), parcel.readInt())
                }

                override fun newArray(size: Int): Array<NotificationPayloadExtraMissionImageDomain?> {
                    return arrayOfNulls(size)
                }
            }
    }
}

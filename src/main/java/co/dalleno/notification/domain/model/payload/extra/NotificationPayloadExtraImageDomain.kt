/*
 * Describes a notification image by its URL and two int dimensions, and writes them to a Parcel as
 * a string followed by two ints. ImageDomainCreator reads them back in the same order; Default in
 * the extra payload types uses it when its image flag is set.
 */
package co.dalleno.notification.domain.model.payload.extra

import android.os.Parcel
import android.os.Parcelable

import androidx.annotation.Keep

@Keep
data class NotificationPayloadExtraImageDomain(
    val url: String,
    val width: Int,
    val height: Int,
) : Parcelable {

    override fun describeContents(): Int = 0

    override fun writeToParcel(
        dest: Parcel,
        flags: Int,
    ) {
        // Width and height are both ints, so swapping their order here or in the creator would go
        // unnoticed and silently exchange the dimensions.
        dest.writeString(url)
        dest.writeInt(width)
        dest.writeInt(height)
    }

    companion object {

        @JvmField
        val CREATOR: Parcelable.Creator<NotificationPayloadExtraImageDomain> = ImageDomainCreator()

    }

    class ImageDomainCreator : Parcelable.Creator<NotificationPayloadExtraImageDomain> {

        override fun createFromParcel(parcel: Parcel): NotificationPayloadExtraImageDomain {
            // The URL is read with !!, so a null string in its slot throws instead of producing an
            // image.
            return NotificationPayloadExtraImageDomain(
                url = parcel.readString()!!,
                width = parcel.readInt(),
                height = parcel.readInt(),
            )
        }

        override fun newArray(size: Int): Array<out NotificationPayloadExtraImageDomain?> = arrayOfNulls(size)

    }
}

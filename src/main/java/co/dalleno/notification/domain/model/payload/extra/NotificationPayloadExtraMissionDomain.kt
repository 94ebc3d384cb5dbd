/*
 * Carries a list of stamp images plus one reward image and flattens them into a Parcel and back.
 * writeToParcel and CREATOR.createFromParcel must agree on field order: the stamp count, each
 * stamp, then the reward image.
 */
package co.dalleno.notification.domain.model.payload.extra

import android.os.Parcel
import android.os.Parcelable

import androidx.annotation.Keep

@Keep
data class NotificationPayloadExtraMissionDomain(
    val stampImages: List<NotificationPayloadExtraMissionImageDomain>,
    val rewardImage: NotificationPayloadExtraMissionImageDomain
) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // The count tells the reader how many stamp entries come before the reward image. With no
        // stamps it writes 0, and the reward follows directly.
        dest.writeInt(this.stampImages.size)
        for (image in stampImages) {
            image.writeToParcel(dest, flags)
        }
        this.rewardImage.writeToParcel(dest, flags)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<NotificationPayloadExtraMissionDomain> =
            object : Parcelable.Creator<NotificationPayloadExtraMissionDomain> {
                override fun createFromParcel(parcel: Parcel): NotificationPayloadExtraMissionDomain {
                    val size = parcel.readInt()
                    val arrayList = ArrayList<NotificationPayloadExtraMissionImageDomain>(size)
                    for (i in 0 until size) {
                        arrayList.add(NotificationPayloadExtraMissionImageDomain.CREATOR.createFromParcel(parcel))
                    }
                    // The reward is read last, after the loop has consumed all size stamp entries,
                    // matching the write order.
                    return NotificationPayloadExtraMissionDomain(arrayList, NotificationPayloadExtraMissionImageDomain.CREATOR.createFromParcel(parcel))
                }

                override fun newArray(size: Int): Array<NotificationPayloadExtraMissionDomain?> {
                    return arrayOfNulls(size)
                }
            }
    }
}

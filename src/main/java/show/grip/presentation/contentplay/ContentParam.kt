/*
 * Carries a content key with its cover, an optional start time, a log referrer and a highlight
 * flag between screens as a Parcelable. writeToParcel and createFromParcel must keep the same
 * field order, because fields are read in the order they were written.
 */
package show.grip.presentation.contentplay

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import co.dalleno.common.grip.logger.model.PageLogReferrer
import show.grip.domain.model.ContentKeyWithCover

@Keep
data class ContentParam(
    val contentKeyWithCover: ContentKeyWithCover,
    val startTime: Int?,
    val referrer: PageLogReferrer,
    val isShowHighlight: Boolean,
) : Parcelable {

    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // The content key must be Serializable for this write to succeed.
        parcel.writeSerializable(contentKeyWithCover)
        // 0 marks a missing start time, 1 is followed by its value
        when(startTime) {
            null -> parcel.writeInt(0)
            else -> {
                parcel.writeInt(1)
                parcel.writeInt(startTime)
            }
        }
        parcel.writeParcelable(referrer, flags)
        parcel.writeInt(if (isShowHighlight) 1 else 0)
    }

    companion object CREATOR : Parcelable.Creator<ContentParam> {
        /**
         * The reads follow the write order exactly, and the start time's flag is read before its
         * value.
         */
        override fun createFromParcel(parcel: Parcel): ContentParam = ContentParam(
            contentKeyWithCover = parcel.readSerializable() as ContentKeyWithCover,
            startTime = if (parcel.readInt() == 0) null else parcel.readInt(),
            referrer = parcel.readParcelable<PageLogReferrer>(ContentParam::class.java.classLoader)!!,
            isShowHighlight = parcel.readInt() != 0,
        )

        override fun newArray(size: Int): Array<ContentParam?> = arrayOfNulls(size)
    }
}

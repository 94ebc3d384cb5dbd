/*
 * Describes a notice category with its empty-state texts, button scheme and log key, and writes it
 * to and reads it from Android Parcels by hand. writeToParcel and the private Parcel constructor
 * must handle the six fields in the same order, because a Parcel is read back in sequence. CREATOR
 * gives the platform access to that constructor, and INVALID is a ready placeholder instance.
 */
package show.grip.domain.model

import android.os.Parcel
import android.os.Parcelable
import android.text.TextUtils

import androidx.annotation.Keep

@Keep
data class NoticeCategory(
    val categoryName: String?,
    val categoryType: String?,
    val emptyText: CharSequence?,
    val emptySubText: CharSequence?,
    val emptyButtonScheme: String,
    val categoryLogKey: String?
) : Parcelable {
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<NoticeCategory> = object : Parcelable.Creator<NoticeCategory> {
            override fun createFromParcel(source: Parcel): NoticeCategory {
                return NoticeCategory(source)
            }

            override fun newArray(size: Int): Array<NoticeCategory?> {
                return arrayOfNulls(size)
            }
        }

        @JvmField
        val INVALID = NoticeCategory(
            categoryName = null,
            categoryType = null,
            emptyText = null,
            emptySubText = null,
            emptyButtonScheme = "",
            categoryLogKey = null)
    }

    /**
     * Reads fields in exactly the order writeToParcel writes them. emptyButtonScheme uses !!
     * because the property is non-null, so a null read there throws.
     */
    private constructor(source: Parcel) : this(
        categoryName = source.readString(),
        categoryType = source.readString(),
        emptyText = TextUtils.CHAR_SEQUENCE_CREATOR.createFromParcel(source),
        emptySubText = TextUtils.CHAR_SEQUENCE_CREATOR.createFromParcel(source),
        emptyButtonScheme = source.readString()!!,
        categoryLogKey = source.readString()
    )

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(categoryName)
        dest.writeString(categoryType)
        // CharSequences go through TextUtils rather than writeString, so any spans on the
        // empty-state texts survive the round trip.
        TextUtils.writeToParcel(emptyText, dest, flags)
        TextUtils.writeToParcel(emptySubText, dest, flags)
        dest.writeString(emptyButtonScheme)
        dest.writeString(categoryLogKey)
    }
}

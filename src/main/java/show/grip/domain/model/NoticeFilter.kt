/*
 * Describes a notice filter with its empty-state texts, button scheme and log key, and flattens it
 * to and from Android Parcels by hand. Every property is nullable, so the Parcel constructor needs
 * no non-null checks, and INVALID sets all six fields to null. CREATOR hands the private
 * constructor to the platform, which must read fields in the order writeToParcel wrote them.
 */
package show.grip.domain.model

import android.os.Parcel
import android.os.Parcelable
import android.text.TextUtils

import androidx.annotation.Keep

@Keep
data class NoticeFilter(
    val filterName: String?,
    val filterType: String?,
    val emptyText: CharSequence?,
    val emptySubText: CharSequence?,
    val emptyButtonScheme: String?,
    val categoryLogKey: String?
) : Parcelable {
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<NoticeFilter> = object : Parcelable.Creator<NoticeFilter> {
            override fun createFromParcel(source: Parcel): NoticeFilter {
                return NoticeFilter(source)
            }

            override fun newArray(size: Int): Array<NoticeFilter?> {
                return arrayOfNulls(size)
            }
        }

        @JvmField
        val INVALID = NoticeFilter(
            filterName = null,
            filterType = null,
            emptyText = null,
            emptySubText = null,
            emptyButtonScheme = null,
            categoryLogKey = null
        )
    }

    /**
     * Mirrors writeToParcel with two strings, then two CharSequences, then two strings; swapping
     * any pair would misread the stream.
     */
    private constructor(source: Parcel) : this(
        filterName = source.readString(),
        filterType = source.readString(),
        emptyText = TextUtils.CHAR_SEQUENCE_CREATOR.createFromParcel(source),
        emptySubText = TextUtils.CHAR_SEQUENCE_CREATOR.createFromParcel(source),
        emptyButtonScheme = source.readString(),
        categoryLogKey = source.readString()
    )

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(filterName)
        dest.writeString(filterType)
        // TextUtils keeps spans, and it also writes a null CharSequence in a form that
        // CHAR_SEQUENCE_CREATOR reads back as null.
        TextUtils.writeToParcel(emptyText, dest, flags)
        TextUtils.writeToParcel(emptySubText, dest, flags)
        dest.writeString(emptyButtonScheme)
        dest.writeString(categoryLogKey)
    }
}

/*
 * Carries a review filter's name and numeric type across Android Parcels: writeToParcel writes the
 * name then the type, and CREATOR reads them back in that order.
 */
package show.grip.domain.model

import android.os.Parcel
import android.os.Parcelable

import androidx.annotation.Keep

/**
 *  Data model for the 'Filter' in Review page. [Filter : ReviewType]
 */
@Keep
data class ReviewFilter(
    val filterName: String,
    val filterType: Int
) : Parcelable {
    companion object {
        /**
         * Shared constant built from an empty name and Int.MIN_VALUE as its type.
         */
        @JvmField
        val INVALID = ReviewFilter("", Int.MIN_VALUE)

        @JvmField
        val CREATOR: Parcelable.Creator<ReviewFilter> = object : Parcelable.Creator<ReviewFilter> {
            // Reads must mirror the order in writeToParcel; a null name read from the parcel
            // throws through !!.
            override fun createFromParcel(parcel: Parcel): ReviewFilter =
                ReviewFilter(
                    parcel.readString()!!,
                    parcel.readInt()
                )

            override fun newArray(size: Int): Array<ReviewFilter?> =
                arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        with(dest) {
            writeString(filterName)
            writeInt(filterType)
        }
    }
}

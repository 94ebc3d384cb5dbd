/*
 * Category name and sequence number that can be passed through an Android Parcel using a
 * hand-written writeToParcel and CREATOR pair.
 */
package show.grip.domain.model

import android.os.Parcel
import android.os.Parcelable

import androidx.annotation.Keep

@Keep
data class ReviewCategory(
    val categoryName: String,
    val categorySeq: Int
):Parcelable{
    override fun describeContents(): Int {
        return 0
    }

    /**
     * The write order must match createFromParcel, which reads the name string first and then the
     * int.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(categoryName)
        parcel.writeInt(categorySeq)
    }


    companion object{
        @JvmField
        val CREATOR: Parcelable.Creator<ReviewCategory> = object : Parcelable.Creator<ReviewCategory>{
            override fun createFromParcel(parcel: Parcel): ReviewCategory {
                return ReviewCategory(
                    categoryName = parcel.readString()!!,
                    categorySeq = parcel.readInt()
                )
            }

            override fun newArray(size: Int): Array<out ReviewCategory?> {
                return arrayOfNulls(size)
            }
        }

        /**
         * Sentinel instance; data class equality compares both fields, so only an empty name with
         * Int.MIN_VALUE matches it.
         */
        val INVALID = ReviewCategory( categoryName = "", categorySeq = Int.MIN_VALUE)
    }
}

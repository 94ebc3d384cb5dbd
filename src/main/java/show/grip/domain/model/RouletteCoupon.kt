/*
 * Holds a roulette coupon's name, id, requirements, content and optional background image URL, and
 * sends it through an Android Parcel. writeToParcel writes the five strings in declaration order,
 * and CREATOR reads them back in that same order, so the two must change together.
 */
package show.grip.domain.model

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep

@Keep
data class RouletteCoupon(
    val couponName: String,
    val couponId: String,
    val requirements: String,
    val content: String,
    val imageUrlBg: String?
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(this.couponName)
        dest.writeString(this.couponId)
        dest.writeString(this.requirements)
        dest.writeString(this.content)
        dest.writeString(this.imageUrlBg)
    }

    companion object CREATOR : Parcelable.Creator<RouletteCoupon> {
        /**
         * The first four reads use !!, so a parcel with null in any of those slots makes this
         * throw. Only the fifth slot, imageUrlBg, may come back null.
         */
        override fun createFromParcel(parcel: Parcel): RouletteCoupon {
            return RouletteCoupon(
                parcel.readString()!!, parcel.readString()!!,
                parcel.readString()!!, parcel.readString()!!, parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<RouletteCoupon?> {
            return arrayOfNulls(size)
        }
    }
}

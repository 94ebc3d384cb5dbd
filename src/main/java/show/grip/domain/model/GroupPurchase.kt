/*
 * Carries a group purchase's product, target and current counts and display texts, and copies
 * itself through Android Parcels by hand: writeToParcel emits fields in a fixed order and
 * GroupPurchaseCreator, published as CREATOR, reads them back in that same order.
 */
package show.grip.domain.model

import android.os.Parcel
import android.os.Parcelable

data class GroupPurchase(
    val productName: String,
    val productPrice: Int,
    val targetCount: Int,
    val currentCount: Int,
    val targetText: String,
    val currentText: String,
    val endStr: String,
    val success: Boolean?,
) : Parcelable {
    override fun describeContents(): Int = 0

    /**
     * Parcels hold no field names, so any reorder here must be matched in createFromParcel or
     * values land in the wrong fields.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(productName)
        dest.writeInt(productPrice)
        dest.writeInt(targetCount)
        dest.writeInt(currentCount)
        dest.writeString(targetText)
        dest.writeString(currentText)
        dest.writeString(endStr)
        // A presence flag precedes the nullable boolean
        if (success == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            // false writes 1 then 0; null writes only 0.
            dest.writeInt(if (success) 1 else 0)
        }
    }

    class GroupPurchaseCreator : Parcelable.Creator<GroupPurchase> {
        override fun createFromParcel(parcel: Parcel): GroupPurchase {
            // The !! reads rely on those strings having been written non-null.
            return GroupPurchase(
                parcel.readString()!!,
                parcel.readInt(),
                parcel.readInt(),
                parcel.readInt(),
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                if (parcel.readInt() == 0) {
                    null
                } else {
                    parcel.readInt() != 0
                }
            )
        }

        override fun newArray(size: Int): Array<GroupPurchase?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<GroupPurchase> = GroupPurchaseCreator()
    }
}

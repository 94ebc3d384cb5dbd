/*
 * Parcelable wrapper around a MyStoreTabType. It stores the enum constant's name as a string and
 * restores it with valueOf.
 */
package show.grip.domain.model

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep

@Keep
data class SwitchMyPageTabParam(
    val type: MyStoreTabType
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // Writing the name instead of the ordinal means reordering constants does not break
        // existing parcels.
        dest.writeString(type.name)
    }

    object SwitchMyPageTabParamCreator :
        Parcelable.Creator<SwitchMyPageTabParam> {
        override fun createFromParcel(parcel: Parcel): SwitchMyPageTabParam {
            // If a constant is renamed or removed, valueOf throws IllegalArgumentException on
            // parcels written earlier.
            return SwitchMyPageTabParam(MyStoreTabType.valueOf(parcel.readString()!!))
        }

        override fun newArray(size: Int): Array<SwitchMyPageTabParam?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<SwitchMyPageTabParam> = SwitchMyPageTabParamCreator
    }
}

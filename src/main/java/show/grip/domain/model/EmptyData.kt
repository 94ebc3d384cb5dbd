/*
 * Holds two pieces of styled text, a main and a sub text, as a Parcelable value. writeToParcel
 * writes both with TextUtils, and CREATOR reads them back in the same order. INVALID holds empty
 * strings in both fields.
 */
package show.grip.domain.model

import android.os.Parcel
import android.os.Parcelable
import android.text.TextUtils
import androidx.annotation.Keep

@Keep
data class EmptyData(
    val emptyText: CharSequence,
    val emptySubText: CharSequence
) : Parcelable {
    companion object {
        val INVALID = EmptyData(
            emptyText = "",
            emptySubText = ""
        )
        @JvmField
        val CREATOR: Parcelable.Creator<EmptyData> = object : Parcelable.Creator<EmptyData> {
            override fun createFromParcel(source: Parcel): EmptyData {
                // The first read fills emptyText and the second fills emptySubText, matching the
                // write order below. Swapping either side would swap the two texts.
                return EmptyData(
                    emptyText = TextUtils.CHAR_SEQUENCE_CREATOR.createFromParcel(source),
                    emptySubText = TextUtils.CHAR_SEQUENCE_CREATOR.createFromParcel(source)
                )
            }

            override fun newArray(size: Int): Array<EmptyData?> {
                return arrayOfNulls(size)
            }
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(
        dest: Parcel,
        flags: Int
    ) {
        TextUtils.writeToParcel(
            emptyText,
            dest,
            flags
        )
        TextUtils.writeToParcel(
            emptySubText,
            dest,
            flags
        )
    }
}

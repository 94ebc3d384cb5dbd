/*
 * Wraps a tag sequence number as a Parcelable that is written and read back as a single long. The
 * creator class rebuilds it from the Parcel, and the companion exposes it as CREATOR.
 */
package show.grip.domain.model

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep

@Keep
data class ProductTagKey(val tagSeq: Long) :
    Parcelable {

    class ProductTagKeyCreator : Parcelable.Creator<ProductTagKey> {
        override fun createFromParcel(parcel: Parcel): ProductTagKey = ProductTagKey(parcel.readLong())
        override fun newArray(size: Int): Array<ProductTagKey?> = arrayOfNulls(size)
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeLong(tagSeq)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ProductTagKey> = ProductTagKeyCreator()
    }
}

/*
 * Keys a content category by its sequence and an optional parent sequence, and writes itself to
 * and reads itself from an Android Parcel by hand.
 */
package show.grip.domain.model

import android.os.Parcel
import android.os.Parcelable

import androidx.annotation.Keep

@Keep
data class ContentCategoryKey(val categorySeq: Long, val parentCategorySeq: Long?) : Parcelable {
	companion object {
		@JvmField
		val CREATOR: Parcelable.Creator<ContentCategoryKey> = ParcelCreator()
		/**
		 * Sentinel key: Long.MIN_VALUE sequence and no parent.
		 */
		val INVALID = ContentCategoryKey(Long.MIN_VALUE, null)
	}

	override fun describeContents(): Int = 0
	override fun writeToParcel(dest: Parcel, flags: Int) {
		dest.writeLong(categorySeq)
		// A leading 0/1 flag marks whether the parent sequence is present
		if (parentCategorySeq == null) {
			dest.writeInt(0)
		} else {
			dest.writeInt(1)
			dest.writeLong(parentCategorySeq)
		}
	}

	class ParcelCreator : Parcelable.Creator<ContentCategoryKey> {
		/**
		 * Reads in writeToParcel's order: the sequence, then the flag, then a parent only when the
		 * flag is nonzero.
		 */
		override fun createFromParcel(parcel: Parcel): ContentCategoryKey =
			ContentCategoryKey(parcel.readLong(), if (parcel.readInt() == 0) null else parcel.readLong())
		override fun newArray(size: Int): Array<ContentCategoryKey?> = arrayOfNulls(size)
	}
}

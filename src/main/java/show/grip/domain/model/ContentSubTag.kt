/*
 * Describes a sub-tag with a sequence number, a name and two flags, parcelled by hand with fields
 * read back in the order they are written.
 */
package show.grip.domain.model

import android.os.Parcel
import android.os.Parcelable

data class ContentSubTag(
   val tagSeq: Long,
   val tagName: String,
   val strong: Boolean,
   val selected: Boolean
) : Parcelable {
   override fun describeContents() = 0

   override fun writeToParcel(parcel: Parcel, flags: Int) {
      parcel.writeLong(tagSeq)
      parcel.writeString(tagName)
      // Booleans are stored as ints: true becomes 1 and false 0, and reading treats any non-zero
      // int as true.
      parcel.writeInt(if (strong) 1 else 0)
      parcel.writeInt(if (selected) 1 else 0)
   }

   private constructor(parcel: Parcel) : this(
      tagSeq = parcel.readLong(),
      tagName = parcel.readString()!!,
      strong = parcel.readInt() != 0,
      selected = parcel.readInt() != 0
   )

   companion object CREATOR : Parcelable.Creator<ContentSubTag> {
      override fun createFromParcel(parcel: Parcel): ContentSubTag = ContentSubTag(parcel)
      override fun newArray(size: Int): Array<ContentSubTag?> = arrayOfNulls(size)

      // Sentinel value with tagSeq set to Long.MIN_VALUE and both flags false.
      val INVALID = ContentSubTag(
         tagSeq = Long.MIN_VALUE,
         tagName = "",
         strong = false,
         selected = false
      )
   }
}

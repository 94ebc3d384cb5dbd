/*
 * Wraps a tag sequence number as a Parcelable key that parcels a single long.
 */
package show.grip.domain.model

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep

@Keep
data class ContentTagKey(
   val tagSeq: Long
) : Parcelable {

   override fun describeContents(): Int {
      return 0
   }

   override fun writeToParcel(parcel: Parcel, flags: Int) {
      parcel.writeLong(tagSeq)
   }

   private constructor(parcel: Parcel) : this(
      tagSeq = parcel.readLong()
   )

   companion object CREATOR : Parcelable.Creator<ContentTagKey> {
      override fun createFromParcel(parcel: Parcel): ContentTagKey = ContentTagKey(parcel)
      override fun newArray(size: Int): Array<ContentTagKey?> = arrayOfNulls(size)

      // JvmField exposes these constants as static fields for Java callers. Data-class equality
      // means any ContentTagKey with the same tagSeq equals the matching constant; INVALID uses
      // Long.MIN_VALUE.
      @JvmField
      val INVALID = ContentTagKey(Long.MIN_VALUE)
      @JvmField
      val FOLLOWING = ContentTagKey(3)
      @JvmField
      val SCHEDULE = ContentTagKey(4)
   }
}

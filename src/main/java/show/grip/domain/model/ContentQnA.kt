/*
 * Holds one question-and-answer thread: a sequence number, a type, one question and a list of
 * answers. Only the nested Question and Answer classes implement Parcelable, and both do it by
 * hand. For each of them, writeToParcel and the private Parcel constructor must handle the fields
 * in the same order.
 */
package show.grip.domain.model

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep

data class ContentQnA(
   val seq: Long,
   val type: QnAType,
   val question: Question,
   val answers: List<Answer>
) {
   @Keep
   data class Question(
      val text: String,
      val writerId: String,
      val writer: String,
      val time: Long
   ) : Parcelable {
      override fun describeContents() = 0

      /**
       * Writes the fields in declaration order, and the constructor below reads them back in
       * exactly this order, so adding or reordering a field means changing both.
       */
      override fun writeToParcel(parcel: Parcel, flags: Int) {
         parcel.writeString(text)
         parcel.writeString(writerId)
         parcel.writeString(writer)
         parcel.writeLong(time)
      }

      /**
       * Each readString result is asserted non-null, so a parcel holding a null string here throws
       * instead of building a Question.
       */
      private constructor(parcel: Parcel) : this(
         text = parcel.readString()!!,
         writerId = parcel.readString()!!,
         writer = parcel.readString()!!,
         time = parcel.readLong()
      )

      companion object CREATOR : Parcelable.Creator<Question> {
         override fun createFromParcel(parcel: Parcel): Question = Question(parcel)
         override fun newArray(size: Int): Array<Question?> = arrayOfNulls(size)
      }
   }

   @Keep
   data class Answer(
      val seq: Long,
      val text: String,
      val writerId: String,
      val writer: String,
      val time: Long
   ) : Parcelable {
      override fun describeContents() = 0

      /**
       * Answer writes a leading seq long, then the same four fields Question writes.
       */
      override fun writeToParcel(parcel: Parcel, flags: Int) {
         parcel.writeLong(seq)
         parcel.writeString(text)
         parcel.writeString(writerId)
         parcel.writeString(writer)
         parcel.writeLong(time)
      }

      private constructor(parcel: Parcel) : this(
         seq = parcel.readLong(),
         text = parcel.readString()!!,
         writerId = parcel.readString()!!,
         writer = parcel.readString()!!,
         time = parcel.readLong()
      )

      companion object CREATOR : Parcelable.Creator<Answer> {
         override fun createFromParcel(parcel: Parcel): Answer = Answer(parcel)
         override fun newArray(size: Int): Array<Answer?> = arrayOfNulls(size)
      }
   }
}

/*
 * Carries what the QnA writing dialog needs in one of two shapes: a new entry tied to a message
 * sequence and a writer id, or an edit of an existing answer. Both shapes are Parcelable so they
 * can be passed through a Bundle. Each subclass writes its fields to the Parcel by hand, and its
 * companion reads them back in the same order. The four shared fields come first, then the
 * subclass-only ones, and the enum is stored by its name.
 */
package show.grip.presentation.inputtext.inputqna

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import show.grip.domain.model.QnAType

/**
 * QnA 글쓰기 다이얼로그의 동작 방식을 구분하는 타입
 */
@Keep
sealed class QnAInputType : Parcelable {
    /**
     * These four values are declared on the parent so the view model can read them without
     * checking the subtype; only the sequence numbers and the answer need a cast.
     */
    abstract val contentId: String
    abstract val question: String
    abstract val questionWriterNickname: String
    abstract val qnaType: QnAType

    /** QnA 신규 생성 */
    @Keep
    data class Create(
        override val contentId: String,
        override val question: String,
        override val questionWriterNickname: String,
        override val qnaType: QnAType,
        val msgSeq: Long,
        val questionWriterId: String
    ) : QnAInputType() {

        /**
         * The write order is the wire format: createFromParcel reads strings and longs by
         * position, so moving a line here without the same move there shifts every later field.
         */
        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeString(contentId)
            dest.writeString(question)
            dest.writeString(questionWriterNickname)
            dest.writeString(qnaType.name)
            dest.writeLong(msgSeq)
            dest.writeString(questionWriterId)
        }

        /**
         * Zero because no file descriptors are written.
         */
        override fun describeContents() = 0

        /**
         * Named CREATOR so the class gets the static CREATOR field that Parcel looks up by name.
         */
        companion object CREATOR : Parcelable.Creator<Create> {

            /**
             * Each !! throws NullPointerException if a string comes back null, and valueOf throws
             * IllegalArgumentException if the stored enum name is not a current QnAType constant.
             */
            override fun createFromParcel(parcel: Parcel): Create {
                return Create(
                    contentId = parcel.readString()!!,
                    question = parcel.readString()!!,
                    questionWriterNickname = parcel.readString()!!,
                    qnaType = QnAType.valueOf(parcel.readString()!!),
                    msgSeq = parcel.readLong(),
                    questionWriterId = parcel.readString()!!
                )
            }

            override fun newArray(size: Int) = arrayOfNulls<Create>(size)
        }
    }

    /** QnA 수정 */
    @Keep
    data class Modify(
        override val contentId: String,
        override val question: String,
        override val questionWriterNickname: String,
        override val qnaType: QnAType,
        val qnaSeq: Long,
        val answerSeq: Long,
        val answer: String
    ) : QnAInputType() {

        /**
         * Same layout as Create for the first four fields, then qnaSeq, answerSeq and answer in
         * that order, matching the reads below.
         */
        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeString(contentId)
            dest.writeString(question)
            dest.writeString(questionWriterNickname)
            dest.writeString(qnaType.name)
            dest.writeLong(qnaSeq)
            dest.writeLong(answerSeq)
            dest.writeString(answer)
        }

        override fun describeContents() = 0

        companion object CREATOR : Parcelable.Creator<Modify> {

            override fun createFromParcel(parcel: Parcel): Modify {
                return Modify(
                    contentId = parcel.readString()!!,
                    question = parcel.readString()!!,
                    questionWriterNickname = parcel.readString()!!,
                    qnaType = QnAType.valueOf(parcel.readString()!!),
                    qnaSeq = parcel.readLong(),
                    answerSeq = parcel.readLong(),
                    answer = parcel.readString()!!
                )
            }

            override fun newArray(size: Int) = arrayOfNulls<Modify>(size)
        }
    }
}

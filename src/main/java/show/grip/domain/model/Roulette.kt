/*
 * Holds a roulette event's ticket counts and durations and moves them through Android Parcels.
 * writeToParcel and CREATOR walk the seven fields in the same order, so adding or reordering a
 * field means changing both.
 */
package show.grip.domain.model

import android.os.Parcel
import android.os.Parcelable

import androidx.annotation.Keep

/**
 *  Data model for the 'roulette status'
 */
@Keep
data class Roulette(
    val baseDuration: Long,
    val eventId: String,
    val issuedTicket: Int,
    val maxTicket: Int,
    val remainDuration: Long,
    val remainTicket: Int,
    val usedTicket: Int
) : Parcelable {
    companion object {
        /**
         * Shared constant from the no-argument constructor: all numbers zero and an empty event
         * id.
         */
        @JvmField
        val INVALID = Roulette()

        @JvmField
        val CREATOR: Parcelable.Creator<Roulette> = object : Parcelable.Creator<Roulette> {
            // Read order is long, string, int, int, long, int, int; a null eventId throws through
            // !!.
            override fun createFromParcel(parcel: Parcel): Roulette =
                Roulette(
                    parcel.readLong(),
                    parcel.readString()!!,
                    parcel.readInt(),
                    parcel.readInt(),
                    parcel.readLong(),
                    parcel.readInt(),
                    parcel.readInt()
                )

            override fun newArray(size: Int): Array<Roulette?> = arrayOfNulls(size)
        }
    }

    /**
     * Sets every numeric field to zero and eventId to an empty string.
     */
    constructor() : this(0, "", 0, 0, 0, 0, 0)

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        with(dest) {
            writeLong(baseDuration)
            writeString(eventId)
            writeInt(issuedTicket)
            writeInt(maxTicket)
            writeLong(remainDuration)
            writeInt(remainTicket)
            writeInt(usedTicket)
        }
    }
}

/*
 * Holds one schedule item: a sequence number, a title, an image URL, two text lines, a reservation
 * id and whether reservation push is subscribed. equals and hashCode are written by hand over all
 * seven fields and must change together, so that equal objects keep equal hashes.
 */
package show.grip.domain.model

import androidx.annotation.Keep

@Keep
data class Schedule(
    val scheduleSeq: Long,
    val title: String,
    val imageUrl: String,
    val text1: String,
    val text2: String,
    val reservationId: String,
    val reservationPushSubscription: Boolean
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is Schedule) {
            return false
        }
        val schedule = other
        if (this.scheduleSeq != schedule.scheduleSeq) {
            return false
        }
        if (this.title != schedule.title) {
            return false
        }
        if (this.imageUrl != schedule.imageUrl) {
            return false
        }
        if (this.text1 != schedule.text1) {
            return false
        }
        if (this.text2 != schedule.text2) {
            return false
        }
        if (this.reservationId != schedule.reservationId) {
            return false
        }
        return this.reservationPushSubscription == schedule.reservationPushSubscription
    }

    override fun hashCode(): Int {
        var i = 0
        // Long's hashCode XORs the high and low 32 bits, so a scheduleSeq of 5 gives 5. That
        // becomes 155 after the multiply by 31, before title's hash is added.
        val hash2 = (this.scheduleSeq.hashCode() * 31) + this.title.hashCode()
        // Adds imageUrl, text1, text2 and reservationId in turn, each after a multiply by 31. The
        // trailing * 31 makes room for the flag's value added at the end. Int overflow simply
        // wraps.
        val hash4 = ((((hash2 * 31 +
                this.imageUrl.hashCode()) * 31 +
                    this.text1.hashCode()) * 31 +
                this.text2.hashCode()) * 31 +
                this.reservationId.hashCode()) * 31
        // Same values as java.lang.Boolean.hashCode
        if (this.reservationPushSubscription) {
            i = 1231
        } else {
            i = 1237
        }
        return hash4 + i
    }

    override fun toString(): String {
        return "Schedule(scheduleSeq=" + this.scheduleSeq + ", title=" + this.title + ", imageUrl=" + this.imageUrl + ", text1=" + this.text1 + ", text2=" + this.text2 + ", reservationId=" + this.reservationId + ", reservationPushSubscription=" + this.reservationPushSubscription + ")"
    }
}

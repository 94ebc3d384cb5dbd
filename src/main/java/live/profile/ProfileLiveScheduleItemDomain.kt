/*
 * Holds one scheduled live broadcast as shown in a profile list: sequence number, reservation and
 * user identity, display texts and images, a benefits list, flags and the scheduled time. equals
 * and hashCode both cover all thirteen properties in the same order. LiveListItem.Schedule holds
 * one of these and compares it through this equals.
 */
package live.profile

class ProfileLiveScheduleItemDomain(val scheduleSeq: Long, val reservationId: String, val userId: String, val userName: String, val profileUrl: String?, val title: String, val imageUrl: String, val text1: String, val text2: String, val benefits: List<String>, val featured: Boolean, val scheduledAt: Long, val livePushEnabled: Boolean) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ProfileLiveScheduleItemDomain) return false
        if (this.scheduleSeq != other.scheduleSeq) return false
        if (this.reservationId != other.reservationId) return false
        if (this.userId != other.userId) return false
        if (this.userName != other.userName) return false
        // profileUrl is the only nullable field; != treats two nulls as equal and a null against a
        // value as different.
        if (this.profileUrl != other.profileUrl) return false
        if (this.title != other.title) return false
        if (this.imageUrl != other.imageUrl) return false
        if (this.text1 != other.text1) return false
        if (this.text2 != other.text2) return false
        // benefits uses List equality, element by element in order, so the same strings in another
        // order make the items unequal.
        if (this.benefits != other.benefits) return false
        if (this.featured != other.featured) return false
        if (this.scheduledAt != other.scheduledAt) return false
        // livePushEnabled is part of equality, so toggling it produces a different value.
        if (this.livePushEnabled != other.livePushEnabled) return false
        return true
    }

    override fun hashCode(): Int {
        var result = 0
        result = 31 * result + scheduleSeq.hashCode()
        result = 31 * result + reservationId.hashCode()
        result = 31 * result + userId.hashCode()
        result = 31 * result + userName.hashCode()
        // A null profileUrl contributes 0, which agrees with the check above where two nulls count
        // as equal.
        result = 31 * result + (profileUrl?.hashCode() ?: 0)
        result = 31 * result + title.hashCode()
        result = 31 * result + imageUrl.hashCode()
        result = 31 * result + text1.hashCode()
        result = 31 * result + text2.hashCode()
        // A List hash depends on element order, in line with the equality above; an empty list
        // hashes to 1.
        result = 31 * result + benefits.hashCode()
        result = 31 * result + featured.hashCode()
        result = 31 * result + scheduledAt.hashCode()
        result = 31 * result + livePushEnabled.hashCode()
        return result
    }

    override fun toString(): String {
        return "ProfileLiveScheduleItemDomain(scheduleSeq=$scheduleSeq, reservationId=$reservationId, userId=$userId, userName=$userName, profileUrl=$profileUrl, title=$title, imageUrl=$imageUrl, text1=$text1, text2=$text2, benefits=$benefits, featured=$featured, scheduledAt=$scheduledAt, livePushEnabled=$livePushEnabled)"
    }
}

/*
 * Holds a notification that carries only type, sequence, read state and creation time, with no
 * text or image. It compares and hashes by those four values.
 */
package app.model7

import show.grip.domain.model.NotiType

/**
 * The parameter order puts type before notiSeq, unlike the other notification classes, so named
 * arguments keep the values in the right place.
 */
class NotiEntryUnknown(
    override val type: NotiType,
    override val notiSeq: Long,
    override val read: Boolean,
    val createdAt: Long
) : NotificationItem() {
    /**
     * Returns notiSeq itself.
     */
    val userSeq: Long
        get() = notiSeq
    /**
     * Returns read itself.
     */
    val isActive: Boolean
        get() = read

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is NotiEntryUnknown) return false
        // The checks run in a different order from the constructor, which does not change the
        // result.
        if (notiSeq != other.notiSeq) return false
        if (type != other.type) return false
        if (read != other.read) return false
        if (createdAt != other.createdAt) return false
        return true
    }

    override fun hashCode(): Int {
        var result = notiSeq.hashCode()
        result = 31 * result + type.hashCode()
        result = 31 * result + read.hashCode()
        result = 31 * result + createdAt.hashCode()
        return result
    }

    override fun toString(): String {
        return "NotiEntryUnknown(notiSeq=$notiSeq, type=$type, read=$read, createdAt=$createdAt)"
    }

}

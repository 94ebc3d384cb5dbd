/*
 * Holds one notification with a required first text, an optional second text, an optional scheme
 * and an optional image. Equality covers all eight constructor values. Type, sequence and read
 * state override NotificationItem members, while createdAt and the texts belong only to this
 * class.
 */
package app.model7

import show.grip.domain.model.NotiType

class NotiEntryType3(
    override val notiSeq: Long,
    override val type: NotiType,
    override val read: Boolean,
    val createdAt: Long,
    val text1: String,
    val text2: String?,
    val scheme: String?,
    val image1: NotiImage?
) : NotificationItem() {
    /**
     * Returns notiSeq itself. Nothing separate is stored, so it always equals notiSeq.
     */
    val userSeq: Long
        get() = notiSeq
    /**
     * Returns read itself, so it is true exactly when read is true.
     */
    val isActive: Boolean
        get() = read

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is NotiEntryType3) return false
        if (notiSeq != other.notiSeq) return false
        if (type != other.type) return false
        if (read != other.read) return false
        if (createdAt != other.createdAt) return false
        if (text1 != other.text1) return false
        // Null equals only null here, so a missing second text never matches a present one.
        if (text2 != other.text2) return false
        if (scheme != other.scheme) return false
        if (image1 != other.image1) return false
        return true
    }

    override fun hashCode(): Int {
        var result = notiSeq.hashCode()
        result = 31 * result + type.hashCode()
        // On the JVM a Boolean hashes to 1231 for true and 1237 for false, so read state changes
        // the hash.
        result = 31 * result + read.hashCode()
        result = 31 * result + createdAt.hashCode()
        result = 31 * result + text1.hashCode()
        // A null field adds 0 in place of a hash.
        result = 31 * result + (text2?.hashCode() ?: 0)
        result = 31 * result + (scheme?.hashCode() ?: 0)
        result = 31 * result + (image1?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "NotiEntryType3(notiSeq=$notiSeq, type=$type, read=$read, createdAt=$createdAt, text1=$text1, text2=$text2, scheme=$scheme, image1=$image1)"
    }

}

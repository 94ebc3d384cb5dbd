/*
 * Holds one notification with a required first text, optional second and third texts, an optional
 * scheme and an optional image. Equality covers all nine constructor values. It differs from
 * NotiEntryType3 only by text3, yet the two never compare equal because equals checks the class
 * first.
 */
package app.model7

import show.grip.domain.model.NotiType

class NotiEntryType4(
    override val notiSeq: Long,
    override val type: NotiType,
    override val read: Boolean,
    val createdAt: Long,
    val text1: String,
    val text2: String?,
    val text3: String?,
    val scheme: String?,
    val image1: NotiImage?
) : NotificationItem() {
    /**
     * Returns notiSeq itself, with no separate storage behind it.
     */
    val userSeq: Long
        get() = notiSeq
    /**
     * Returns read itself, so it mirrors the read flag exactly.
     */
    val isActive: Boolean
        get() = read

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is NotiEntryType4) return false
        if (notiSeq != other.notiSeq) return false
        if (type != other.type) return false
        if (read != other.read) return false
        if (createdAt != other.createdAt) return false
        if (text1 != other.text1) return false
        if (text2 != other.text2) return false
        if (text3 != other.text3) return false
        if (scheme != other.scheme) return false
        if (image1 != other.image1) return false
        return true
    }

    override fun hashCode(): Int {
        var result = notiSeq.hashCode()
        result = 31 * result + type.hashCode()
        // On the JVM a Boolean hashes to 1231 for true and 1237 for false.
        result = 31 * result + read.hashCode()
        result = 31 * result + createdAt.hashCode()
        result = 31 * result + text1.hashCode()
        result = 31 * result + (text2?.hashCode() ?: 0)
        // A null text3 adds 0, so it may share a hash with a text whose hash is 0. Equals still
        // tells the two apart.
        result = 31 * result + (text3?.hashCode() ?: 0)
        result = 31 * result + (scheme?.hashCode() ?: 0)
        result = 31 * result + (image1?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "NotiEntryType4(notiSeq=$notiSeq, type=$type, read=$read, createdAt=$createdAt, text1=$text1, text2=$text2, text3=$text3, scheme=$scheme, image1=$image1)"
    }


}

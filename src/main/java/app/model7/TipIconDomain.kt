/*
 * Pairs a tip sequence number with an icon url, comparing and hashing by both.
 */
package app.model7

class TipIconDomain(
    val tipSeq: Long,
    val iconUrl: String
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is TipIconDomain) return false

        if (tipSeq != other.tipSeq) return false
        if (iconUrl != other.iconUrl) return false

        return true
    }

    override fun hashCode(): Int {
        // For tipSeq = 5 the result starts at 5, then becomes 31 * 5 plus the hash of iconUrl.
        var result = tipSeq.hashCode()
        result = 31 * result + iconUrl.hashCode()
        return result
    }

    override fun toString(): String {
        return "TipIconDomain(tipSeq=$tipSeq, iconUrl=$iconUrl)"
    }


}

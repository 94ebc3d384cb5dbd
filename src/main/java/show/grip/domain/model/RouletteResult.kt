/*
 * Describes the outcome of a roulette spin: coupon fields, event and live ids, and the win and
 * valid flags. Every field has a default, so an instance can be built from partial data. equals,
 * hashCode and toString are written by hand over the same nine fields, so adding a field means
 * updating all three.
 */
package show.grip.domain.model

import androidx.annotation.Keep

@Keep
data class RouletteResult(
    val content: String? = "",
    val couponId: String? = "",
    val couponName: String? = "",
    val eventId: String? = "",
    val imageUrlBg: String? = "",
    val requirements: String? = "",
    val win: Boolean = false,
    val valid: Boolean = false,
    val liveId: String = ""
) {
    /**
     * Compares the fields one by one and stops at the first mismatch. Nullable strings compare
     * with ==, so null differs from the default empty string; for example, RouletteResult() is not
     * equal to RouletteResult(content = null).
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is RouletteResult) {
            return false
        }
        val roulleteResult = other
        if (this.content != roulleteResult.content) {
            return false
        }
        if (this.couponId != roulleteResult.couponId) {
            return false
        }
        if (this.couponName != roulleteResult.couponName) {
            return false
        }
        if (this.eventId != roulleteResult.eventId) {
            return false
        }
        if (this.imageUrlBg != roulleteResult.imageUrlBg) {
            return false
        }
        if (this.requirements != roulleteResult.requirements) {
            return false
        }
        if (this.win != roulleteResult.win) {
            return false
        }
        if (this.valid != roulleteResult.valid) {
            return false
        }
        return this.liveId == roulleteResult.liveId
    }

    /**
     * Folds all nine fields with the multiply-by-31 scheme, matching equals. content and couponId
     * use Kotlin's nullable hashCode, which gives 0 for null just as the explicit checks do for
     * the other strings. Each Boolean adds 1231 for true or 1237 for false.
     */
    override fun hashCode(): Int {
        val hash = ((this.content.hashCode() * 31) + this.couponId.hashCode()) * 31
        return ((((((((((((hash + (if (this.couponName != null) this.couponName.hashCode() else 0)) * 31) + (if (this.eventId != null) this.eventId.hashCode() else 0)) * 31) + (if (this.imageUrlBg != null) this.imageUrlBg.hashCode() else 0)) * 31) + (if (this.requirements != null) this.requirements.hashCode() else 0)) * 31) + this.win.hashCode()) * 31) + this.valid.hashCode()) * 31) + this.liveId.hashCode()
    }

    override fun toString(): String {
        return "RouletteResult(content=" + this.content + ", couponId=" + this.couponId + ", couponName=" + this.couponName + ", eventId=" + this.eventId + ", imageUrlBg=" + this.imageUrlBg + ", requirements=" + this.requirements + ", win=" + this.win + ", valid=" + this.valid + ", liveId=" + this.liveId + ")"
    }
}

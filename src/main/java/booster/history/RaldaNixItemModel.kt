/*
 * Pairs a domain value with an ownership flag and a more-button callback. Equality is by value
 * over all three fields, and the hash is fixed when the model is built.
 */
package booster.history

import booster.domain.RaldaNixDomain

class RaldaNixItemModel(
    val domain: RaldaNixDomain,
    val isMyBooster: Boolean,
    val onMoreButtonClicked: (RaldaNixDomain) -> Unit,
) {
    /**
     * Computed once from hashCode after the constructor vals are set, so it never changes
     * afterwards.
     */
    val cachedHashCode = hashCode().toLong()

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is RaldaNixItemModel) return false

        if (this.domain != other.domain) return false
        if (this.isMyBooster != other.isMyBooster) return false
        // Callbacks compare with equals, so models built with different lambda instances are
        // unequal even when their domain and flag match.
        if (this.onMoreButtonClicked != other.onMoreButtonClicked) return false

        return true
    }

    override fun hashCode(): Int {
        var result = domain.hashCode()
        result = 31 * result + isMyBooster.hashCode()
        result = 31 * result + onMoreButtonClicked.hashCode()
        return result
    }

    override fun toString(): String {
        return "RaldaNixItemModel(raldaNixDomain=$domain, isMyBooster=$isMyBooster, onMoreButtonClicked=$onMoreButtonClicked)"
    }
}

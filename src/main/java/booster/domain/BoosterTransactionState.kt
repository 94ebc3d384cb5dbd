package booster.domain

/**
 * Domain purchase state; codes match PurchaseStateData (4 unused, ERROR is 99), unmatched codes give UNKNOWN.
 */
public enum class BoosterTransactionState(public val code: Int) {
    UNKNOWN(-1),
    CREATED(0),
    PROGRESS(1),
    COMPLETE(2),
    CONFIRMED(3),
    REFUNDED(5),
    ERROR(99);

    public companion object {
        public fun fromCode(code: Int): BoosterTransactionState = entries.firstOrNull { it.code == code } ?: UNKNOWN
    }
}

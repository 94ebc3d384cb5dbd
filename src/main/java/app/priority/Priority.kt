package app.priority

/**
 * A Google Play billing failure, grouped by how the billing code handles it; value is its
 * BillingResponseCode, null only for Other (a code that is not listed). Only the
 * ExtendedValuePriority failures are retried.
 */
sealed class Priority {
    abstract val value: Int?

    /**
     * Failures that are reported at once: user cancelled (1), developer error (5) and any other
     * code (no value).
     */
    sealed class StandardPriority(override val value: Int?) : Priority() {
        object UserCanceled : StandardPriority(1)

        object DeveloperError : StandardPriority(5)

        object Other : StandardPriority(null)
    }

    sealed class CustomPriority : Priority() {
        /**
         * Failures of the store or the item: feature not supported (-2), billing unavailable (3),
         * item unavailable (4).
         */
        sealed class CustomPriorityFive(override val value: Int) : CustomPriority() {
            object FeatureNotSupported : CustomPriorityFive(-2)

            object BillingUnavailable : CustomPriorityFive(3)

            object ItemUnavailable : CustomPriorityFive(4)
        }
    }

    sealed class ExtendedPriority : Priority() {
        /**
         * The retriable failures: service timeout (-3), service unavailable (2), error (6), item
         * already owned (7) and item not owned (8).
         */
        sealed class ExtendedValuePriority(override val value: Int) : ExtendedPriority() {
            object ServiceTimeout : ExtendedValuePriority(-3)

            object ServiceUnavailable : ExtendedValuePriority(2)

            object Error : ExtendedValuePriority(6)

            object ItemAlreadyOwned : ExtendedValuePriority(7)

            object ItemNotOwned : ExtendedValuePriority(8)
        }

        /**
         * The service disconnected (-1), also reported for a failed setup; it is not retried.
         */
        object MinusOnePriority : ExtendedPriority() {
            override val value: Int = -1
        }
    }
}
